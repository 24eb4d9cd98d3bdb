/*
 * Binds the tutorial pager fragment's indicator, pager and two text buttons by id into its fields,
 * and routes taps on the two buttons to its click handlers. reset clears the same four fields so
 * the fragment keeps no view references once its views are gone.
 */
package com.cyrotor.market.ui.view.fragment.tutorial;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrotor.market.R;

public class ParentTutorialFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyrotor.market.ui.view.fragment.tutorial.ParentTutorialFragment target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = (com.viewpagerindicator.CirclePageIndicator) view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = (android.support.v4.view.ViewPager) view;
    view = finder.findRequiredView(source, R.id.next_text_view, "field 'next' and method 'nextOnClick'");
    target.next = (android.widget.TextView) view;
    // The debouncing listener ignores a second tap that lands before the first one has been
    // handled, so one quick double tap cannot advance two pages.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.nextOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.skip_text_view, "field 'nextSkip' and method 'skipOnClick'");
    target.nextSkip = (android.widget.TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.skipOnClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the fields that inject assigned; the click listeners stay attached to the views
   * themselves.
   */
  public static void reset(com.cyrotor.market.ui.view.fragment.tutorial.ParentTutorialFragment target) {
    target.mIndicator = null;
    target.mPager = null;
    target.next = null;
    target.nextSkip = null;
  }
}
