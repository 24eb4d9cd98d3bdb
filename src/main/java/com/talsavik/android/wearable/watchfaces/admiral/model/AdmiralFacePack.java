/*
 * Builds and loads the asset set for one Admiral face: hand bitmaps, two weather icon sets,
 * weekday labels and a background, all sized against a 400 by 400 design and the watch size given
 * to the constructor. The constructor only creates the parts and sets their dimensions. init then
 * loads files from subfolders of one base path, and getAllResources gathers the paths every part
 * asked for. setAmbient must be called before init to skip the second hand, since the constructor
 * always passes false.
 */
package com.talsavik.android.wearable.watchfaces.admiral.model;

import android.content.res.AssetManager;

import com.talsavik.android.wearable.resource.BackgroundResource;
import com.talsavik.android.wearable.resource.ResourcePack;

import java.util.HashSet;
import java.util.Set;

public class AdmiralFacePack implements ResourcePack {
  /**
   * Design width and height handed to every part's setupDimensions as the reference size.
   */
  public static final int SIZE_DESIGN = 400;


  private ArrowsResource arrows;
  private WeatherBitmap activeWeather;
  private WeatherBitmap pasiveWeather;
  private DeysBitmap days;
  private BackgroundResource background;

  /**
   * Read only by init, so it stays false for loading unless setAmbient runs first.
   */
  private boolean isAmbient = false;

  public AdmiralFacePack(int widthWatch, int heightWatch, boolean isRound, AssetManager assetsRecourse) {
    arrows = new ArrowsResource(assetsRecourse, isRound);
    arrows.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);
    arrows.setAmbient(isAmbient);


    activeWeather = new WeatherBitmap(assetsRecourse, isRound);
    activeWeather.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);

    pasiveWeather = new WeatherBitmap(assetsRecourse, isRound);
    pasiveWeather.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);


    days = new DeysBitmap(assetsRecourse, isRound);
    days.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);

    background = new BackgroundResource(assetsRecourse, isRound);
    background.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);

  }


  /**
   * Each part reads from its own subfolder, e.g. base x gives x/arrows, x/weather/pasive and
   * x/weather/active, while the background reads straight from x itself.
   */
  public void init(String wayToFiles) {
    arrows.setAmbient(isAmbient);
    arrows.init(wayToFiles + "/arrows");
    pasiveWeather.init(wayToFiles + "/weather/pasive");
    activeWeather.init(wayToFiles + "/weather/active");
    days.init(wayToFiles + "/days");
    background.init(wayToFiles);
  }

  public ArrowsResource getArrows() {
    return arrows;
  }

  public WeatherBitmap getActiveWeather() {
    return activeWeather;
  }

  public WeatherBitmap getPasiveWeather() {
    return pasiveWeather;
  }

  public DeysBitmap getDays() {
    return days;
  }

  public BackgroundResource getBackground() {
    return background;
  }

  public void setAmbient(boolean ambient) {
    isAmbient = ambient;
  }

  @Override
  public Set<String> getAllResources() {
    // The HashSet drops any path requested by more than one part.
    Set<String> strings = new HashSet<>();
    strings.addAll(arrows.getAllRequestedPaths());
    strings.addAll(activeWeather.getAllRequestedPaths());
    strings.addAll(pasiveWeather.getAllRequestedPaths());
    strings.addAll(days.getAllRequestedPaths());
    strings.addAll(background.getAllRequestedPaths());
    return strings;
  }
}
