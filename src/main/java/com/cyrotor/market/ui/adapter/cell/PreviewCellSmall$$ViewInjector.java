/*
 * Binds the preview image and card to their fields and forwards debounced taps on button_push to
 * onCleackPush; reset clears the two fields.
 */
package com.cyrotor.market.ui.adapter.cell;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrotor.market.R;

public class PreviewCellSmall$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PreviewCellSmall target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_face, "field 'ivFace'");
    target.ivFace = (ImageView) view;
    view = finder.findRequiredView(source, R.id.vg_cell_parent_small, "field 'cardCell'");
    target.cardCell = (CardView) view;
    // The push button is looked up only to attach its listener, so it has no field and reset does
    // not touch it.
    view = finder.findRequiredView(source, R.id.button_push, "method 'onCleackPush'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCleackPush(p0);
        }
      });
  }

  public static void reset(PreviewCellSmall target) {
    target.ivFace = null;
    target.cardCell = null;
  }
}
