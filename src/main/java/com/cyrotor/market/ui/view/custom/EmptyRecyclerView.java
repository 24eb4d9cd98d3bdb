/*
 * Adds nothing to RecyclerView; with only the (Context, AttributeSet) constructor it can only be
 * built with attributes, as layout inflation does.
 */
package com.cyrotor.market.ui.view.custom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class EmptyRecyclerView extends RecyclerView {

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
