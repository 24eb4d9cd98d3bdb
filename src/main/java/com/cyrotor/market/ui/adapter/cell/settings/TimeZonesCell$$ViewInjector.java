/*
 * Binds the time-zone cell's views to its handlers. inject looks up seven views by id in the
 * source and stores the add-zone view in the cell's field. It attaches a debouncing click listener
 * to each of the seven views, and each listener calls the matching cell method. Three listeners go
 * to the remove buttons, three to the location text fields and one to the add button, and reset
 * clears the only stored field.
 */
package com.cyrotor.market.ui.adapter.cell.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrotor.market.R;

public class TimeZonesCell$$ViewInjector {
    /**
     * Each findRequiredView throws if the id is absent from the source, and the quoted description
     * goes into the error message, so a layout missing any of these seven ids fails at bind time
     * rather than on click.
     */
    public static void inject(ButterKnife.Finder finder, final com.cyrotor.market.ui.adapter.cell.settings.TimeZonesCell target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.add_zone_button, "field 'addTimeZoneButton' and method 'actionNewZone'");
        // The add-zone view is the only one kept in a field; the cast means a different widget
        // type under that id fails here with a ClassCastException.
        target.addTimeZoneButton = (TextView) view;
        // DebouncingOnClickListener suppresses a rapid repeat click, so a quick double tap runs
        // the handler once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.actionNewZone(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_location_button, "method 'onClickbutton'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClickbutton(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_location2_button, "method 'onClickbutton2'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClickbutton2(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_location3_button, "method 'onClickbutton3'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClickbutton3(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_location1, "method 'onClickFloatButton1'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClickFloatButton1(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_location2, "method 'onClickFloatButton2'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClickFloatButton2(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_location3, "method 'onClickFloatButton3'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClickFloatButton3(p0);
                    }
                });
    }

    /**
     * Only addTimeZoneButton is nulled because the other six views are wired only to listeners
     * here, not stored in cell fields.
     */
    public static void reset(com.cyrotor.market.ui.adapter.cell.settings.TimeZonesCell target) {
        target.addTimeZoneButton = null;
    }
}
