/*
 * Shows one credits entry. Once a model is bound, syncUIStateWithModel copies the description,
 * website and app version into the injected text views, applies the ROBOTO_MEDIUM typeface and
 * underlines the website text; a tap on the website opens a fixed address in a browser.
 */
package com.cyrotor.market.ui.adapter.cell;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrotor.market.R;
import com.cyrotor.market.core.initilisator.FontInitializer;
import com.cyrotor.market.model.ModelCredits;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.adapter.list.AbstractCell;

@Layout(R.layout.adapter_item_credits_information)
public class CellCreditsInformation
        extends AbstractCell<ModelCredits.CreditsInformation> {

    @InjectView(R.id.description)
    TextView description;

    @InjectView(R.id.title_desc)
    TextView title_desc;

    @InjectView(R.id.website)
    TextView website;

    @InjectView(R.id.title_web)
    TextView title_web;

    @InjectView(R.id.version_app)
    TextView version_app;

    public CellCreditsInformation(View view) {
        super(view);
    }

    @Override
    protected void syncUIStateWithModel() {
        ModelCredits.CreditsInformation information = getModelObject();
        description.setText(information.getDescription());
        website.setText(information.getWebsite());
        // Prefixes the version: for example, a value of 2.1 is shown as "ver. 2.1".
        version_app.setText("ver. " +information.getWersionApp());
        website.setTypeface(FontInitializer.ROBOTO_MEDIUM, Typeface.NORMAL);
        // ORing keeps the view's existing paint flags and adds underlining; binding the cell again
        // leaves the flag set only once.
        website.setPaintFlags(website.getPaintFlags() |Paint.UNDERLINE_TEXT_FLAG);
        description.setTypeface(FontInitializer.ROBOTO_MEDIUM, Typeface.NORMAL);
        version_app.setTypeface(FontInitializer.ROBOTO_MEDIUM, Typeface.NORMAL);
        title_web.setTypeface(FontInitializer.ROBOTO_MEDIUM, Typeface.NORMAL);
        title_desc.setTypeface(FontInitializer.ROBOTO_MEDIUM, Typeface.NORMAL);
    }

    /**
     * Nothing is cleared here because every view is fully rewritten on the next sync.
     */
    @Override
    public void prepareForReuse() {

    }

    /**
     * The address opened is fixed and does not use the model's website value; the clicked view's
     * context starts the activity.
     */
    @OnClick(R.id.website)
    public void openWebsite(View view){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.credits-site.example"));
        view.getContext().startActivity(browserIntent);
    }
}
