/*
 * Binds the feedback fragment's spinner and message EditText from the given source, failing if
 * either required view is missing, and clears both references on reset.
 */
package com.cyrotor.market.ui.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.cyrotor.market.R;

public class SendFeedbackFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyrotor.market.ui.view.fragment.SendFeedbackFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_message, "field 'message'");
    target.message = (EditText) view;
  }

  /**
   * Nulls the bound views so the fragment does not keep references to a destroyed view hierarchy.
   */
  public static void reset(com.cyrotor.market.ui.view.fragment.SendFeedbackFragment target) {
    target.spinner = null;
    target.message = null;
  }
}
