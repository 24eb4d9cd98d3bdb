/*
 * Renders a section heading in the credits list by copying the model's title into one text view
 * set in the ROBOTO_MEDIUM typeface.
 */
package com.cyrotor.market.ui.adapter.cell;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrotor.market.R;
import com.cyrotor.market.core.initilisator.FontInitializer;
import com.cyrotor.market.model.ModelCredits;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.adapter.list.AbstractCell;

@Layout(R.layout.adapter_item_title)
public class CreditTitleCell
        extends AbstractCell<ModelCredits.Title> {

    @InjectView(R.id.textView_title)
    TextView title;

    public CreditTitleCell(View view) {
        super(view);
    }

    @Override
    protected void syncUIStateWithModel() {
        ModelCredits.Title model = getModelObject();
        title.setText(model.getTitle());
        title.setTypeface(FontInitializer.ROBOTO_MEDIUM, Typeface.NORMAL);
    }

    /**
     * Empty because the title and its typeface are set again on every sync.
     */
    @Override
    public void prepareForReuse() {
    }
}
