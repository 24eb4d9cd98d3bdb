/*
 * Draws an analog face with a moon hand, a background, weekday and month-day text, then hour and
 * minute hands, choosing an ambient or a normal asset pack by mode. initResources must run first:
 * it loads both packs, the font, the weekday names and the pivot points, all converted from a
 * 400-wide design to the screen width. Each frame drawWatchFace reads the shared time object and
 * paints in a fixed order, so later layers cover earlier ones.
 */
package com.talsavik.android.wearable.watchfaces.admiral_porthole;

import android.content.res.AssetManager;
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
import com.talsavik.android.wearable.watchfaces.admiral_porthole.model.GenesisResourcePack;
import com.cyrotor.market.R;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.util.TimeUtil;

public class AdmiralPortholeFace extends IWatchFace<GenesisResourcePack> {

  /**
   * Milliseconds between interactive redraws, about 30 frames per second.
   */
  private static final long CONTINUOUS_UPDATE_RATE = 33;
  public static final int SIZE_DESIGN = 400;


  public static final int INTERACTIVE_COLOR_MONTH_DAY = Color.parseColor("#000000");

  /**
   * Both packs stay null until initResources, so getAllResourceMods returns nulls before that.
   */
  GenesisResourcePack ambientRes;
  GenesisResourcePack standartRes;


  protected AssetManager assetsResource;
  String[] days;

  private WatchFaceTime time;
  Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  Paint mBackground = new Paint(Paint.FILTER_BITMAP_FLAG);

  PointF centerMoon = new PointF(0, 0);
  PointF centerWeekDay = new PointF(0, 0);
  PointF centerMonthDay = new PointF(0, 0);

  public AdmiralPortholeFace(MarketFaceService vectoroidFaceService) {
    super(vectoroidFaceService);
  }


  @Override
  protected GenesisResourcePack[] getAllResourceMods() {
    return new GenesisResourcePack[]{standartRes, ambientRes};
  }

  @Override
  protected void initResources() {
    assetsResource = getWatchFaceService().getAssets();

    ambientRes = new GenesisResourcePack(width(), height(), isRound, assetsResource);
    // The mode name is appended directly, with no slash added here.
    ambientRes.init(getAssetDir() + "ambient");

    standartRes = new GenesisResourcePack(width(), height(), isRound, assetsResource);
    standartRes.init(getAssetDir() + "normal");

    Typeface font = ResourceItem.getFont(getAssetDir()+"font/palab.ttf");
    dataPaint.setTypeface(font);

    days = getWatchFaceService().getResources().getStringArray(R.array.days);
    // Design coordinates become pixels through convertDimensions, e.g. on a 320 px wide screen the
    // hand pivot at y 162 lands at 129.6.
    center.set(width() * 0.5f, convertDimensions(162));//center
    centerMoon.set(width() * 0.5f, convertDimensions(318));
    centerWeekDay.set(convertDimensions(64f), convertDimensions(300f));
    centerMonthDay.set(convertDimensions(335f), convertDimensions(300f));

    time = getWatchFaceService().getTime();

  }

  @Override
  public long getInteractiveModeUpdateRate() {
    return CONTINUOUS_UPDATE_RATE;
  }

  @Override
  protected GenesisResourcePack getCurrentResourceMod() {
    return (isInteractive ? standartRes : ambientRes);
  }

  @Override
  protected void drawWatchFace(Canvas canvas, GenesisResourcePack res) {

    // Drawn before the background, so the background is painted over the moon hand and only the
    // parts it leaves uncovered stay visible. The angle grows 6.2 degrees per MoonDayUtils value,
    // offset by 90 and negated, e.g. a value of 10 gives -152.
    drawArrow(canvas,
            centerMoon,
            -(90f + (MoonDayUtils.get(time) * 6.2f)),
            res.getArrows().getMoon());

    drawBackground(canvas, res.getBackground());

    // Both text lines use the same black in either mode.
    drawData(canvas, INTERACTIVE_COLOR_MONTH_DAY);

    // The hands come last, so they sit above the text and the background.
    drawArrow(canvas,
            center,
            TimeUtil.getHourDegrees(time),
            res.getArrows().getHour());


    drawArrow(canvas,
            center,
            TimeUtil.getMinuteDegrees(time),
            res.getArrows().getMinute());

  }

  /**
   * The weekday text indexes days by time.weekDay, so the string array needs an entry for every
   * weekday value; sizes 13 and 20 are design units scaled by screen width.
   */
  private void drawData(Canvas canvas, int color) {

      dataPaint.setColor(color);
    dataPaint.setTextSize(convertDimensions(13));
    drawText(canvas,
            days[time.weekDay],
            0f,
            centerWeekDay,
            dataPaint);
    dataPaint.setTextSize(convertDimensions(20));
    drawText(canvas,
            "" + (time.monthDay),
            0f,
            centerMonthDay,
            dataPaint);
  }


  private void drawBackground(Canvas canvas, Bitmap mBackgroundBitmap) {
    canvas.drawBitmap(mBackgroundBitmap, 0, 0, mBackground);
  }

  /**
   * Scales by width only, e.g. 300 on a 320 px screen gives 240; height is not used.
   */
  protected float convertDimensions(float value) {
    return (getWatchFaceService().getWidth() * value) / (float) SIZE_DESIGN;
  }
}
