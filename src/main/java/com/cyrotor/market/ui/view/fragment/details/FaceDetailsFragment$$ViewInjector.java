/*
 * Binds FaceDetailsFragment's view fields to views looked up by ID in the given source, and undoes
 * that binding. inject looks up each required view in turn, casts it to the field's widget type
 * and stores it on the target. For four of the views it also attaches a click listener that calls
 * the matching fragment handler. reset clears every field that inject sets, so the fragment stops
 * holding views after its layout is gone.
 */
package com.cyrotor.market.ui.view.fragment.details;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrotor.market.R;

/**
 * Holds only static methods, so it keeps no state of its own; all results go into the target
 * fragment's fields.
 */
public class FaceDetailsFragment$$ViewInjector {
  /**
   * The source is whatever the finder searches, such as a root view. Every lookup is required, so
   * a layout that lacks any of these IDs makes the call fail partway through, and fields after
   * that point stay unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.cyrotor.market.ui.view.fragment.details.FaceDetailsFragment target, Object source) {
    View view;
    // The description string names the field, and the handler method where there is one, so a
    // failure points at the right declaration.
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = (android.widget.ProgressBar) view;
    view = finder.findRequiredView(source, R.id.btn_consume, "field 'btnConsume' and method 'onClickBtnConsume'");
    target.btnConsume = (android.widget.Button) view;
    // A debouncing listener merges rapid repeat taps, so a double tap on consume does not start
    // two requests.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The listener captures the final target, so the click always reaches the fragment
          // instance that was injected.
          target.onClickBtnConsume(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_details_name, "field 'name'");
    target.name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_details_description, "field 'description'");
    target.description = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.promo, "field 'promo'");
    target.promo = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_details_price, "field 'price'");
    target.price = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.about_watch, "field 'about_watch'");
    target.about_watch = (android.widget.TextView) view;
    // The floating button both fills a field and forwards taps to onClickFloatButton, which starts
    // the main action for the face.
    view = finder.findRequiredView(source, R.id.buttonFloat, "field 'buttonFloat' and method 'onClickFloatButton'");
    target.buttonFloat = (android.support.design.widget.FloatingActionButton) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickFloatButton(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.indicator_details, "field 'mIndicator'");
    target.mIndicator = (com.viewpagerindicator.CirclePageIndicator) view;
    // The two arrow listeners move the pager one page back or forward.
    view = finder.findRequiredView(source, R.id.left_arrow, "field 'leftArrow' and method 'onClickLeftArrow'");
    target.leftArrow = (android.widget.ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickLeftArrow(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.right_arrow, "field 'rightArrow' and method 'onClickRightArrow'");
    target.rightArrow = (android.widget.ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickRightArrow(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = (android.support.v4.view.ViewPager) view;
    view = finder.findRequiredView(source, R.id.dt_large_rating, "field 'largeRating'");
    target.largeRating = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.dt_number_voted, "field 'numberVoted'");
    target.numberVoted = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.dt_rating_bar_big, "field 'ratingBarBig'");
    target.ratingBarBig = (android.widget.RatingBar) view;
    view = finder.findRequiredView(source, R.id.dt_rating_bar_small, "field 'ratingBarSmall'");
    target.ratingBarSmall = (android.widget.RatingBar) view;
    // These five bars hold, in order, the share of votes for ratings one to five.
    view = finder.findRequiredView(source, R.id.dt_rating_1, "field 'ratings1'");
    target.ratings1 = (android.widget.ProgressBar) view;
    view = finder.findRequiredView(source, R.id.dt_rating_2, "field 'ratings2'");
    target.ratings2 = (android.widget.ProgressBar) view;
    view = finder.findRequiredView(source, R.id.dt_rating_3, "field 'ratings3'");
    target.ratings3 = (android.widget.ProgressBar) view;
    view = finder.findRequiredView(source, R.id.dt_rating_4, "field 'ratings4'");
    target.ratings4 = (android.widget.ProgressBar) view;
    view = finder.findRequiredView(source, R.id.dt_rating_5, "field 'ratings5'");
    target.ratings5 = (android.widget.ProgressBar) view;
  }

  /**
   * Must list the same fields as inject; a field left out here would keep its view reference after
   * the reset.
   */
  public static void reset(com.cyrotor.market.ui.view.fragment.details.FaceDetailsFragment target) {
    target.pb = null;
    target.btnConsume = null;
    target.name = null;
    target.description = null;
    target.promo = null;
    target.price = null;
    target.about_watch = null;
    target.buttonFloat = null;
    target.mIndicator = null;
    target.leftArrow = null;
    target.rightArrow = null;
    target.mPager = null;
    target.largeRating = null;
    target.numberVoted = null;
    target.ratingBarBig = null;
    target.ratingBarSmall = null;
    target.ratings1 = null;
    target.ratings2 = null;
    target.ratings3 = null;
    target.ratings4 = null;
    target.ratings5 = null;
  }
}
