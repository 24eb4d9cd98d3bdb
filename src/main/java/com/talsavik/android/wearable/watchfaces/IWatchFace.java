/*
 * Base for watch faces, parameterised by a resource-pack type. onLayout takes the screen shape,
 * assets and size from the service, sets center and calls the subclass initResources. It then
 * checks the packs from getAllResourceMods to set isResource. Each frame, onDraw refreshes
 * isInteractive from the service mode. It then either hands the pack from getCurrentResourceMod to
 * drawWatchFace or paints a black "Please wait..." screen. The Face model given through setModel
 * supplies the asset folder and the face id.
 */
package com.talsavik.android.wearable.watchfaces;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.WindowInsets;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.core.event.ResourceNotFoundEvent;
import com.talsavik.android.wearable.resource.ResourcePack;
import com.cyrotor.market.model.Face;
import com.ustwo.clockwise.WatchMode;

import de.greenrobot.event.EventBus;

import java.io.File;

public abstract class IWatchFace<T extends ResourcePack> {

    protected Face model;
    protected boolean isRound; // Размеры круглые или нет.
    protected MarketFaceService watchFaceService;
    /**
     * Set in onLayout from the service, together with height; both are zero before the first
     * layout.
     */
    private int width; // Ширина устройства.
    private int height; // Высота устройства.
    protected PointF center = new PointF(0, 0);
    protected boolean isInteractive; // Находится ли устройство в интерактивном режиме.
    /**
     * Chooses in onDraw between drawWatchFace and the wait screen, and is reset to false at the
     * start of every onLayout.
     */
    private boolean isResource = false;
    private Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint mArrowPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private Paint buckground = new Paint(Paint.FILTER_BITMAP_FLAG);

    private Paint paintForDrawText = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Rect mTextBoundRect = new Rect();

    /**
     * Apk с ресурсами.
     */
    protected AssetManager assetsResource;

    protected IWatchFace(MarketFaceService watchFaceService) {
        this.watchFaceService = watchFaceService;
    }

    /**
     * Возращает сервис для текущего часового циферблата.
     */
    protected MarketFaceService getWatchFaceService() {
        return this.watchFaceService;
    }

    /**
     * The bitmap is drawn at the canvas origin after rotating about center, so it must span the
     * canvas with its pivot on center. save and restore keep the rotation from reaching later
     * drawing. A null bitmap draws nothing.
     */
    protected void drawArrow(Canvas canvas, PointF center, float degrees, Bitmap mArrowBitmap) {
        if (mArrowBitmap == null) return;
        canvas.save();
        canvas.rotate(degrees, center.x + 0.5f, center.y + 0.5f);
        canvas.drawBitmap(mArrowBitmap, 0, 0, mArrowPaint);
        canvas.restore();
    }

    /**
     * Copies the caller's paint so measuring does not alter it, then centres the text on center
     * using half the measured width and half the bound height. Text 20 px wide and 14 px tall at
     * (100, 100) starts at (90, 107).
     */
    protected void drawText(Canvas canvas, String target, float degrees, PointF center, Paint paint) {
        paintForDrawText.set(paint);
        paintForDrawText.getTextBounds(target, 0, target.length(), mTextBoundRect);
        float mTextWidth = paintForDrawText.measureText(target);
        float mTextHeight = mTextBoundRect.height();
        canvas.save();
        canvas.rotate(degrees, center.x + 0.5f, center.y + 0.5f);
        canvas.drawText(target, center.x - mTextWidth * 0.5f, center.y + mTextHeight * 0.5f, paintForDrawText);
        canvas.restore();
    }

    protected abstract void initResources();

    protected abstract void drawWatchFace(Canvas canvas, T resourceMod);

    protected abstract T getCurrentResourceMod();

    protected abstract T[] getAllResourceMods();

    public abstract long getInteractiveModeUpdateRate();

    public void onWatchModeChanged(WatchMode watchMode) {

    }

    /**
     * Возвращает папку с ассетами для текущей морды.
     */
    public final String getAssetDir() {
        // Needs setModel to have run first, because model is dereferenced here.
        return model.getPurchaseId() + File.separator;
    }

    /**
     * Возвращает папку для хранения ассетов.
     */
    public final String getStorageDir() {
        return MarketFaceService.getStorageDir();
    }

    public boolean isResource() {
        return isResource;
    }

    public final int getFaceId() {
        // -1 means no model has been set.
        return model != null ? model.getId() : -1;
    }

    public void onLayout(WindowInsets insets) {
        isResource = false;
        isRound = insets.isRound();
        assetsResource = getWatchFaceService().getAssets();
        width = getWatchFaceService().getWidth();
        height = getWatchFaceService().getHeight();
        // A 400×400 screen gives center (200, 200).
        center.set(width * 0.5f, height * 0.5f);
        // Runs before the pack check, so subclasses can build their packs with the size and assets
        // set above.
        initResources();
        for (T mod : getAllResourceMods())
            if (mod.getAllResources() == null || mod.getAllResources().isEmpty()) {
                isResource = true;
            } else {
                EventBus.getDefault().post(new ResourceNotFoundEvent());
                break;
            }
    }

    public final void onDraw(Canvas canvas) {
        // Read each frame so that getCurrentResourceMod and the subclass drawing see the current
        // mode.
        isInteractive = getWatchFaceService().getCurrentMode() == WatchMode.INTERACTIVE;
        if (isResource) {
            drawWatchFace(canvas, getCurrentResourceMod());
        } else {
            onDrawWeit(canvas);
        }
    }

    private void onDrawWeit(Canvas canvas) {

        buckground.setColor(Color.BLACK);
        buckground.setStrokeWidth(0);
        canvas.drawRect(0, 0, width, height, buckground);

        String waitStr = "Please wait...";

        dataPaint.setColor(Color.WHITE);
        dataPaint.setTextSize(21);

        // Centred horizontally by half the measured width. The baseline sits at mid-height, so the
        // text appears just above the centre.
        canvas.drawText(waitStr, 0.5f * width - 0.5f * dataPaint.measureText(waitStr), height * 0.5f, dataPaint);
    }


    public final void setModel(Face model) {
        this.model = model;
    }

    public Face getModel() {
        return model;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }


}
