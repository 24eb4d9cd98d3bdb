/*
 * Loads a single bg.png from the given folder and returns it as the face background.
 */
package com.talsavik.android.wearable.watchfaces.admiral_porthole.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class BackgroundResource extends ResourceItem{
  private Bitmap bg;
  public BackgroundResource(AssetManager assetManager, boolean isRound) {
    super(assetManager, isRound);
  }

  public void init(String wayToFiles) {
    bg = createBitmapFromFile(wayToFiles + "/bg.png");
  }

  /**
   * Null until init has run.
   */
  public Bitmap get() {
    return bg;
  }
}
