/*
 * Draws an analog watch face with date text from two resource packs loaded from assets, one for
 * interactive mode and one for ambient mode. initResources must run before drawing, since it
 * builds both packs, the font, the day and month names, the centre point and the shared time
 * object that every draw call reads. Each frame stacks the interactive pack's lower background and
 * its hour and minute hands, then the current mode's upper background, then the weekday, month day
 * and month name.
 */
package com.talsavik.android.wearable.watchfaces.copilot_cocpit;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.resource.ResourceItem;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.talsavik.android.wearable.watchfaces.copilot_cocpit.model.GenesisResourcePack;
import com.cyrotor.market.R;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.util.TimeUtil;

public class CocpitFace extends IWatchFace<GenesisResourcePack> {

    public static final int SIZE_DESIGN = 400;
    /**
     * Frame interval in milliseconds for interactive mode; 33 ms gives about 30 frames per second.
     */
    private static final long CONTINUOUS_UPDATE_RATE = 33L;

    GenesisResourcePack standartRes;
    GenesisResourcePack ambientRes;

    String[] days;
    String[] months;



    Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint mBackground = new Paint(Paint.FILTER_BITMAP_FLAG);
    private WatchFaceTime time;

    protected AssetManager assetsResource;

    public CocpitFace(MarketFaceService watchFaceService) {
        super(watchFaceService);
    }

    @Override
    protected GenesisResourcePack[] getAllResourceMods() {
        return new GenesisResourcePack[]{standartRes, ambientRes};
    }

    @Override
    protected void initResources() {
        assetsResource = getWatchFaceService().getAssets();

        ambientRes = new GenesisResourcePack(width(), height(), isRound, assetsResource);
        // The ambient pack is initialised with false, so it loads only its upper background, and
        // the lower layer and hands always come from standartRes.
        ambientRes.init(getAssetDir()+"ambient", false);

        standartRes = new GenesisResourcePack(width(), height(), isRound, assetsResource);
        standartRes.init(getAssetDir()+"normal", true);

        Typeface font = ResourceItem.getFont(getAssetDir() + "fonts/GloberBlack.otf");
        dataPaint.setTypeface(font);

        Resources resources = getWatchFaceService().getResources();
        days = resources.getStringArray(R.array.days);
        months = resources.getStringArray(R.array.months);

        // Centre of the screen, for example (200, 200) on a 400-pixel face, passed with each angle
        // to drawArrow.
        center.set(width()*0.5f, height()*0.5f);

        time = getWatchFaceService().getTime();
    }

    @Override
    public long getInteractiveModeUpdateRate() {
        return CONTINUOUS_UPDATE_RATE;
    }

    @Override
    protected GenesisResourcePack getCurrentResourceMod() {
        return isInteractive ? standartRes : ambientRes;
    }


    @Override
    protected void drawWatchFace(Canvas canvas, GenesisResourcePack res) {


        drawBackground(canvas, standartRes.getBgDown());
        // Angles are negated before drawing, and both hands use the interactive pack's bitmaps in
        // every mode.
        drawArrow(canvas, center, -TimeUtil.getHourDegrees(time),standartRes.getDigits().hour());
        drawArrow(canvas, center, -TimeUtil.getMinuteDegrees(time),standartRes.getDigits().minute());
        drawBackground(canvas, res.getBgUp());

        drawData(canvas);
    }

    private void drawData(Canvas canvas) {

        dataPaint.setColor(Color.BLACK);

        dataPaint.setTextSize(convertDimensions(15));
        // days and months are indexed directly by the time fields, so each string array needs an
        // entry for every value those fields take.
        drawText(canvas, days[time.weekDay], 0, new PointF(convertDimensions(200), convertDimensions(181)), dataPaint);

        dataPaint.setTextSize(convertDimensions(30));
        drawText(canvas, ""+time.monthDay, 0, new PointF(convertDimensions(200),convertDimensions(200)), dataPaint);

        dataPaint.setTextSize(convertDimensions(15));
        drawText(canvas, months[time.month], 0, new PointF(convertDimensions(200), convertDimensions(220)), dataPaint);
    }

    private void drawBackground(Canvas canvas, Bitmap mBackgroundBitmap) {
        canvas.drawBitmap(mBackgroundBitmap, 0,0, mBackground);
    }

    protected float convertDimensions(float dimension){
        // Scales a length from the 400-unit design to the actual width: on a 320-pixel watch, 200
        // becomes 320 * 200 / 400 = 160, which keeps the date at the horizontal centre.
        return getWatchFaceService().getWidth() * dimension / SIZE_DESIGN;
    }

}
