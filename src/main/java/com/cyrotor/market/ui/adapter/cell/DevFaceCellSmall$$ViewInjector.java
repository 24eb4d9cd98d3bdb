/*
 * Wires the eight views of DevFaceCellSmall by id through ButterKnife's Finder and casts each one
 * to its field's type, so a view of another type fails with a ClassCastException. The whole card
 * becomes clickable, and a tap calls actionOpenDetailsFromGrid; reset nulls every bound field.
 */
package com.cyrotor.market.ui.adapter.cell;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrotor.market.R;

public class DevFaceCellSmall$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final DevFaceCellSmall target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.iv_face, "field 'ivFace'");
    target.ivFace = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_rating_no_active, "field 'tvRatingNoActive'");
    // Both rating bars are bound because the cell shows only one of them, depending on whether the
    // face is the active one.
    target.tvRatingNoActive = ((RatingBar)view);
    view = finder.findRequiredView(source, R.id.tv_rating_active, "field 'tvRatingActive'");
    target.tvRatingActive = ((RatingBar)view);
    view = finder.findRequiredView(source, R.id.tv_cost, "field 'tvCost'");
    target.tvCost = ((TextView)view);
    view = finder.findRequiredView(source, R.id.bottomToolbar, "field 'bottomToolbar'");
    target.bottomToolbar = ((FrameLayout)view);
    view = finder.findRequiredView(source, R.id.circle_cell_small, "field 'circle'");
    target.circle = ((LinearLayout)view);
    // The card is bound last and is the only view given a click listener; the debouncing listener
    // ignores a repeat tap that arrives before the first one is handled.
    view = finder.findRequiredView(source, R.id.vg_cell_parent_small, "field 'cardCell' and method 'actionOpenDetailsFromGrid'");
    target.cardCell = ((CardView)view);
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.actionOpenDetailsFromGrid(clickedView);
      }
    });
  }
  
  /**
   * Only the field references are cleared; the click listener stays on the card view.
   */
  public static void reset(DevFaceCellSmall target)
  {
    target.ivFace = null;
    target.tvName = null;
    target.tvRatingNoActive = null;
    target.tvRatingActive = null;
    target.tvCost = null;
    target.bottomToolbar = null;
    target.circle = null;
    target.cardCell = null;
  }
}
