/*
 * Shows a settings row with up to three location slots for time zones, backed by the model's
 * Location array. syncUIStateWithModel looks up each slot's text field and remove button into two
 * parallel arrays, then calls resetViews, which shows filled slots and hides empty ones. Removing
 * a slot, or picking a location in the dialog, writes the model array in place and posts a
 * LocationsTimeZoneEvent carrying that array on the default EventBus. It then updates the slot's
 * text. The add button reveals the first hidden slot and opens the dialog for it.
 */
package com.cyrotor.market.ui.adapter.cell.settings;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrotor.market.R;
import com.cyrotor.market.event.LocationsTimeZoneEvent;
import com.cyrotor.market.model.Location;
import com.cyrotor.market.model.setting.util.TimeZones;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.adapter.list.AbstractCell;
import com.cyrotor.market.ui.view.dialog.LocationAutoCompleteDialog;

import de.greenrobot.event.EventBus;

@Layout(R.layout.adapter_item_settings_time_zone_location)
public class TimeZonesCell extends AbstractCell<TimeZones> {

    @InjectView(R.id.add_zone_button)
    TextView addTimeZoneButton;

    /**
     * Parallel arrays indexed by slot 0..2, matching indices in the model's timezones array; they
     * stay null until syncUIStateWithModel fills them, so the click handlers depend on that having
     * run.
     */
    AutoCompleteTextView etLocations[] = new AutoCompleteTextView[3];
    ImageView etButtons[] = new ImageView[3];

    public TimeZonesCell(View itemView) {
        super(itemView);
    }

    @Override
    protected void syncUIStateWithModel() {
        etLocations[0] = ButterKnife.findById(itemView, R.id.tv_location1);
        etLocations[1] = ButterKnife.findById(itemView, R.id.tv_location2);
        etLocations[2] = ButterKnife.findById(itemView, R.id.tv_location3);
        etButtons[0] = ButterKnife.findById(itemView, R.id.tv_location_button);
        etButtons[1] = ButterKnife.findById(itemView, R.id.tv_location2_button);
        etButtons[2] = ButterKnife.findById(itemView, R.id.tv_location3_button);

        resetViews();
    }

    private void resetViews() {
        Location[] loc = getModelObject().getTimezones();
        // A null array is treated as three empty slots, so every field hides and the add button
        // shows.
        if (loc == null) {
            loc = new Location[3];
        }

        // Hidden first, then re-shown by any empty slot, so it ends visible exactly when some slot
        // is null; for [A, null, B], slots 0 and 2 show their descriptions, slot 1 hides, and the
        // add button shows.
        addTimeZoneButton.setVisibility(View.GONE);

        for (int i = 0; i < loc.length; i++) {
            if (loc[i] != null) {
                etLocations[i].setVisibility(View.VISIBLE);
                etButtons[i].setVisibility(View.VISIBLE);
                etLocations[i].setText(loc[i].getDescription());
            } else {
                etLocations[i].setVisibility(View.GONE);
                etButtons[i].setVisibility(View.GONE);
                addTimeZoneButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Nothing to clear here: views are re-found and refreshed from the model in
     * syncUIStateWithModel.
     */
    @Override
    public void prepareForReuse() {
    }

    /**
     * Each remove button clears its own slot index through onClick.
     */
    @OnClick(R.id.tv_location_button)
    public void onClickbutton(View v) {
        onClick(0);
    }

    @OnClick(R.id.tv_location2_button)
    public void onClickbutton2(View v) {
        onClick(1);
    }

    @OnClick(R.id.tv_location3_button)
    public void onClickbutton3(View v) {
        onClick(2);
    }

    /**
     * Each location field opens the picker dialog for its own slot, using the tapped view's
     * context.
     */
    @OnClick(R.id.tv_location1)
    public void onClickFloatButton1(View v) {
        showDialog(v, 0);
    }

    @OnClick(R.id.tv_location2)
    public void onClickFloatButton2(View v) {
        showDialog(v, 1);
    }

    @OnClick(R.id.tv_location3)
    public void onClickFloatButton3(View v) {
        showDialog(v, 2);
    }

    /**
     * Writes null into the model's array itself, so getTimezones() must return a non-null array
     * here; the posted event carries that same array, and resetViews then hides the cleared slot.
     */
    private void onClick(int id) {
        getModelObject().getTimezones()[id] = null;
        EventBus.getDefault().post(new LocationsTimeZoneEvent(getModelObject().getTimezones()));
        etLocations[id].setText("");
        resetViews();
    }

    private void showDialog(View v, int id) {
        // The dialog starts from the slot's current Location, which is null for a newly revealed
        // slot; timeZoneApi is the lazy handle injected into AbstractCell and resolved on its
        // first get.
        new LocationAutoCompleteDialog(timeZoneApi.get()).show(v.getContext(), getModelObject().getTimezones()[id], inputLocation -> {
            // The chosen location's fields are copied into a fresh Location, so the model slot
            // holds its own object rather than the dialog's instance.
            Location location = new Location();
            location.setLon(inputLocation.getLon());
            location.setLat(inputLocation.getLat());
            location.setDescription(inputLocation.getDescription());
            location.setAs(inputLocation.getAs());
            location.setCity(inputLocation.getCity());
            location.setCountry(inputLocation.getCountry());
            location.setCountryCode(inputLocation.getCountryCode());
            location.setOrg(inputLocation.getOrg());
            location.setPlaceId(inputLocation.getPlaceId());
            location.setRegionName(inputLocation.getRegionName());
            location.setStatus(inputLocation.getStatus());
            location.setTimezone(inputLocation.getTimezone());
            // Stored in place, then broadcast and shown; visibility is not recomputed here, so a
            // slot opened by actionNewZone is already visible.
            getModelObject().getTimezones()[id] = location;
            EventBus.getDefault().post(new LocationsTimeZoneEvent(getModelObject().getTimezones()));
            etLocations[id].setText(getModelObject().getTimezones()[id].getDescription());
        });
    }

    @OnClick(R.id.add_zone_button)
    public void actionNewZone(View view) {
        // Checks slots in order and reveals only the first hidden one, opening the dialog from its
        // remove button; until the dialog's callback runs, that model slot stays null.
        if (etLocations[0].getVisibility() != View.VISIBLE) {
            etLocations[0].setVisibility(View.VISIBLE);
            etButtons[0].setVisibility(View.VISIBLE);
            showDialog(etButtons[0], 0);
        } else if (etLocations[1].getVisibility() != View.VISIBLE) {
            etLocations[1].setVisibility(View.VISIBLE);
            etButtons[1].setVisibility(View.VISIBLE);
            showDialog(etButtons[1], 1);
        } else if (etLocations[2].getVisibility() != View.VISIBLE) {
            etLocations[2].setVisibility(View.VISIBLE);
            etButtons[2].setVisibility(View.VISIBLE);
            showDialog(etButtons[2], 2);
        }

        // Recomputed after revealing: with slots 0 and 1 shown, slot 2 is revealed, all three are
        // then visible, and the add button goes GONE.
        if (isVisibleTimeZoneButton()) {
            addTimeZoneButton.setVisibility(View.VISIBLE);
        } else {
            addTimeZoneButton.setVisibility(View.GONE);
        }

    }

    // true while at least one location slot is still hidden
    private boolean isVisibleTimeZoneButton() {
        boolean isVisible = etLocations[0].getVisibility() == View.VISIBLE;
        // Index 0 seeds the AND, so the loop starts at 1.
        for (int i = 1; i < etLocations.length; i++) {
            isVisible = isVisible && (etLocations[i].getVisibility() == View.VISIBLE);
        }
        // Negates the all-visible result, so both GONE and INVISIBLE count as hidden.
        return (isVisible ? false : true);
    }
}
