/*
 * Draws an analog face whose hour, minute and second hands turn around the screen center, with
 * extra arrows for the battery level and the weekday, and the month day shown as text.
 * initResources loads the font, builds one resource pack from the "normal" asset folder and one
 * from "ambient", and places the arrow centers on a 400-unit design grid scaled to the screen.
 * Each frame, drawWatchFace gets the pack chosen by getCurrentResourceMod and draws the
 * background, the date text, the two extra arrows and then the hands. batteryLevelChanged stores
 * the level that the next frame reads.
 */
package com.talsavik.android.wearable.watchfaces.admiral_regatta;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.modules.handler.BatteryHandler;
import com.talsavik.android.wearable.resource.ResourceItem;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.talsavik.android.wearable.watchfaces.admiral_regatta.model.AdmiralRegataResourcePack;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.util.TimeUtil;

public class AdmiralRegataFace extends IWatchFace<AdmiralRegataResourcePack> implements BatteryHandler.INeedBattery {
    /**
     * Frame interval in milliseconds returned by getInteractiveModeUpdateRate; 1000 / 33 is about
     * 30 frames per second.
     */
    private static final long CONTINUOUS_UPDATE_RATE = 33; //30 fps

    /**
     * Both packs are built the same way but load from different folders; getCurrentResourceMod
     * returns standartRes while interactive and ambientRes otherwise.
     */
    AdmiralRegataResourcePack ambientRes;
    AdmiralRegataResourcePack standartRes;
    protected AssetManager assetsResource;
    Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Paint mBackground = new Paint(Paint.FILTER_BITMAP_FLAG);

    private WatchFaceTime time;

    PointF centerBattery = new PointF(0, 0);

    PointF centerWeekDay = new PointF(0, 0), centerMonth = new PointF(0, 0);

    /**
     * Starts at 0 until the first battery callback, so the energy arrow first sits at -30 degrees.
     */
    private int batteryIndecator;

    public AdmiralRegataFace(MarketFaceService watchFaceService) {
        super(watchFaceService);
    }

    @Override
    protected AdmiralRegataResourcePack[] getAllResourceMods() {
        return new AdmiralRegataResourcePack[]{standartRes, ambientRes};
    }

    @Override
    protected void initResources() {
        //------------base_init----------------//
        assetsResource = getWatchFaceService().getAssets();

        Typeface font = ResourceItem.getFont(getAssetDir() + "font/BEBASNEUEBOLD.OTF");
        dataPaint.setTypeface(font);

        getWatchFaceService().getResources();

        ambientRes = new AdmiralRegataResourcePack(width(), height(), isRound, assetsResource);
        standartRes = new AdmiralRegataResourcePack(width(), height(), isRound, assetsResource);

        center.set(width() * 0.5f, height() * 0.5f);

        ambientRes.init(getAssetDir() + "ambient");
        standartRes.init(getAssetDir() + "normal");
        //--------------initialize------------//
        centerBattery.set(convertDimensions(200), convertDimensions(108));
        centerWeekDay.set(convertDimensions(200), convertDimensions(280));
        centerMonth.set(convertDimensions(300), convertDimensions(200));

        time = getWatchFaceService().getTime();
    }

    @Override
    protected AdmiralRegataResourcePack getCurrentResourceMod() {
        return isInteractive ? standartRes : ambientRes;
    }

    @Override
    protected void drawWatchFace(Canvas canvas, AdmiralRegataResourcePack res) {
        drawBackground(canvas, res.getBackground());

        drawData(canvas);

        // The angle is -(level * 3 + 30): level 0 gives -30 degrees, 50 gives -180 and 100 gives
        // -330.
        drawArrow(canvas, centerBattery, -(batteryIndecator * 3 + 30), res.getLeftArrows().getEnergy());
        drawArrow(canvas, centerWeekDay, weekDeyDegrees(time.weekDay), res.getLeftArrows().getDayArrow());

        drawArrow(canvas, center, TimeUtil.getHourDegrees(time), res.getLeftArrows().getHour());
        drawArrow(canvas, center, TimeUtil.getMinuteDegrees(time), res.getLeftArrows().getMinute());

        if (isInteractive)
            drawArrow(canvas, center, TimeUtil.getSecondDegrees(time.second), res.getLeftArrows().getSecond());
    }

    /**
     * Turns the weekday into an angle at 36 degrees per step: 0 to 3 turn negatively (2 gives
     * -72), and any other value uses (7 - weekDay) * 36, so 5 gives 72 and 7 gives 0, the same as
     * 0.
     */
    private float weekDeyDegrees(int weekDay) {
        if (weekDay >= 0 && weekDay <= 3) {
            return -weekDay * 36;
        } else return (7 - weekDay) * 36;
    }

    private void drawData(Canvas canvas) {

        dataPaint.setColor(Color.BLACK);
        // The size is 26 design units scaled by width, about 20.8 pixels on a 320-pixel-wide
        // screen.
        dataPaint.setTextSize(convertDimensions(26));

        drawText(canvas, "" + time.monthDay, 0, centerMonth, dataPaint);

    }

    private void drawBackground(Canvas canvas, Bitmap mBackgroundBitmap) {
        canvas.drawBitmap(mBackgroundBitmap, 0, 0, mBackground);
    }

    ///when calculate you need to take into account scale of watch face, for all x-y coordinates...

    public static final int SIZE_DESIGN = 400;

    /**
     * Scales a design length by screen width only, so x and y share one factor; 200 on a
     * 360-pixel-wide screen gives 180.
     */
    protected float convertDimensions(float dimension) {
        float mScale = getWatchFaceService().getWidth() / (float) SIZE_DESIGN;
        return dimension * mScale;
    }

    @Override
    public long getInteractiveModeUpdateRate() {
        return CONTINUOUS_UPDATE_RATE;
    }

    @Override
    public void batteryLevelChanged(int batteryLevel) {
        // Stored as given with no range check; the next frame turns it into the energy arrow
        // angle.
        batteryIndecator = batteryLevel;
    }
}
