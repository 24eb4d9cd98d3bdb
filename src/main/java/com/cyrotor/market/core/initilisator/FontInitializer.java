package com.cyrotor.market.core.initilisator;

import android.app.Application;
import android.graphics.Typeface;

/**
 * Loads the app's typefaces from assets once, for the views that set them.
 */
public class FontInitializer implements AppInitializer {

    public static Typeface ROBOTO_MEDIUM;
    public static Typeface ROBOTO_BOLD;

    @Override
    public void initialize(Application context) {
        ROBOTO_MEDIUM = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        ROBOTO_BOLD = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
    }
}
