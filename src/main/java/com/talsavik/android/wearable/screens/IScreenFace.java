/*
 * Base class for the screens shown on the watch face, generic in the theme resource type and in
 * the screen setting type it receives. The controller sets the theme first. onLayout then records
 * shape, assets and size from the service and calls onLayoutScreen, and onDraw later looks up
 * theme resources by the theme's ordinal and passes them to drawScreen. Subclasses also get
 * helpers that draw wrapped or rotated, centred text and that format the time in 12- or 24-hour
 * form.
 */
package com.talsavik.android.wearable.screens;

import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.WindowInsets;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.resource.ResourceItem;
import com.cyrotor.market.model.ThemeType;
import com.cyrotor.market.model.TimeFormat;
import com.cyrotor.market.model.setting.ScreenType;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.WatchMode;

public abstract class IScreenFace<T extends ResourceItem, P extends ScreenType> {

    protected MarketFaceService watchFaceService;
    protected boolean isInteractive;
    protected boolean isRound;
    protected AssetManager assetsResource;
    private int width;
    private int height;
    private ThemeType them;


    /**
     * Scratch paint and bounds reused by the rotated drawText. Each call copies the caller's paint
     * into them, so the caller's paint is never changed.
     */
    private Paint paintForDrawText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect mTextBoundRect = new Rect();

    private TextPaint mTextPaint = new TextPaint();

    protected IScreenFace(MarketFaceService watchFaceService) {
        this.watchFaceService = watchFaceService;
    }

    /**
     * Раскладка компонентов экрана по его размеру
     */
    protected abstract void onLayoutScreen();

    /**
     * Отрисовка
     *
     * @param canvas Canvas
     * @param them   ресурсы темы
     */
    protected abstract void drawScreen(Canvas canvas, T them);

    /**
     * Получение новых данных экрана
     *
     * @param dataEvent dataEvent
     */
    protected abstract void onDataChanged(P dataEvent);

    /**
     * Выбор темы
     */
    protected abstract T getResourceThem(int numberThem);

    /**
     * Клик
     *
     * @param x coordinate
     * @param y coordinate
     */
    protected abstract boolean onClick(int x, int y);

    public void setThem(ThemeType them) {
        this.them = them;
    }


    public void onWatchModeChanged(WatchMode watchMode) {
    }

    protected MarketFaceService getWatchFaceService() {
        return watchFaceService;
    }

    /**
     * Wraps the text to widthTextLayout with normal alignment and no extra line spacing, with its
     * top-left corner at x, y. The canvas state is saved and restored around the translation so it
     * does not affect later drawing.
     */
    protected void drawText(Canvas canvas, String text, int widthTextLayout, int x, int y, TextPaint paint) {
        StaticLayout mTextLayout = new StaticLayout(
                text,
                paint,
                widthTextLayout,
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f,
                false);
        canvas.save();
        canvas.translate(x, y);
        mTextLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * Centres the text on center and rotates it by fi degrees about that point. The x offset uses
     * the measured width, and the baseline drops by half the height of the glyph bounds: a string
     * 40 wide and 10 high at (100, 100) is drawn from (80, 105).
     */
    protected void drawText(Canvas canvas, String text, float fi, PointF center, Paint paint) {

        paintForDrawText.set(paint);
        paintForDrawText.getTextBounds(text, 0, text.length(), mTextBoundRect);

        final float mTextWidth = paintForDrawText.measureText(text);
        final float mTextHeight = mTextBoundRect.height();


        canvas.save();
        canvas.rotate(fi, center.x + 0.5f, center.y + 0.5f);

        canvas.drawText(
                text,
                center.x - mTextWidth * 0.5f,
                center.y + mTextHeight * 0.5f,
                paintForDrawText);
        canvas.restore();
    }

    /**
     * A null format falls back to 12-hour time. Any value other than HOUR12 gives 24-hour time
     * with an unpadded hour, for example 9:05 or 13:07.
     */
    protected String convertTime(WatchFaceTime mFormattedTime, TimeFormat timeFormat) {
        String s;
        if (timeFormat == null) {
            s = getHour12format(mFormattedTime);
        } else if (TimeFormat.HOUR12.name().equals(timeFormat.name())) {
            s = getHour12format(mFormattedTime);
        } else {
            s = String.format("%d:%02d", mFormattedTime.hour, mFormattedTime.minute);
        }
        return s;
    }

    @NonNull
    private String getHour12format(WatchFaceTime mFormattedTime) {
        String s;
        if (mFormattedTime.hour < 12) {
            s = String.format("%d:%02d", mFormattedTime.hour12 == 0 ? 12 : mFormattedTime.hour12, mFormattedTime.minute) + " " + "AM";
        } else {
            s = String.format("%d:%02d", (mFormattedTime.hour12 == 0 ? 12 : mFormattedTime.hour12), mFormattedTime.minute) + " " + "PM";
        }
        return s;
    }

    /**
     * Shape, assets and size are read before onLayoutScreen is called, so subclasses can use
     * isRound, assetsResource, width() and height() inside it.
     */
    public void onLayout(WindowInsets windowInsets) {
        isRound = windowInsets.isRound();
        assetsResource = getWatchFaceService().getAssets();

        width = getWatchFaceService().getWidth();
        height = getWatchFaceService().getHeight();

        onLayoutScreen();
    }

    /**
     * setThem must have been called first; the theme's ordinal selects the resources passed to
     * drawScreen.
     */
    public final void onDraw(Canvas mCanvas) {
        drawScreen(mCanvas, getResourceThem(them.ordinal()));

    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }
}
