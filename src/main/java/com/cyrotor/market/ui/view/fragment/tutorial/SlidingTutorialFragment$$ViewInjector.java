/*
 * Binds the single tutorial page's icon view and its title and instruction text views by id into
 * the fragment's fields. Each lookup throws if its id is missing from the layout, and reset clears
 * the same three fields.
 */
package com.cyrotor.market.ui.view.fragment.tutorial;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrotor.market.R;

public class SlidingTutorialFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.cyrotor.market.ui.view.fragment.tutorial.SlidingTutorialFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_tutor, "field 'image_tutor'");
    target.image_tutor = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'textViewTitle'");
    target.textViewTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.instruction, "field 'textViewInstruction'");
    target.textViewInstruction = (android.widget.TextView) view;
  }

  public static void reset(com.cyrotor.market.ui.view.fragment.tutorial.SlidingTutorialFragment target) {
    target.image_tutor = null;
    target.textViewTitle = null;
    target.textViewInstruction = null;
  }
}
