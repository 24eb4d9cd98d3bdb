/*
 * Draws an analog pilot dial with date text, a compass sub-dial and a small sub-dial hand, and
 * leaves the choice of hand and background images to subclasses through the abstract bitmap
 * getters. initResources runs first: it fixes the dial points, fonts and month and day names,
 * decodes every bitmap and rescales them for 280- or 400-pixel screens. On each frame
 * drawWatchFace refreshes the shared time field and hands off to the routine for the screen width,
 * which paints the background, then the date, then the hands. The compass angle arrives separately
 * through compassDegrees and is read on the next frame.
 */
package com.talsavik.android.wearable.watchfaces.pilot;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.modules.handler.CompassHandler;
import com.talsavik.android.wearable.util.BitmapUtils;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.talsavik.android.wearable.watchfaces.pilot.model.PilotFacePack;
import com.cyrotor.market.R;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.WatchMode;

/**
 * Базовый класс для лётчиков
 */
public abstract class PilotFace extends IWatchFace<PilotFacePack> implements CompassHandler.INeedCompass {

    /**
     * Date colors for interactive mode; drawData switches between these and the ambient pair on
     * one shared paint.
     */
    public static final int COLOR_DAY = Color.parseColor("#ffffff");
    public static final int COLOR_MONTH = Color.parseColor("#f24235");
    public static final int COLOR_NAME = Color.parseColor("#fdfdfd");

    /**
     * Date colors used whenever the watch is not in interactive mode.
     */
    public static final int AMBIENT_COLOR_DAY = Color.parseColor("#a1a1a1");
    public static final int AMBIENT_COLOR_MONTH = Color.parseColor("#dedede");

    /**
     * The second hand is the only interactive hand without an ambient counterpart, because the
     * ambient branches draw no second hand.
     */
    Bitmap mSecondBitmap;

    Bitmap mMinuteBitmap;
    Bitmap mHourBitmap;
    Bitmap ambientMinuteBitmap;
    Bitmap ambientHourBitmap;

    /**
     * Hand for the sub-dial at hronograph. The ambient copy is decoded separately from the same
     * getter.
     */
    Bitmap ambientArrowBitmap;
    Bitmap mArrowBitmap;

    /**
     * Compass hand images, rotated by compasDegrees around the compass point.
     */
    Bitmap ambientCompassBitmap;
    Bitmap mCompassBitmap;

    Bitmap mBackgroundBitmap;
    Bitmap ambientBackgroundBitmap;

    /**
     * Written by the compassDegrees callback and read on each frame. Until the first reading
     * arrives, the compass hand is drawn unrotated.
     */
    float compasDegrees = 0;

    //draw paints
    Paint mBackground = new Paint(Paint.FILTER_BITMAP_FLAG);
    Paint mNamePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Bitmap filtering smooths the hand images when they are drawn on a rotated canvas.
     */
    Paint mHourPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    Paint mMinutePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    Paint mSecondPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    Paint mArrowPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    Paint mCompassPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    /**
     * One paint is shared by the three date lines, so drawData resets its color before each line.
     */
    Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Refreshed at the start of every drawWatchFace call and read by drawData and by the hand
     * angles.
     */
    WatchFaceTime time;

    /**
     * Name tables indexed by time.weekDay and time.month. initResources must fill them before any
     * draw.
     */
    String[] days;
    String[] months;

    // points
    PointF center = new PointF(0, 0);
    /**
     * Pivot points of the main dial, the small sub-dial and the compass, all set in initResources.
     */
    PointF hronograph = new PointF(0, 0);
    PointF compass = new PointF(0, 0);

    /**
     * Holds the screen width only. drawWatchFace draws only for 280, 320 or 400, so at any other
     * width this class paints nothing.
     */
    int widthOrHeight;

    public PilotFace(MarketFaceService watchFaceService) {
        super(watchFaceService);
    }

    @Override
    protected PilotFacePack getCurrentResourceMod() {
        return new PilotFacePack();
    }

    @Override
    protected PilotFacePack[] getAllResourceMods() {
        return new PilotFacePack[]{new PilotFacePack()};
    }

    @Override
    protected void initResources() {

        // Loads the dial font from the app assets; both text paints use it.
        Typeface font = Typeface.createFromAsset(getWatchFaceService().getAssets(), "fonts/axis.otf");

        widthOrHeight = getWatchFaceService().getWidth();

        //init paints points
        center.set(getWatchFaceService().getWidth() * 0.5f, getWatchFaceService().getHeight() * 0.5f);
        // The sub-dial sits 90 units from the left edge at center height; on a 400-wide screen 90
        // scales to 112.5. The center is half the width and height, e.g. (200, 200).
        hronograph.set(convertDimensions(90), center.y);
        // The compass sits 60 units below center, which is (160, 220) on a 320 screen.
        compass.set(center.x, center.y + convertDimensions(60));

        // paints settings
        mNamePaint.setTypeface(font);
        // Text sizes scale with the width like every other dimension: 16 units become 14 pixels on
        // a 280 screen.
        mNamePaint.setTextSize(convertDimensions(7));
        mNamePaint.setColor(COLOR_NAME);

        //paint
        dataPaint.setTypeface(font);
        dataPaint.setTextSize(convertDimensions(16));


        Resources resources = getWatchFaceService().getResources();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inScaled false, drawables decode at their stored pixel size with no density
        // scaling, so a 320 screen draws them exactly as decoded.
        opts.inDither = true;
        opts.inScaled = false;//mean with fixed size and one dpi
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

        // Bitmaps must be decoded before the resize step below, which replaces each field with a
        // scaled copy.
        initBitmaps(resources, opts);

        // A 320 screen skips both branches and keeps the decoded sizes; at most one of the two
        // checks can match.
        if (widthOrHeight==280) {
            //scale bitmaps to 280
            convertBitmapsTo280x280();
        }

        if (widthOrHeight==400) {
            //scale bitmaps to 400
            convertBitmapsTo400x400();
        }
        // drawData indexes these arrays directly, so they must cover every month and weekDay value
        // the time can hold.
        days = resources.getStringArray(R.array.days);
        months = resources.getStringArray(R.array.months);
    }

    /**
     * Interactive bitmaps come from the subclass getters. The ambient ones, except the small
     * sub-dial hand, come from fixed drawables here, so all variants share the same ambient look
     * apart from that hand.
     */
    private void initBitmaps(Resources resources, BitmapFactory.Options opts) {
        mBackgroundBitmap = getBackgroundBitmap(resources, opts);

        mSecondBitmap = getSecondBitmap(resources, opts);
        mHourBitmap = getHourBitmap(resources, opts);
        mMinuteBitmap = getMinuteBitmap(resources, opts);
        mArrowBitmap = getArrowBitmap(resources, opts);
        mCompassBitmap = getCompasBitmap(resources, opts);

        // ambient
        if (isRound) {
            ambientBackgroundBitmap = BitmapFactory.decodeResource(resources, R.drawable.pilot_ambient_round_bg, opts);
        } else {
            ambientBackgroundBitmap = BitmapFactory.decodeResource(resources, R.drawable.pilot_ambient_sqare_bg, opts);
        }
        ambientCompassBitmap = BitmapFactory.decodeResource(resources, R.drawable.pilot_ambient_subclock_down_compass, opts);
        ambientHourBitmap = BitmapFactory.decodeResource(resources, R.drawable.pilot_ambient_hour, opts);
        ambientMinuteBitmap = BitmapFactory.decodeResource(resources, R.drawable.pilot_ambient_minute, opts);
        // Decoded a second time rather than shared with mArrowBitmap, so the ambient hand is its
        // own bitmap.
        ambientArrowBitmap = getArrowBitmap(resources, opts);
    }

    @Override
    public long getInteractiveModeUpdateRate() {
        // One thirtieth of a second in milliseconds: the long cast cuts 33.33 to 33, which is
        // about 30 frames per second.
        return ((long) ((1f / 30f) * 1000f));
    }

    @Override
    public void compassDegrees(float degrees) {
        // Only stores the angle; the compass hand moves on the next drawn frame.
        compasDegrees = degrees;
    }

    /**
     * Резайз
     */
    private void convertBitmapsTo280x280() {
        // Fixed pixel sizes for a 280 screen. The background becomes 280 by 280 because
        // drawBackground draws it at (0, 0) without scaling.
        mBackgroundBitmap = BitmapUtils.createScaledBitmap(mBackgroundBitmap, 280, 280, true);

        // These hand sizes must stay in step with the pivot offsets in drawWatchFase280x280, which
        // are pixel positions inside these scaled images.
        mHourBitmap = BitmapUtils.createScaledBitmap(mHourBitmap, 26, 98, true);
        mMinuteBitmap = BitmapUtils.createScaledBitmap(mMinuteBitmap, 26, 134, true);
        mSecondBitmap = BitmapUtils.createScaledBitmap(mSecondBitmap, 15, 169, true);
        mArrowBitmap = BitmapUtils.createScaledBitmap(mArrowBitmap, 8 , 50, true);
        mCompassBitmap = BitmapUtils.createScaledBitmap(mCompassBitmap, 10, 46, true);

        // The ambient set copies the interactive sizes. It has no second hand to scale.
        ambientBackgroundBitmap = BitmapUtils.createScaledBitmap(ambientBackgroundBitmap, 280, 280, true);
        ambientHourBitmap = BitmapUtils.createScaledBitmap(ambientHourBitmap, 26, 98, true);
        ambientMinuteBitmap = BitmapUtils.createScaledBitmap(ambientMinuteBitmap, 26, 134, true);
        ambientArrowBitmap = BitmapUtils.createScaledBitmap(ambientArrowBitmap, 8 , 50, true);
        ambientCompassBitmap = BitmapUtils.createScaledBitmap(ambientCompassBitmap, 10, 46, true);
    }

    private void convertBitmapsTo400x400() {
        // The same layout for 400 pixels, e.g. the hour hand becomes 36 by 138 here against 26 by
        // 98 on 280. The offsets in drawWatchFase400x400 depend on these sizes.
        mBackgroundBitmap = BitmapUtils.createScaledBitmap(mBackgroundBitmap, 400, 400, true);

        mHourBitmap = BitmapUtils.createScaledBitmap(mHourBitmap, 36, 138, true);
        mMinuteBitmap = BitmapUtils.createScaledBitmap(mMinuteBitmap, 36, 190, true);
        mSecondBitmap = BitmapUtils.createScaledBitmap(mSecondBitmap, 21, 238, true);
        mArrowBitmap = BitmapUtils.createScaledBitmap(mArrowBitmap, 11 , 71, true);
        mCompassBitmap = BitmapUtils.createScaledBitmap(mCompassBitmap, 13, 65, true);

        ambientBackgroundBitmap = BitmapUtils.createScaledBitmap(ambientBackgroundBitmap, 400, 400, true);
        ambientHourBitmap = BitmapUtils.createScaledBitmap(ambientHourBitmap, 36, 138, true);
        ambientMinuteBitmap = BitmapUtils.createScaledBitmap(ambientMinuteBitmap, 36, 190, true);
        ambientArrowBitmap = BitmapUtils.createScaledBitmap(ambientArrowBitmap, 11 , 71, true);
        ambientCompassBitmap = BitmapUtils.createScaledBitmap(ambientCompassBitmap, 13, 65, true);
    }

    @Override
    protected void drawWatchFace(Canvas canvas, PilotFacePack res) {
        // The time must be refreshed first, because drawData and every hand angle read this field.
        time = getWatchFaceService().getTime();

        // For the three supported widths exactly one branch matches, and each routine carries its
        // own pivot offsets.
        if (widthOrHeight==280) {
            drawWatchFase280x280(canvas);
        }

        if (widthOrHeight==320) {
            drawWatchFase320x320(canvas);
        }

        if (widthOrHeight==400) {
            drawWatchFase400x400(canvas);
        }
    }

    /**
     * Maps a length given for a 320-wide layout onto this screen, e.g. 229 becomes 229 * 280 / 320
     * = 200.375 on a 280 screen. Only the width is used, so vertical positions scale by the width
     * too.
     */
    private float convertDimensions(float dimension) {
        return dimension * getWatchFaceService().getWidth()/320;
    }

    /**
     * Hand angles are in degrees. The hour hand is hour * 30 plus minute / 2, so 3:30 gives 90 +
     * 15 = 105. Minute and second are each times 6. The sub-dial hand uses minute * 12, a full
     * turn every 30 minutes, so minute 45 gives 540, which is drawn like 180.
     */
    private void drawWatchFase320x320(Canvas canvas) {
        // Pivot offsets in pixels inside each bitmap: each _CENTER_RADIUS value is the x offset
        // and each _INHER value the y offset of the point that lands on the rotation center. The
        // hour hand pivots at (14, 96), so with the center at (160, 160) its top-left goes to
        // (146, 64).
        final int HRONOGRAPH_CENTER_RADIUS = 5;
        final int HRONOGRAPH_S_CENTER_RADIUS = 4;
        final int CLOCK_H_CENTER_RADIUS = 14;
        final int CLOCK_M_CENTER_RADIUS = 14;
        final int CLOCK_S_CENTER_RADIUS = 8;
        final int WICHES_TAIL_INHER = 26;

        final int HRONOGRAPH_INHER = 44;
        final int CLOCK_H_S_INHER = 96;
        final int CLOCK_M_S_INHER = 137;
        final int CLOCK_S_S_INHER = 146;
        // Ambient mode swaps in the ambient bitmaps and leaves out the second hand. Drawing the
        // background first keeps the date and hands on top.
        if(getWatchFaceService().getCurrentMode() == WatchMode.INTERACTIVE) {
            // на фоне сам циферблат, стрелки, хорнограф и тридцарт компас. Все это рисуем.
            drawBackground(canvas, mBackgroundBitmap);

            // после рисуем дату
            drawData(canvas, time);

            // вызываем для отрисовки компаса метод отрисовки направленой карнки
            drawArrowSymmetricallyOnePoint(canvas, HRONOGRAPH_CENTER_RADIUS, WICHES_TAIL_INHER, compass, compasDegrees, mCompassBitmap, mCompassPaint);

            // рисуем стрелки хроно на фоне циферблата
            drawArrowSymmetricallyOnePoint(canvas, HRONOGRAPH_S_CENTER_RADIUS, HRONOGRAPH_INHER, hronograph, time.minute * 12, mArrowBitmap, mArrowPaint);

            //рисуем чатсовую
            drawArrowSymmetricallyOnePoint(canvas, CLOCK_H_CENTER_RADIUS, CLOCK_H_S_INHER, center, time.hour * 360 / 12 + time.minute/2f, mHourBitmap, mHourPaint);

            //рисуем минутную
            drawArrowSymmetricallyOnePoint(canvas, CLOCK_M_CENTER_RADIUS, CLOCK_M_S_INHER, center, time.minute * 6, mMinuteBitmap, mMinutePaint);

            //рисуем секунднуб
            drawArrowSymmetricallyOnePoint(canvas, CLOCK_S_CENTER_RADIUS, CLOCK_S_S_INHER, center, time.second * 6, mSecondBitmap, mSecondPaint);
        }else{
            // на фоне сам циферблат, стрелки, хорнограф и тридцарт компас. Все это рисуем.
            drawBackground(canvas, ambientBackgroundBitmap);

            // после рисуем дату
            drawData(canvas, time);

            // вызываем для отрисовки компаса метод отрисовки направленой карнки
            drawArrowSymmetricallyOnePoint(canvas, HRONOGRAPH_CENTER_RADIUS, WICHES_TAIL_INHER, compass, compasDegrees, ambientCompassBitmap, mCompassPaint);

            // рисуем стрелки хроно на фоне циферблата
            drawArrowSymmetricallyOnePoint(canvas, HRONOGRAPH_S_CENTER_RADIUS, HRONOGRAPH_INHER, hronograph, time.minute * 12, ambientArrowBitmap,mArrowPaint);

            //рисуем чатсовую
            drawArrowSymmetricallyOnePoint(canvas, CLOCK_H_CENTER_RADIUS, CLOCK_H_S_INHER, center, time.hour * 360 / 12 + time.minute/2f, ambientHourBitmap, mHourPaint);

            //рисуем минутную
            drawArrowSymmetricallyOnePoint(canvas, CLOCK_M_CENTER_RADIUS, CLOCK_M_S_INHER, center, time.minute * 6, ambientMinuteBitmap, mMinutePaint);
        }
    }

    /**
     * Same order as the 320 routine, with offsets sized for the 280 bitmaps. Every hand except the
     * second uses the whole-pixel pivot of the four-point variant.
     */
    private void drawWatchFase280x280(Canvas canvas){
        final int HRONOGRAPH_CENTER_RADIUS = 4;
        final int HRONOGRAPH_S_CENTER_RADIUS = 3;
        final int CLOCK_H_CENTER_RADIUS = 12;
        final int CLOCK_M_CENTER_RADIUS = 12;
        final int CLOCK_S_CENTER_RADIUS = 7;
        final int WICHES_TAIL_INHER = 22;

        final int HRONOGRAPH_INHER = 38;
        final int CLOCK_H_S_INHER = 84;
        final int CLOCK_M_S_INHER = 120;
        final int CLOCK_S_S_INHER = 129;
        if(getWatchFaceService().getCurrentMode() == WatchMode.INTERACTIVE) {
            // на фоне сам циферблат, стрелки, хорнограф и тридцарт компас. Все это рисуем.
            drawBackground(canvas, mBackgroundBitmap);

            // после рисуем дату
            drawData(canvas, time);

            // вызываем для отрисовки компаса метод отрисовки направленой карнки
            drawArrowSymmetricallyFourPoint(canvas, HRONOGRAPH_CENTER_RADIUS, WICHES_TAIL_INHER, compass, compasDegrees, mCompassBitmap, mCompassPaint);

            // рисуем стрелки хроно на фоне циферблата
            drawArrowSymmetricallyFourPoint(canvas, HRONOGRAPH_S_CENTER_RADIUS, HRONOGRAPH_INHER, hronograph, time.minute * 12, mArrowBitmap, mArrowPaint);

            //рисуем чатсовую
            drawArrowSymmetricallyFourPoint(canvas, CLOCK_H_CENTER_RADIUS, CLOCK_H_S_INHER, center, time.hour * 360 / 12 + time.minute/2f, mHourBitmap, mHourPaint);

            //рисуем минутную
            drawArrowSymmetricallyFourPoint(canvas, CLOCK_M_CENTER_RADIUS, CLOCK_M_S_INHER, center, time.minute * 6, mMinuteBitmap, mMinutePaint);

            //рисуем секунднуб
            drawArrowSymmetricallyOnePoint(canvas, CLOCK_S_CENTER_RADIUS, CLOCK_S_S_INHER, center, time.second * 6, mSecondBitmap, mSecondPaint);
        }else{
            // на фоне сам циферблат, стрелки, хорнограф и тридцарт компас. Все это рисуем.
            drawBackground(canvas, ambientBackgroundBitmap);

            // после рисуем дату
            drawData(canvas, time);

            // вызываем для отрисовки компаса метод отрисовки направленой карнки
            drawArrowSymmetricallyFourPoint(canvas, HRONOGRAPH_CENTER_RADIUS, WICHES_TAIL_INHER, compass, compasDegrees, ambientCompassBitmap, mCompassPaint);

            // рисуем стрелки хроно на фоне циферблата
            drawArrowSymmetricallyFourPoint(canvas, HRONOGRAPH_S_CENTER_RADIUS, HRONOGRAPH_INHER, hronograph, time.minute * 12, ambientArrowBitmap,mArrowPaint);

            //рисуем чатсовую
            drawArrowSymmetricallyFourPoint(canvas, CLOCK_H_CENTER_RADIUS, CLOCK_H_S_INHER, center, time.hour * 360 / 12 + time.minute/2f, ambientHourBitmap, mHourPaint);

            //рисуем минутную
            drawArrowSymmetricallyFourPoint(canvas, CLOCK_M_CENTER_RADIUS, CLOCK_M_S_INHER, center, time.minute * 6, ambientMinuteBitmap, mMinutePaint);
        }
    }

    private void drawWatchFase400x400(Canvas canvas) {
        // Offsets for the 400 bitmaps, e.g. the minute-hand pivot is 17 pixels in from the left
        // and 171 down.
        final int HRONOGRAPH_CENTER_RADIUS = 6;
        final int HRONOGRAPH_S_CENTER_RADIUS = 5;
        final int CLOCK_H_CENTER_RADIUS = 17;
        final int CLOCK_M_CENTER_RADIUS = 17;
        final int CLOCK_S_CENTER_RADIUS = 10;
        final int WICHES_TAIL_INHER = 32;

        final int HRONOGRAPH_INHER = 55;
        final int CLOCK_H_S_INHER = 119;
        final int CLOCK_M_S_INHER = 171;
        final int CLOCK_S_S_INHER = 182;
        // At this size the compass and the sub-dial hand use the half-pixel pivot, while the hour
        // and minute hands use the whole-pixel one.
        if(getWatchFaceService().getCurrentMode() == WatchMode.INTERACTIVE) {
            // на фоне сам циферблат, стрелки, хорнограф и тридцарт компас. Все это рисуем.
            drawBackground(canvas, mBackgroundBitmap);

            // после рисуем дату
            drawData(canvas, time);

            // вызываем для отрисовки компаса метод отрисовки направленой карнки
            drawArrowSymmetricallyOnePoint(canvas, HRONOGRAPH_CENTER_RADIUS, WICHES_TAIL_INHER, compass, compasDegrees, mCompassBitmap, mCompassPaint);

            // рисуем стрелки хроно на фоне циферблата
            drawArrowSymmetricallyOnePoint(canvas, HRONOGRAPH_S_CENTER_RADIUS, HRONOGRAPH_INHER, hronograph, time.minute * 12, mArrowBitmap, mArrowPaint);

            //рисуем чатсовую
            drawArrowSymmetricallyFourPoint(canvas, CLOCK_H_CENTER_RADIUS, CLOCK_H_S_INHER, center, time.hour * 360 / 12 + time.minute/2f, mHourBitmap, mHourPaint);

            //рисуем минутную
            drawArrowSymmetricallyFourPoint(canvas, CLOCK_M_CENTER_RADIUS, CLOCK_M_S_INHER, center, time.minute * 6, mMinuteBitmap, mMinutePaint);

            //рисуем секунднуб
            drawArrowSymmetricallyOnePoint(canvas, CLOCK_S_CENTER_RADIUS, CLOCK_S_S_INHER, center, time.second * 6, mSecondBitmap, mSecondPaint);
        }else{
            // на фоне сам циферблат, стрелки, хорнограф и тридцарт компас. Все это рисуем.
            drawBackground(canvas, ambientBackgroundBitmap);

            // после рисуем дату
            drawData(canvas, time);

            // вызываем для отрисовки компаса метод отрисовки направленой карнки
            drawArrowSymmetricallyOnePoint(canvas, HRONOGRAPH_CENTER_RADIUS, WICHES_TAIL_INHER, compass, compasDegrees, ambientCompassBitmap, mCompassPaint);

            // рисуем стрелки хроно на фоне циферблата
            drawArrowSymmetricallyOnePoint(canvas, HRONOGRAPH_S_CENTER_RADIUS, HRONOGRAPH_INHER, hronograph, time.minute * 12, ambientArrowBitmap,mArrowPaint);

            //рисуем чатсовую
            drawArrowSymmetricallyFourPoint(canvas, CLOCK_H_CENTER_RADIUS, CLOCK_H_S_INHER, center, time.hour * 360 / 12 + time.minute/2f, ambientHourBitmap, mHourPaint);

            //рисуем минутную
            drawArrowSymmetricallyFourPoint(canvas, CLOCK_M_CENTER_RADIUS, CLOCK_M_S_INHER, center, time.minute * 6, ambientMinuteBitmap, mMinutePaint);
        }
    }

    /**
     * Draws the day number, month name and weekday as three lines centered on x = 229 units, with
     * baselines at 148, 166 and 184 units, 18 apart. On a 320 screen these are pixel values as
     * written.
     */
    private void drawData(Canvas canvas, WatchFaceTime time){
        // The mode is read once so that all three lines use the same color pair.
        boolean ifInteractiveMod = getWatchFaceService().getCurrentMode() == WatchMode.INTERACTIVE;
        // настраиваем цвета и втавляем дату

        // день числом красим в цвет 255, 255, 255
        if(ifInteractiveMod){
            dataPaint.setColor(COLOR_DAY);
        }else{
            dataPaint.setColor(AMBIENT_COLOR_DAY);
        }

        // Subtracting half the measured width centers the text, so a 20-pixel-wide "14" at x 229
        // starts at 219.
        canvas.drawText("" + time.monthDay, convertDimensions(229) - dataPaint.measureText("" + time.monthDay) / 2f, convertDimensions(148), dataPaint);

        // месяц красим в цвет 242, 66, 53
        if (ifInteractiveMod) {
            dataPaint.setColor(COLOR_MONTH);
        } else {
            dataPaint.setColor(AMBIENT_COLOR_MONTH);
        }
        // months is indexed directly by time.month, so the array order must follow that field's
        // numbering; days likewise follows time.weekDay.
        canvas.drawText(months[time.month], convertDimensions(229) - dataPaint.measureText(months[time.month]) / 2f, convertDimensions(166), dataPaint);

        // день недели красим в цвет 255, 255, 255
        if(ifInteractiveMod){
            dataPaint.setColor(COLOR_DAY);
        }else{
            dataPaint.setColor(AMBIENT_COLOR_DAY);
        }
        canvas.drawText(days[time.weekDay], convertDimensions(229) - dataPaint.measureText(days[time.weekDay]) / 2f, convertDimensions(184), dataPaint);
    }

    private void drawBackground (Canvas canvas, Bitmap mBackgroundBitmap) {
        // Black is fully opaque, so the paint does not fade the bitmap. The bitmap is drawn
        // unscaled at the top-left corner, so it must already match the screen size.
        mBackground.setColor(Color.BLACK);
        canvas.drawBitmap(mBackgroundBitmap, 0, 0, mBackground);
    }

    /**
     * Отрисовка картинки одной точки
     *
     * @param canvas              незаменимое полотно
     * @param arrowCenterX        координата центра X
     * @param arrowCenterY        координата центра Y
     * @param center              точка вращения
     * @param fi                  угол
     * @param mArrowBitmap        сам биткарт
     * @param mArrowPaint         краска
     */
    private void drawArrowSymmetricallyOnePoint(Canvas canvas, float arrowCenterX, float arrowCenterY, PointF center, float fi, Bitmap mArrowBitmap, Paint mArrowPaint){
        // save and restore bracket the rotation so that it does not carry over to later draws on
        // the same canvas.
        canvas.save();
        // The rotation pivots half a pixel past the center point; the four-point variant below
        // differs only by using a full pixel.
        canvas.rotate(fi, center.x + 0.5f, center.y + 0.5f);
        // Placing the top-left corner at the center minus the offsets puts bitmap pixel
        // (arrowCenterX, arrowCenterY) on the pivot, so the hand spins about that point.
        canvas.drawBitmap(mArrowBitmap, center.x - arrowCenterX, center.y - arrowCenterY, mArrowPaint);
        canvas.restore();
    }

    /**
     * Отрисовка картинки четырех точек
     * @param canvas              незаменимое полотно
     * @param arrowCenterX        координата центра X
     * @param arrowCenterY        координата центра Y
     * @param center              точка вращения
     * @param fi                  угол
     * @param mArrowBitmap        сам биткарт
     * @param mArrowPaint         краска
     */
    private void drawArrowSymmetricallyFourPoint(Canvas canvas, float arrowCenterX, float arrowCenterY, PointF center, float fi, Bitmap mArrowBitmap, Paint mArrowPaint){
        canvas.save();
        // The pivot moves a whole pixel here instead of half a pixel; everything else matches the
        // one-point variant.
        canvas.rotate(fi, center.x + 1, center.y + 1);
        canvas.drawBitmap(mArrowBitmap, center.x - arrowCenterX, center.y-arrowCenterY, mArrowPaint);
        canvas.restore();
    }

    /**
     * Subclasses decode their images with the options built in initResources. initBitmaps calls
     * each getter once, except getArrowBitmap, which it calls twice.
     */
    public abstract Bitmap getBackgroundBitmap(Resources resources, BitmapFactory.Options opts);

    public abstract Bitmap getArrowBitmap(Resources resources, BitmapFactory.Options opts);

    public abstract Bitmap getMinuteBitmap(Resources resources, BitmapFactory.Options opts);

    public abstract Bitmap getSecondBitmap(Resources resources, BitmapFactory.Options opts);

    public abstract Bitmap getHourBitmap(Resources resources, BitmapFactory.Options opts);

    public abstract Bitmap getCompasBitmap(Resources resources, BitmapFactory.Options opts);
}
