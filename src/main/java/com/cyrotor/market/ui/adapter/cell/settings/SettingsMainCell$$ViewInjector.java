/*
 * Binds the settings cell's views to its fields and routes their events to its handler methods.
 * inject looks up each view by resource id in source through the ButterKnife Finder, casts it to
 * the field's widget type and stores it on the target. For checkable widgets it also installs a
 * checked-change listener that forwards the new state to one target method, while three buttons
 * get only click listeners. reset clears the stored view fields again but leaves the listeners on
 * the views.
 */
package com.cyrotor.market.ui.adapter.cell.settings;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.market.R;

public class SettingsMainCell$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so each listed id has to exist in source; the quoted text
   * names the field and method bound to that id and is what the Finder reports when the view is
   * missing. The single local view is reused, each value living only until the next lookup.
   */
  public static void inject(ButterKnife.Finder finder, final com.cyrotor.market.ui.adapter.cell.settings.SettingsMainCell target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_vibration, "field 'cbVibration' and method 'cbVibrationChanged'");
    // The cast fixes the widget type: if the layout gives this id a different class, the
    // assignment throws ClassCastException.
    target.cbVibration = (CheckBox) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          // Only the new checked state is forwarded; the button argument is dropped, so the
          // handler cannot tell which view fired and relies on being bound to exactly this one.
          target.cbVibrationChanged(p1);
        }
      });
    // Field-only bindings like this one get no listener; the cell attaches its own adapter and
    // item-click handler to this view later.
    view = finder.findRequiredView(source, R.id.tv_location, "field 'etLocation'");
    target.etLocation = (AutoCompleteTextView) view;
    view = finder.findRequiredView(source, R.id.tv_f, "field 'tvF'");
    target.tvF = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_c, "field 'tvC'");
    target.tvC = (TextView) view;
    // Each temperature button gets its own listener, so switching between them can call both
    // handlers, one with true and one with false.
    view = finder.findRequiredView(source, R.id.rb_f, "field 'rbF' and method 'rbFChanged'");
    target.rbF = (RadioButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.rbFChanged(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_c, "field 'rbC' and method 'rbCChanged'");
    target.rbC = (RadioButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.rbCChanged(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_location_auto, "field 'tvLocationAuto'");
    target.tvLocationAuto = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_locaton_manual, "field 'tvLocationManual'");
    target.tvLocationManual = (TextView) view;
    // rbLocAuto is the one handler here that the cell also uses to refresh the location text
    // field, and it acts on both true and false.
    view = finder.findRequiredView(source, R.id.rb_location_auto, "field 'rbLocationAuto' and method 'rbLocAuto'");
    target.rbLocationAuto = (RadioButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.rbLocAuto(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_location_manual, "field 'rbLocationManual' and method 'rbLocManual'");
    target.rbLocationManual = (RadioButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.rbLocManual(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_light, "field 'tvLight'");
    target.tvLight = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_dark, "field 'tvDark'");
    target.tvDark = (TextView) view;
    // Despite the isChecked names, these handlers receive the new state rather than returning it,
    // like the others.
    view = finder.findRequiredView(source, R.id.radio_button_light_theme, "field 'rbLightTheme' and method 'isCheckedLightTheme'");
    target.rbLightTheme = (RadioButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.isCheckedLightTheme(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.radio_button_dark_theme, "field 'rbDarkTheme' and method 'isCheckedDarkTheme'");
    target.rbDarkTheme = (RadioButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.isCheckedDarkTheme(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_24_hour, "field 'tv24Hour'");
    target.tv24Hour = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_12_hour, "field 'tv12Hour'");
    target.tv12Hour = (TextView) view;
    view = finder.findRequiredView(source, R.id.radio_button_24_hour, "field 'rb24Hour' and method 'isChecked24Hour'");
    target.rb24Hour = (RadioButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.isChecked24Hour(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.radio_button_12_hour, "field 'rb12Hour' and method 'isChecked12Hour'");
    target.rb12Hour = (RadioButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.isChecked12Hour(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_km, "field 'tvKm'");
    target.tvKm = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_mil, "field 'tvMil'");
    target.tvMil = (TextView) view;
    // The method name isCheckeKm is used exactly as the target declares it; renaming either side
    // alone breaks compilation.
    view = finder.findRequiredView(source, R.id.rb_km, "field 'rbKm' and method 'isCheckeKm'");
    target.rbKm = (RadioButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.isCheckeKm(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_mil, "field 'rbMil' and method 'isCheckedMile'");
    target.rbMil = (RadioButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.isCheckedMile(p1);
        }
      });
    // Click-only bindings store no field, so reset has nothing to clear for them; the view
    // reference is used just to attach the listener.
    view = finder.findRequiredView(source, R.id.last_weather_info_button, "method 'showWeatherClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // inside its debounce window, so a quick double tap opens one dialog rather than two.
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.showWeatherClick();
        }
      });
    view = finder.findRequiredView(source, R.id.last_info_button, "method 'showAllKeyClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.showAllKeyClick();
        }
      });
    view = finder.findRequiredView(source, R.id.last_fit_data_info_button, "method 'showFitDataClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.showFitDataClick();
        }
      });
  }

  /**
   * Nulls exactly the 22 fields that inject assigned; the views keep their listeners, which still
   * hold the target.
   */
  public static void reset(com.cyrotor.market.ui.adapter.cell.settings.SettingsMainCell target) {
    target.cbVibration = null;
    target.etLocation = null;
    target.tvF = null;
    target.tvC = null;
    target.rbF = null;
    target.rbC = null;
    target.tvLocationAuto = null;
    target.tvLocationManual = null;
    target.rbLocationAuto = null;
    target.rbLocationManual = null;
    target.tvLight = null;
    target.tvDark = null;
    target.rbLightTheme = null;
    target.rbDarkTheme = null;
    target.tv24Hour = null;
    target.tv12Hour = null;
    target.rb24Hour = null;
    target.rb12Hour = null;
    target.tvKm = null;
    target.tvMil = null;
    target.rbKm = null;
    target.rbMil = null;
  }
}
