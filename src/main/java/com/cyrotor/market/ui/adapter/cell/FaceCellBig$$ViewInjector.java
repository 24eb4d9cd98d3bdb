/*
 * Binds every view FaceCellBig uses to its field by looking it up by id in source and casting it
 * to the field's widget type. It also forwards taps on the buy button and on the card root to the
 * cell's action methods. inject must run before any cell code touches these fields, and reset
 * nulls the same ten fields so the cell lets go of its views.
 */
package com.cyrotor.market.ui.adapter.cell;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrotor.market.R;

public class FaceCellBig$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FaceCellBig target, Object source) {
    View view;
    // findRequiredView fails with the description text when the id is missing from source, so each
    // id here must exist in the big cell layout; the cast after it throws if the layout's widget
    // type differs from the field.
    view = finder.findRequiredView(source, R.id.iv_face, "field 'ivFace'");
    target.ivFace = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_rating_no_active, "field 'tvRatingNoActive'");
    target.tvRatingNoActive = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.tv_rating_active, "field 'tvRatingActive'");
    target.tvRatingActive = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.tv_cost, "field 'tvCost'");
    target.tvCost = (TextView) view;
    view = finder.findRequiredView(source, R.id.button_buy_now, "field 'buttonBuyNow' and method 'actionBuyNow'");
    target.buttonBuyNow = (Button) view;
    // The debouncing listener drops a tap that follows another too closely, so a quick double tap
    // on buy produces a single actionBuyNow call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.actionBuyNow(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.circle_cell_big, "field 'circle'");
    target.circle = (LinearLayout) view;
    // One lookup serves both the field and the click listener, so the card root gets its own
    // forwarding listener, to actionOpenDetailsFromList.
    view = finder.findRequiredView(source, R.id.vg_cell_parent_big, "field 'cardCell' and method 'actionOpenDetailsFromList'");
    target.cardCell = (CardView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.actionOpenDetailsFromList(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bottomToolbar, "field 'bottomToolbar'");
    target.bottomToolbar = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.promo, "field 'promo'");
    target.promo = (TextView) view;
  }

  /**
   * Clears exactly the fields that inject assigned; a field added to inject but not here would
   * keep its view referenced.
   */
  public static void reset(FaceCellBig target) {
    target.ivFace = null;
    target.tvName = null;
    target.tvRatingNoActive = null;
    target.tvRatingActive = null;
    target.tvCost = null;
    target.buttonBuyNow = null;
    target.circle = null;
    target.cardCell = null;
    target.bottomToolbar = null;
    target.promo = null;
  }
}
