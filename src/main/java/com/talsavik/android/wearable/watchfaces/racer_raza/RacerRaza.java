/*
 * Renders a watch face in which a rotating date disk, a weekday name, a watch battery gauge and
 * the hands sit between a bottom and a top bitmap layer. Resources come from the racer_raza
 * resource pack type, in normal and ambient versions chosen by interactive state. initResources
 * must run first, because it loads the weekday names, the font, both packs, the pivot points and
 * the time object that every frame reads.
 */
package com.talsavik.android.wearable.watchfaces.racer_raza;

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
import com.talsavik.android.wearable.watchfaces.racer_raza.model.RacerGrandPrixResourcePack;
import com.cyrotor.market.R;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.util.TimeUtil;

public class RacerRaza extends IWatchFace<RacerGrandPrixResourcePack> implements BatteryHandler.INeedBattery {

    public static final int SIZE_DESIGN = 400;
    private static final long CONTINUOUS_UPDATE_RATE = 33;

    // data
    Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Paint mBackground = new Paint(Paint.FILTER_BITMAP_FLAG);

    protected AssetManager assetsResource;
    private WatchFaceTime time;

    //resource pack
    RacerGrandPrixResourcePack ambientRes;
    RacerGrandPrixResourcePack standartRes;
    /**
     * Last watch battery level from the callback; it stays 0 until the first report.
     */
    int battaryIndicatorWatch;

    /**
     * Indexed by time.weekDay, so the array needs at least seven entries or drawData throws.
     */
    String[] days;

    public RacerRaza(MarketFaceService watchFaceService) {
        super(watchFaceService);
    }


    @Override
    protected RacerGrandPrixResourcePack[] getAllResourceMods() {
        return new RacerGrandPrixResourcePack[]{standartRes, ambientRes};
    }

    @Override
    protected void initResources() {
        assetsResource = getWatchFaceService().getAssets();
        days = getWatchFaceService().getResources().getStringArray(R.array.days);
        Typeface font = ResourceItem.getFont(getAssetDir() + "font/OCTOPUS_ROUNDED_500.OTF");
        dataPaint.setTypeface(font);

        ambientRes = new RacerGrandPrixResourcePack(width(), height(), isRound, assetsResource);
        ambientRes.init(getAssetDir() + "ambient");

        standartRes = new RacerGrandPrixResourcePack(width(), height(), isRound, assetsResource);
        standartRes.init(getAssetDir() + "normal");

        center.set(width()*0.5f, height()*0.5f);
        // The design point (200, 272) scales with screen width, like all the layout values here.
        centerWeekDay.set(convertDimensions(200f), convertDimensions(272f));

        time = getWatchFaceService().getTime();
    }

    @Override
    protected RacerGrandPrixResourcePack getCurrentResourceMod() {
        return isInteractive ? standartRes:ambientRes;
    }

    @Override
    protected void drawWatchFace(Canvas canvas, RacerGrandPrixResourcePack res) {

        // Background
        drawArrow(canvas, center, 11.613f * (time.monthDay-1), res.getBackground().getDateDisk());
        // Drawn after the date disk, so it sits above the disk.
        drawBackground(canvas, res.getBackground().getBgBottom());

        drawData(canvas);

        // The battery hand moves from 70 degrees at level 0 to 20 at level 100, half a degree per
        // percent.
        drawArrow(canvas, center, 70 - battaryIndicatorWatch * 0.5f, res.getArrows().getBattery());

        drawArrow(canvas, center, TimeUtil.getHourDegrees(time), res.getArrows().getHour());
        drawArrow(canvas, center, TimeUtil.getMinuteDegrees(time), res.getArrows().getMinute());
        if (isInteractive) {
            drawArrow(canvas, center, TimeUtil.getSecondDegrees(time.second), res.getArrows().getSecond());
        }

        // The top layer is drawn last, above the hands and the text as well.
        drawBackground(canvas, res.getBackground().getBgTop());

    }

    private void drawData(Canvas canvas) {
        dataPaint.setColor(Color.BLACK);
        dataPaint.setTextSize(convertDimensions(20f));
        // The weekday name comes from the string array resource rather than being formatted from
        // the time.
        drawText(canvas, days[time.weekDay], 0, centerWeekDay, dataPaint);
    }

    private void drawBackground(Canvas canvas, Bitmap mBackgroundBitmap){
        canvas.drawBitmap(mBackgroundBitmap, 0, 0, mBackground);
    }

    protected float convertDimensions(float dimension){
        // On a 360-pixel-wide screen, 272 design units become 244.8 pixels.
        return (getWatchFaceService().getWidth() * dimension ) / SIZE_DESIGN;
    }

    PointF centerWeekDay = new PointF(0,0);

    @Override
    public long getInteractiveModeUpdateRate() {
        return CONTINUOUS_UPDATE_RATE;         // Update every 33ms for interactive mode.
    }

    @Override
    public void batteryLevelChanged(int level) {
        // Only stored; the gauge moves on the next redraw.
        battaryIndicatorWatch = level;
    }

}
