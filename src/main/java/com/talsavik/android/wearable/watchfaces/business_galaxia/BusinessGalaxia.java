/*
 * Draws an analog face with two rotating gear images under the hands: one turned by the day of the
 * month and one by the day of the year plus the hour. initResources builds an ambient and a normal
 * resource pack from their asset folders, and getCurrentResourceMod picks the normal one while
 * interactive. Each frame draws the background, then the gears, then the hour and minute hands,
 * and adds the second hand only when interactive.
 */
package com.talsavik.android.wearable.watchfaces.business_galaxia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.talsavik.android.wearable.watchfaces.business_galaxia.model.BusinessResourcePack;
import com.talsavik.android.wearable.watchfaces.business_galaxia.model.GearsResource;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.util.TimeUtil;

public class BusinessGalaxia extends IWatchFace<BusinessResourcePack> {
    private static final long CONTINUOUS_UPDATE_RATE = 33; //30 fps

    BusinessResourcePack ambientRes;
    BusinessResourcePack normalRes;

    Paint mBackground = new Paint(Paint.FILTER_BITMAP_FLAG);
    PointF centerCompass = new PointF(0, 0);

    private WatchFaceTime time;

    public BusinessGalaxia(MarketFaceService watchFaceService) {
        super(watchFaceService);
    }

    @Override
    protected void initResources() {

        // x is 295 design units scaled by width; y is half the screen width, not the height.
        centerCompass.set(convertDimensions(295), width() * 0.5f);

        time = getWatchFaceService().getTime();

        ambientRes = new BusinessResourcePack(width(), height(), isRound, assetsResource);
        ambientRes.init(getAssetDir() + "ambient");

        normalRes = new BusinessResourcePack(width(), height(), isRound, assetsResource);
        normalRes.init(getAssetDir() + "normal");
    }

    @Override
    public long getInteractiveModeUpdateRate() {
        return CONTINUOUS_UPDATE_RATE;
    }

    @Override
    protected BusinessResourcePack[] getAllResourceMods() {
        return new BusinessResourcePack[]{ambientRes, normalRes};
    }

    @Override
    protected BusinessResourcePack getCurrentResourceMod() {
        return isInteractive ? normalRes : ambientRes;
    }

    @Override
    protected void drawWatchFace(Canvas canvas, BusinessResourcePack res) {
        drawBackground(canvas, res.getBackground());

        // Gears are drawn before the hands so the hands stay on top.
        drawGears(canvas, res.getGears());

        drawArrow(canvas, center, TimeUtil.getHourDegrees(time), res.getArrows().getHour());
        drawArrow(canvas, center, TimeUtil.getMinuteDegrees(time), res.getArrows().getMinute());

        if (isInteractive)
            drawArrow(canvas, center, TimeUtil.getSecondDegrees(time.second), res.getArrows().getSecond());

    }

    private void drawGears(Canvas canvas, GearsResource gearsRes) {
        // 11.6 degrees per month day: day 1 gives 11.6 and day 31 gives 359.6, just short of a
        // full turn.
        drawArrow(canvas, center, time.monthDay * 11.6f, gearsRes.getDateGear());
        drawArrow(canvas, center, getSkyDegrees(), gearsRes.getCenterSkyGear());
    }

    /**
     * Adds 15 degrees per day of the year to one twelfth of the hour-hand angle; yearDay 10 with
     * an hour angle of 180 gives 150 + about 15 = 165.
     */
    private float getSkyDegrees() {
        return time.yearDay * 15 + TimeUtil.getHourDegrees(time) * 0.08333f;
    }

    private void drawBackground(Canvas canvas, Bitmap mBackgroundBitmap) {
        canvas.drawBitmap(mBackgroundBitmap, 0, 0, mBackground);
    }

    //-----------------------------------------------------------------------------------------//

    public static final int SIZE_DESIGN = 400;

    /**
     * Same width-based scale as the other face: 295 on a 320-pixel-wide screen becomes 236.
     */
    protected float convertDimensions(float dimension) {
        float mScale = getWatchFaceService().getWidth() / (float) SIZE_DESIGN;
        return dimension * mScale;
    }
}
