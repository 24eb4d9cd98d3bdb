/*
 * Binds the home-location cell's single location field from the source. A click on that field
 * calls onClickFloatButton through a DebouncingOnClickListener, and reset sets the field back to
 * null.
 */
package com.cyrotor.market.ui.adapter.cell.settings;

import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrotor.market.R;

public class HomeLocationCell$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.cyrotor.market.ui.adapter.cell.settings.HomeLocationCell target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_location, "field 'etLocation' and method 'onClickFloatButton'");
        target.etLocation = (AutoCompleteTextView) view;
        // Debouncing drops a click that arrives right after one already handled, so a quick double
        // tap does not open two dialogs.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                        View p0
                    ) {
                        target.onClickFloatButton(p0);
                    }
                });
    }
    
    public static void reset(com.cyrotor.market.ui.adapter.cell.settings.HomeLocationCell target) {
        target.etLocation = null;
    }
}
