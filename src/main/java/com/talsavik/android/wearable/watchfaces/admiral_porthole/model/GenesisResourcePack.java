/*
 * Groups the hand bitmaps and the background for one display mode, sizing both against a 400 by
 * 400 design on creation and loading them from one mode folder in init. The face builds one pack
 * per mode and asks getAllResources for the union of file paths both parts requested.
 */
package com.talsavik.android.wearable.watchfaces.admiral_porthole.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourcePack;

import java.util.HashSet;
import java.util.Set;

public class GenesisResourcePack implements ResourcePack {
  public static final int SIZE_DESIGN = 400;

  private ArrowsResource arrows;
  private BackgroundResource background;


  public GenesisResourcePack(int widthWatch, int heightWatch, boolean isRound, AssetManager assetsRecourse) {
    arrows = new ArrowsResource(assetsRecourse, isRound);
    arrows.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);

    background = new BackgroundResource(assetsRecourse, isRound);
    background.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);
  }


  /**
   * Hands come from weyToMod/arrows while bg.png sits directly in weyToMod, e.g.
   * ambient/arrows/hour.png next to ambient/bg.png.
   */
  public void init(String weyToMod) {
    arrows.init(weyToMod + "/arrows");
    background.init(weyToMod);
  }

  public ArrowsResource getArrows() {
    return arrows;
  }

  /**
   * Unwraps the bitmap so callers can draw it directly; null until init.
   */
  public Bitmap getBackground() {
    return background.get();
  }

  @Override
  public Set<String> getAllResources() {
    Set<String> strings = new HashSet<>();
    strings.addAll(arrows.getAllRequestedPaths());
    strings.addAll(background.getAllRequestedPaths());
    return strings;
  }
}
