/*
 * Declares one callback that subclasses implement to react when a theme number becomes active.
 */
package com.talsavik.android.wearable.screens;

public abstract class ThemSlide {
    public abstract void onActiveTheme(int numberThem);
}
