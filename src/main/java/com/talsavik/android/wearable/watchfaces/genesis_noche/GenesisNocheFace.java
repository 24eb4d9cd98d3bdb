/*
 * Draws an analog face laid out on a 400-unit design. It shows a moon disc under the background,
 * black weekday and month labels, and a month-day hand, hour hand and minute hand. A second hand
 * is added only in interactive mode, and every hand pivots on the screen middle. initResources
 * loads the font, name arrays and two resource packs, and picks asset folders and anchor points by
 * screen shape. It must run before drawWatchFace, which reads those fields and the shared time
 * object on each frame.
 */
package com.talsavik.android.wearable.watchfaces.genesis_noche;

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
import com.talsavik.android.wearable.util.MoonDayUtils;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.talsavik.android.wearable.watchfaces.genesis_noche.model.GenesisNocheResourcePack;
import com.cyrotor.market.R;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.util.TimeUtil;

public class GenesisNocheFace extends IWatchFace<GenesisNocheResourcePack> {

    /**
     * Design width that convertDimensions scales from; every anchor coordinate below is in these
     * units.
     */
    public static final int SIZE_DESIGN = 400;
    Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint mBackground = new Paint(Paint.FILTER_BITMAP_FLAG);
    GenesisNocheResourcePack ambientRes;
    GenesisNocheResourcePack standartRes;
    protected AssetManager assetsResource;
    private static final long CONTINUOUS_UPDATE_RATE = 33;
    String[] days, monthes;
    PointF centerMoon = new PointF(0, 0);
    /**
     * Anchors for the weekday and month labels, passed to the inherited drawText; they stay at the
     * origin until initResources sets them.
     */
    PointF centerWeekDay = new PointF(0, 0);
    PointF centerMonth = new PointF(0, 0);

    private WatchFaceTime time;

    @Override
    public long getInteractiveModeUpdateRate() {
        return CONTINUOUS_UPDATE_RATE;
    }

    public GenesisNocheFace(MarketFaceService watchFaceService) {
        super(watchFaceService);
    }

    @Override
    protected GenesisNocheResourcePack[] getAllResourceMods() {
        return new GenesisNocheResourcePack[]{standartRes, ambientRes};
    }

    @Override
    protected void initResources() {
        assetsResource = getWatchFaceService().getAssets();

        Typeface font = ResourceItem.getFont(getAssetDir() + "fonts/HELVETICANEUE_0.TTF");
        dataPaint.setTypeface(font);
        Resources resources = getWatchFaceService().getResources();
        days = resources.getStringArray(R.array.days);
        monthes = resources.getStringArray(R.array.months);
        ambientRes = new GenesisNocheResourcePack(width(), height(), isRound, assetsResource);
        standartRes = new GenesisNocheResourcePack(width(), height(), isRound, assetsResource);
        // The hand pivot is the exact screen middle, while the moon and label anchors vary by
        // shape: on a 320-wide round watch the moon pivot lands at 320*209/400 = 167.2 and
        // 320*239/400 = 191.2 pixels.
        center.set(width() * 0.5f, height() * 0.5f);
        // Square screens use the square asset folders and slightly larger design coordinates than
        // round ones.
        if (!isRound) {
            ambientRes.init(getAssetDir() + "square/ambient");
            standartRes.init(getAssetDir() + "square/normal");
            centerMoon.set(convertDimensions(211), convertDimensions(242));
            centerWeekDay.set(convertDimensions(164), convertDimensions(211));
            centerMonth.set(convertDimensions(237), convertDimensions(153));
        } else {
            ambientRes.init(getAssetDir() + "circle/ambient");
            standartRes.init(getAssetDir() + "circle/normal");
            centerMoon.set(convertDimensions(209), convertDimensions(239));
            centerWeekDay.set(convertDimensions(162), convertDimensions(209));
            centerMonth.set(convertDimensions(233), convertDimensions(152));
        }
        time = getWatchFaceService().getTime();
    }

    @Override
    protected GenesisNocheResourcePack getCurrentResourceMod() {
        return isInteractive ? standartRes : ambientRes;
    }

    @Override
    protected void drawWatchFace(Canvas canvas, GenesisNocheResourcePack res) {
        // The moon disc is drawn first so the background can mask it
        drawArrow(canvas, centerMoon, -(90 + MoonDayUtils.get(time) * 6.2f), res.getMoon());
        drawBackground(canvas, res.getBackground());
        drawData(canvas);
        // The month-day hand turns 11.6 degrees per day: day 15 gives 174 degrees and day 31 gives
        // 359.6, just short of a full turn.
        drawArrow(canvas, center, time.monthDay * 11.6f, res.getArrows().getMonthArrow());
        drawArrow(canvas, center, TimeUtil.getHourDegrees(time), res.getArrows().getHour());
        drawArrow(canvas, center, TimeUtil.getMinuteDegrees(time), res.getArrows().getMinute());
        // The second hand is skipped outside interactive mode, so only interactive frames read a
        // second-hand bitmap.
        if (isInteractive)
            drawArrow(canvas, center, TimeUtil.getSecondDegrees(time.second), res.getArrows().getSecond());
    }

    private void drawData(Canvas canvas) {
        // drawData sets black on every call, whatever the mode. months must hold an entry for
        // every value time.month can take.
        dataPaint.setColor(Color.BLACK);
        dataPaint.setTextSize(convertDimensions(13));
        drawText(canvas, "" + days[time.weekDay], 19, centerWeekDay, dataPaint);
        dataPaint.setTextSize(convertDimensions(15));
        drawText(canvas, "" + monthes[time.month], 0, centerMonth, dataPaint);
    }

    private void drawBackground(Canvas canvas, Bitmap mBackgroundBitmap) {
        canvas.drawBitmap(mBackgroundBitmap, 0, 0, mBackground);
    }

    // Scales a value from the design size to the actual watch width
    protected float convertDimensions(float dimension) {
        // Scales by width only: 233 design units on a 360-wide screen become 360*233/400 = 209.7
        // pixels, for x and y alike.
        return (getWatchFaceService().getWidth() * dimension) / (float) SIZE_DESIGN;
    }

}
