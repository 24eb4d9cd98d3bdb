/*
 * Adds nothing to TabLayout; with only the (Context, AttributeSet) constructor it can only be
 * built with attributes, as layout inflation does.
 */
package com.cyrotor.market.ui.view.custom;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
