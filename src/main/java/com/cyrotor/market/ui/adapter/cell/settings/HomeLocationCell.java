/*
 * Shows the stored home location's description in a text field and, on tap, opens a
 * LocationAutoCompleteDialog to pick a new one. The chosen Location's fields are copied one by one
 * into the cell's HomeLocation model. The text field is then refreshed and a
 * HomeLocationChangedEvent carrying the updated model is posted on the default EventBus.
 */
package com.cyrotor.market.ui.adapter.cell.settings;

import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrotor.market.R;
import com.cyrotor.market.event.HomeLocationChangedEvent;
import com.cyrotor.market.model.Location;
import com.cyrotor.market.model.setting.util.HomeLocation;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.adapter.list.AbstractCell;
import com.cyrotor.market.ui.view.dialog.LocationAutoCompleteDialog;

import de.greenrobot.event.EventBus;

@Layout(R.layout.adapter_item_settings_home_location)
public class HomeLocationCell extends AbstractCell<HomeLocation> {

    @InjectView(R.id.tv_location)
    AutoCompleteTextView etLocation;

    public HomeLocationCell(View itemView) {
        super(itemView);
    }

    @Override
    public void prepareForReuse() {

    }

    @Override
    protected void syncUIStateWithModel() {
        etLocation.setText(getModelObject().getDescription());
    }

    @OnClick(R.id.tv_location)
    public void onClickFloatButton(View view) {
        // A new dialog is built on every click and handed the value from timeZoneApi.get().
        LocationAutoCompleteDialog autoCompleteDialog = new LocationAutoCompleteDialog(timeZoneApi.get());
        autoCompleteDialog.setFullLocation(true);
        autoCompleteDialog.show(view.getContext(), getModelObject(), (Location location) -> {
            // The model is changed in place rather than replaced, so every holder of this
            // HomeLocation sees the new values. Each field is copied so no part of the old
            // location remains.
            getModelObject().setLon(location.getLon());
            getModelObject().setLat(location.getLat());
            getModelObject().setDescription(location.getDescription());
            getModelObject().setAs(location.getAs());
            getModelObject().setCity(location.getCity());
            getModelObject().setCountry(location.getCountry());
            getModelObject().setCountryCode(location.getCountryCode());
            getModelObject().setOrg(location.getOrg());
            getModelObject().setPlaceId(location.getPlaceId());
            getModelObject().setRegionName(location.getRegionName());
            getModelObject().setStatus(location.getStatus());
            getModelObject().setTimezone(location.getTimezone());
            etLocation.setText(location.getDescription());
            // Posting comes after the model and text are updated, so subscribers read the new
            // location.
            EventBus.getDefault().post(new HomeLocationChangedEvent(getModelObject()));
        });
    }
}
