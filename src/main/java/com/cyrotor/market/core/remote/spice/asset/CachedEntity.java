/*
 * Serializable record of one downloadable item: its id, a token, a failure flag and its download
 * progress. The id alone names the item's file, which goes either in the app's internal files
 * directory or in its external cache directory. isCached counts the item as present only when the
 * internal file exists and progress is complete.
 */
package com.cyrotor.market.core.remote.spice.asset;

import android.content.Context;

import java.io.File;
import java.io.Serializable;

public class CachedEntity implements Serializable {

    /**
     * Changing this value makes instances serialized before the change fail to deserialize.
     */
    protected static final long serialVersionUID = 12332L;

    protected String token;
    protected int id;

    protected boolean failed;

    protected int progress;
    protected int downloadId;

    public CachedEntity(int id, String token) {
        this.id = id;
        this.token = token;
    }

    public CachedEntity() {
    }

    public static String getFilePath(Context context, CachedEntity entity) {
        return context.getFilesDir().toString() + File.separator + getFileName(entity);
    }

    public static String getExternalFilePath(Context context, CachedEntity entity) {
        return context.getExternalCacheDir().toString() + File.separator + getFileName(entity);
    }

    protected static String getFileName(CachedEntity entity) {
        // Id 42 gives the file name 42, so two entities with the same id map to the same file.
        return entity.getId()+"";
    }

    public boolean isFailed() {
        return failed;
    }

    public void setIsFailed(boolean isFailed) {
        failed = isFailed;
    }

    public boolean isCached(Context context) {
        File file = new File(getFilePath(context, this));

        // Only the internal path is checked, and progress must be exactly 100, so a file on disk
        // at 99 still counts as not cached.
        return file.exists() && getProgress() == 100;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "CachedVideo{" +
                ", failed=" + failed +
                ", progress=" + progress +
                ", id='" + id + '\'' +
                ", downloadId=" + downloadId +
                '}';
    }
}
