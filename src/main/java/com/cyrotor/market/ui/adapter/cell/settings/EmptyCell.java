/*
 * A cell with no model binding, tied to the credits-information layout by its Layout annotation,
 * whose reuse and model-sync hooks do nothing.
 */
package com.cyrotor.market.ui.adapter.cell.settings;

import android.view.View;

import com.cyrotor.market.R;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.adapter.list.AbstractCell;

@Layout(R.layout.adapter_item_credits_information)
public class EmptyCell extends AbstractCell<Object> {

    public EmptyCell(View itemView) {
        super(itemView);
    }

    @Override
    public void prepareForReuse() {

    }

    @Override
    protected void syncUIStateWithModel() {

    }

}
