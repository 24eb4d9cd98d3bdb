/*
 * Loads theme bitmaps and fonts for a watch face, either from the assets or from the service's
 * storage directory, and scales each bitmap from a design size to the watch size. setupDimensions
 * should run before any bitmap is created, because the conversion helpers multiply by the stored
 * watch width and height, which start at 0. Storage files that cannot be opened are logged and
 * their paths collected, so callers can find out which resources are missing.
 */
package com.talsavik.android.wearable.resource;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.util.BitmapUtils;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceItem {

    public final static String TAG = ResourceItem.class.getSimpleName();
    private AssetManager assetManager;
    protected boolean isRound;
    private int widthWatch;
    private int heightWatch;
    /**
     * Bitmap sizes are given in this design size. The convert methods divide by it, and
     * setupDimensions rejects values of zero or less, so the division always has a valid divisor.
     */
    private int sizeDesignWidth = 400;
    private int sizeDesignHeight = 400;
    private BitmapFactory.Options opts = BitmapUtils.createDefaultOptions();
    /**
     * Only storage paths whose file was not found are added here. Being a set, a path that fails
     * twice appears once.
     */
    private HashSet<String> allRequestedPaths = new HashSet<String>();


    public ResourceItem(AssetManager assetManager, boolean round) {
        this.assetManager = assetManager;
        this.isRound = round;
    }

    /**
     * When the font under the storage directory cannot be loaded, this logs and returns null, so
     * callers must handle a missing typeface.
     */
    public static Typeface getFont(String font) {
        Typeface tf = null;
        try {
            tf = Typeface.createFromFile(MarketFaceService.getStorageDir() + File.separator + font);
        } catch (Exception e) {
            Log.e(TAG, "Path is not valid or not the file -->" + font);
        }
        return tf;
    }

    public void setupDimensions(int widthWatch, int heightWatch) {
        setupDimensions(widthWatch, heightWatch, 400, 400);
    }

    /**
     * All four values are checked before any is assigned, so a rejected call leaves the earlier
     * values in place.
     */
    public void setupDimensions(int widthWatch, int heightWatch, int sizeWidth, int sizeHeight) {

        if (widthWatch <= 0 || heightWatch <= 0) {
            throw new IllegalArgumentException("deviceWidth and deviceHeight must be > 0");
        }

        if (sizeWidth <= 0 || sizeHeight <= 0) {
            throw new IllegalArgumentException("sliceWidth and sliceHeight must be > 0");
        }

        this.widthWatch = widthWatch;
        this.heightWatch = heightWatch;
        this.sizeDesignWidth = sizeWidth;
        this.sizeDesignHeight = sizeHeight;
    }

    /**
     * Decodes the asset with the shared options, closes the stream, then scales the result to the
     * watch size. An unreadable path is logged and returns null, and a null decode skips the
     * scaling.
     */
    protected Bitmap createBitmapFromAsset(String path, int sizeWidth, int sizeHeight) {
        Bitmap bitmap = null;
        try {
            InputStream is = assetManager.open(path);
            Rect padding = new Rect(0, 0, sizeWidth, sizeHeight);
            bitmap = BitmapFactory.decodeStream(is, padding, opts);
            IOUtils.closeQuietly(is);
            if(bitmap != null) bitmap = BitmapUtils.createScaledBitmap(bitmap, convertWidth(sizeWidth), convertHeight(sizeHeight), true);
        } catch (IOException e) {
            Log.e(TAG, "Path is not valid or not the file -->" + path);
        }
        return bitmap;
    }

    protected Bitmap createBitmapFromAsset(String path) {
        return createBitmapFromAsset(path, sizeDesignWidth, sizeDesignHeight);
    }

    /**
     * Reads from the storage directory, not the assets. A missing file is logged, its path is
     * recorded for getAllRequestedPaths, and null is returned; only that exception is caught here.
     */
    protected Bitmap createBitmapFromFile(String path, int sizeWidth, int sizeHeight) {
        if (sizeWidth <= 0 || sizeHeight <= 0) {
            throw new IllegalArgumentException("bitmapWidth and bitmapHeight must be > 0");
        }
        Bitmap bitmap = null;
        try {
            File imgFile = new File(MarketFaceService.getStorageDir() + File.separator + path);
            FileInputStream in = new FileInputStream(imgFile);
            Bitmap bitmapTmp = BitmapFactory.decodeStream(
                    in, new Rect(0, 0, sizeWidth, sizeHeight), opts);
            IOUtils.closeQuietly(in);
            bitmap = BitmapUtils.createScaledBitmap(bitmapTmp, convertWidth(sizeWidth), convertHeight(sizeHeight), true);
        } catch (FileNotFoundException e) {
            Log.e(TAG, MarketFaceService.getStorageDir() + File.separator + path + " (No such file or directory)");
            allRequestedPaths.add(path);
        }
        return bitmap;
    }

    protected Bitmap createBitmapFromFile(String path) {
        return createBitmapFromFile(path, sizeDesignWidth, sizeDesignHeight);
    }

    /**
     * Scales a design width to pixels in floating point, then truncates. With a 320-pixel watch
     * and a design width of 400, 100 becomes 80 and 399 becomes 319.
     */
    protected int convertWidth(float size) {
        return (int) (widthWatch * size / sizeDesignWidth);
    }

    /**
     * Unlike convertWidth, this truncates size first and then works in integers, multiplying
     * before it divides. For 100.9 with height 320 and design 400, the result is 100*320/400 = 80.
     */
    protected int convertHeight(float size) {
        return ((int) size) * heightWatch / sizeDesignHeight;
    }

    public Set<String> getAllRequestedPaths() {
        return allRequestedPaths;
    }
}
