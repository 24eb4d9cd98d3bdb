/*
 * Loads the hour and minute hand bitmaps, plus the second hand outside ambient mode, from one
 * folder and hands them out to the face.
 */
package com.talsavik.android.wearable.watchfaces.admiral.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class ArrowsResource extends ResourceItem{

  private Bitmap second, hour, minute;
  private boolean isAmbient = false;
  public ArrowsResource(AssetManager assetManager, boolean isRound) {
    super(assetManager, isRound);
  }

  public void init(String wayToFiles) {
    hour = createBitmapFromFile(wayToFiles + "/hour.png");
    minute = createBitmapFromFile(wayToFiles + "/minute.png");
    // In ambient mode the second-hand file is skipped, so getSecond returns null unless an earlier
    // non-ambient init already set it.
    if( !isAmbient ) {
      second = createBitmapFromFile(wayToFiles + "/second.png");
    }
  }

  /**
   * Only affects the next init call; bitmaps already loaded are kept.
   */
  public void setAmbient(boolean ambient) {
    isAmbient = ambient;
  }

  public Bitmap getSecond() {
    return second;
  }

  public Bitmap getMinute() {
    return minute;
  }

  public Bitmap getHour() {
    return hour;
  }
}
