/*
 * Binds the views of an additional-settings cell. inject looks up each required view by id in the
 * source and casts it into the matching field of the target cell. It also hooks the activation
 * switch so that each toggle calls the cell's changed method with the new checked state. reset
 * sets the same six fields back to null, so the cell may only touch its views between inject and
 * reset.
 */
package com.cyrotor.market.ui.adapter.cell.settings;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.market.R;

public class AdditionalSettingsCell$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.cyrotor.market.ui.adapter.cell.settings.AdditionalSettingsCell target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the quoted
        // text names the field in that failure message.
        view = finder.findRequiredView(source, R.id.cell_layaut, "field 'linearLayout'");
        target.linearLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.drag_vertical, "field 'drag'");
        target.drag = (ImageView) view;
        view = finder.findRequiredView(source, R.id.switch_activate, "field 'aSwitch' and method 'changed'");
        target.aSwitch = (SwitchCompat) view;//noinspection all
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.changed(p1);
        }
      });
        view = finder.findRequiredView(source, R.id.active_text, "field 'activeText'");
        target.activeText = (TextView) view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) view;
        view = finder.findRequiredView(source, R.id.arrow_expand, "field 'arrowExpand'");
        target.arrowExpand = (CheckBox) view;
    }
    
    public static void reset(com.cyrotor.market.ui.adapter.cell.settings.AdditionalSettingsCell target) {
        target.linearLayout = null;
        target.drag = null;
        target.aSwitch = null;
        target.activeText = null;
        target.title = null;
        target.arrowExpand = null;
    }
}
