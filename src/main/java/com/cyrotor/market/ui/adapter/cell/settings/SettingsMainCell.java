/*
 * Shows the app's settings as one row of a draggable list and keeps its widgets in step with a
 * SettingsManager model. syncUIStateWithModel sets up the location autocomplete, makes each label
 * check its paired button, hides three diagnostic buttons and then copies stored values into the
 * widgets. Checked-change handlers wired by SettingsMainCell$$ViewInjector write each new choice
 * back through the model's setters, so the model is the state shared by loading and editing. The
 * auto/manual location switch also changes what the location field shows, and the click handlers
 * show stored values in dialogs or toasts.
 */
package com.cyrotor.market.ui.adapter.cell.settings;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.cyrotor.market.R;
import com.cyrotor.market.event.UpdateWeatherEvent;
import com.cyrotor.market.model.DistanceFormat;
import com.cyrotor.market.model.FitData;
import com.cyrotor.market.model.Location;
import com.cyrotor.market.model.LocationType;
import com.cyrotor.market.model.TemperatureType;
import com.cyrotor.market.model.ThemeType;
import com.cyrotor.market.model.TimeFormat;
import com.cyrotor.market.model.weather.Forecast;
import com.cyrotor.market.storage.SettingsManager;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.adapter.autocomplite.LocationAdapter;
import com.cyrotor.market.ui.adapter.list.polygon.dt.DraggableArrayListAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

@Layout(R.layout.adapter_item_settings_main)
public class SettingsMainCell extends DraggableArrayListAdapter.DraggableCell<SettingsManager> {

	@InjectView(R.id.cb_vibration)
	CheckBox cbVibration;
	@InjectView(R.id.tv_location)
	AutoCompleteTextView etLocation;
	@InjectView(R.id.tv_f)
	TextView tvF;
	@InjectView(R.id.tv_c)
	TextView tvC;
	@InjectView(R.id.rb_f)
	RadioButton rbF;
	@InjectView(R.id.rb_c)
	RadioButton rbC;
	@InjectView(R.id.tv_location_auto)
	TextView tvLocationAuto;
	@InjectView(R.id.tv_locaton_manual)
	TextView tvLocationManual;
	@InjectView(R.id.rb_location_auto)
	RadioButton rbLocationAuto;
	@InjectView(R.id.rb_location_manual)
	RadioButton rbLocationManual;
	@InjectView(R.id.tv_light)
	TextView tvLight;
	@InjectView(R.id.tv_dark)
	TextView tvDark;
	@InjectView(R.id.radio_button_light_theme)
	RadioButton rbLightTheme;
	@InjectView(R.id.radio_button_dark_theme)
	RadioButton rbDarkTheme;

	@InjectView(R.id.tv_24_hour)
	TextView tv24Hour;
	@InjectView(R.id.tv_12_hour)
	TextView tv12Hour;
	@InjectView(R.id.radio_button_24_hour)
	RadioButton rb24Hour;
	@InjectView(R.id.radio_button_12_hour)
	RadioButton rb12Hour;
	@InjectView(R.id.tv_km)
	TextView tvKm;
	@InjectView(R.id.tv_mil)
	TextView tvMil;
	@InjectView(R.id.rb_km)
	RadioButton rbKm;
	@InjectView(R.id.rb_mil)
	RadioButton rbMil;
	/**
	 * Created in syncUIStateWithModel and kept so handleEditTextState can detach and reattach the
	 * same adapter around setText.
	 */
	LocationAdapter adapter;

	public SettingsMainCell(final View itemView) {
		super(itemView);
	}

	@Override
	protected void syncUIStateWithModel() {
		ArrayList<Integer> placeTypes = new ArrayList<>();
		placeTypes.add(1005);
		placeTypes.add(1009);

		adapter = new LocationAdapter(itemView.getContext(), android.R.layout.simple_list_item_1);
		etLocation.setAdapter(adapter);
		// Suggestions appear only once at least 4 characters are typed, so a 3-letter entry shows
		// no list.
		etLocation.setThreshold(4);

		etLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The clicked item is cast to Location, so the adapter's items must be Location
				// objects; it becomes the manual location, and an UpdateWeatherEvent on the
				// default EventBus lets subscribers refresh for the new place.
				Location loc = (Location) parent.getItemAtPosition(position);
				getModelObject().setManualLocation(loc);
				EventBus.getDefault().post(new UpdateWeatherEvent());
			}
		});

		// A label only sets its button checked; the button's own listener then stores the choice.
		attachTvToCv(tvF, rbF);
		attachTvToCv(tvC, rbC);
		attachTvToCv(tvLocationAuto, rbLocationAuto);
		attachTvToCv(tvLocationManual, rbLocationManual);

		attachTvToCv(tvLight, rbLightTheme);
		attachTvToCv(tvDark, rbDarkTheme);

		attachTvToCv(tv12Hour, rb12Hour);
		attachTvToCv(tv24Hour, rb24Hour);

		attachTvToCv(tvKm, rbKm);
		attachTvToCv(tvMil, rbMil);

		// Hidden with GONE, these buttons cannot be tapped even though their click handlers stay
		// bound.
		ButterKnife.findById(itemView, R.id.last_weather_info_button).setVisibility(View.GONE);
		ButterKnife.findById(itemView, R.id.last_fit_data_info_button).setVisibility(View.GONE);
		ButterKnife.findById(itemView, R.id.last_info_button).setVisibility(View.GONE);

		updateSettingsInUI();
	}

	/**
	 * CompoundButton fires no listener when the state does not change, so tapping the label of an
	 * already checked button writes nothing to the model.
	 */
	private void attachTvToCv(TextView tv, CompoundButton cb) {
		tv.setOnClickListener((v) -> cb.setChecked(true));
	}

	/**
	 * With isAuto true the field is disabled and the detected location shows only as a hint,
	 * falling back to a fixed place name; with false it is editable and filled with the manual
	 * location or left empty. The adapter is detached around setText because a text change on an
	 * AutoCompleteTextView with an adapter runs its filter and can open the suggestion list.
	 */
	private void handleEditTextState(boolean isAuto) {
		if (isAuto) {
			SettingsManager.Result<Location> locationResult = getModelObject().getAutoLocation();
			Location loc = locationResult.get();
			etLocation.setEnabled(false);
			etLocation.setAdapter(null);
			etLocation.setHint(loc != null ? loc.getDescription() : "New York, USA");
			etLocation.setText("");
			etLocation.setAdapter(adapter);
		} else {
			SettingsManager.Result<Location> manualLocationResult = getModelObject().getManualLocation();
			Location loc = manualLocationResult.get();
			etLocation.setEnabled(true);
			etLocation.setAdapter(null);
			etLocation.setText(loc != null ? loc.getDescription() : "");
			etLocation.setAdapter(adapter);
		}
	}

	@Override
	public void prepareForReuse() {
	}

	@OnClick(R.id.last_weather_info_button)
	public void showWeatherClick() {
		SettingsManager.Result<Forecast> actualForecast = getModelObject().getActualForecast();
		Forecast actual = actualForecast.get();
		if (actual != null) {
			String message = "Message: " + actual.getText() + "\n" +
					"Date: " + actual.getDate() + " " + actual.getDay() + "\n" +
					"High: " + actual.getHigh() + "F\n" +
					"Low:  " + actual.getLow() + " F";
			new AlertDialog.Builder(itemView.getContext())
					.setMessage(message).show();
		} else {
			Toast.makeText(itemView.getContext(), "Weather not detected yet", Toast.LENGTH_SHORT).show();
		}
	}

	@OnClick(R.id.last_info_button)
	public void showAllKeyClick() {
		String message = "";
		for (int i = 0; i < SettingsManager.KEYS.length; i++) {
			String dateUpdated;
			String timeUpdated;
			String value = getModelObject().get(SettingsManager.KEYS[i]);
			String key = SettingsManager.KEYS[i];

			long time = getModelObject().getLong(key + "TIME");

			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(time);

			int year = calendar.get(Calendar.YEAR);
			// Calendar.MONTH counts from 0, so January's 0 becomes 1.
			int month = calendar.get(Calendar.MONTH) + 1;
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			int mHour = calendar.get(Calendar.HOUR_OF_DAY);
			int mMinute = calendar.get(Calendar.MINUTE);
			int mSecond = calendar.get(Calendar.SECOND);

			// A stored time of 0 means never updated and gets placeholders instead of the epoch
			// start; fields are not zero-padded, so 9:05:07 shows as 9h 5m 7s.
			if (time != 0) {
				timeUpdated = mHour + "h " + mMinute + "m " + mSecond + "s";
				dateUpdated = day + "." + month + "." + year;
			} else {
				timeUpdated = "No time detected yet";
				dateUpdated = "No date detected yet";
			}
			if (value.equals("")) {
				value = "No value detected yet";
			}
			message += "KEY: " + key + "\n" +
					"Value: " + value + "\n" +
					"Date updated:  " + dateUpdated + "\n" +
					"Time updated:  " + timeUpdated + "\n" +
					"**************************\n\n";
		}

		new AlertDialog.Builder(itemView.getContext())
				.setMessage(message).show();
	}

	@OnClick(R.id.last_fit_data_info_button)
	public void showFitDataClick() {
		SettingsManager.Result<FitData> fitData = getModelObject().getFitData();
		FitData fitDataValue = fitData.get();

		if (fitDataValue != null) {
			long timeUpdated = fitData.lastTimeUpdate();
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(timeUpdated);

			int mHour = calendar.get(Calendar.HOUR_OF_DAY);
			int mMinute = calendar.get(Calendar.MINUTE);
			int mSecond = calendar.get(Calendar.SECOND);

			// Duration in milliseconds is truncated to whole minutes, so 150000 ms shows as 2 m.
			String message = "Cal: " + fitDataValue.getCal() + "kcal\n" +
					"Distance: " + fitDataValue.getDistanceInMeters() + "m\n" +
					"Duration:  " + TimeUnit.MILLISECONDS.toMinutes(fitDataValue.getDuration()) + " m\n" +
					"Time updated:  " + mHour + "h " + mMinute + "m " + mSecond + "s";


			new AlertDialog.Builder(itemView.getContext())
					.setMessage(message).show();
		} else {
			Toast.makeText(itemView.getContext(), "Fit data not detected yet", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void isExpanded(boolean isExpanded) {
	}

	@Override
	public boolean onCheckCanStartDrag(final int position, final int x, final int y) {
		return false;
	}

	@Override
	public boolean onCheckCanExpandOrCollapseGroup(final int groupPosition, final int x, final int y) {
		return false;
	}

	@OnCheckedChanged(R.id.rb_f)
	public void rbFChanged(boolean isChecked) {
		if (isChecked) {
			getModelObject().setTemperatureType(TemperatureType.F);
		}
	}

	@OnCheckedChanged(R.id.rb_c)
	public void rbCChanged(boolean isChecked) {
		if (isChecked) {
			getModelObject().setTemperatureType(TemperatureType.C);
		}
	}

	@OnCheckedChanged(R.id.rb_location_manual)
	public void rbLocManual(boolean isChecked) {
		if (isChecked) {
			getModelObject().setLocationSearchType(LocationType.MANUALLY);
		}
	}

	@OnCheckedChanged(R.id.rb_location_auto)
	public void rbLocAuto(boolean isChecked) {
		if (isChecked) {
			getModelObject().setLocationSearchType(LocationType.AUTOMATICALLY);
		}
		handleEditTextState(isChecked);

	}

	@OnCheckedChanged(R.id.radio_button_dark_theme)
	public void isCheckedDarkTheme(boolean isChecked) {
		if (isChecked) {
			getModelObject().setThemeType(ThemeType.DARK);
		}
	}

	@OnCheckedChanged(R.id.radio_button_light_theme)
	public void isCheckedLightTheme(boolean isChecked) {
		if (isChecked) {
			getModelObject().setThemeType(ThemeType.LIGHT);
		}
	}


	@OnCheckedChanged(R.id.cb_vibration)
	public void cbVibrationChanged(boolean isChecked) {
		// Both states are written, since a checkbox has no partner button to record the opposite
		// choice.
		getModelObject().setActiveVibration(isChecked);
	}

	@OnCheckedChanged(R.id.radio_button_12_hour)
	public void isChecked12Hour(boolean isChecked) {
		if (isChecked) {
			getModelObject().setTimeFormat(TimeFormat.HOUR12);
		}
	}

	@OnCheckedChanged(R.id.radio_button_24_hour)
	public void isChecked24Hour(boolean isChecked) {
		if (isChecked) {
			getModelObject().setTimeFormat(TimeFormat.HOUR24);
		}
	}

	@OnCheckedChanged(R.id.rb_km)
	public void isCheckeKm(boolean isChecked) {
		if (isChecked) {
			getModelObject().setDistanceFormat(DistanceFormat.KM);
		}
	}

	@OnCheckedChanged(R.id.rb_mil)
	public void isCheckedMile(boolean isChecked) {
		if (isChecked) {
			getModelObject().setDistanceFormat(DistanceFormat.MILE);
		}
	}


	/**
	 * Each setChecked that changes a button's state fires its listener, which writes the same
	 * value back into the model. Matching is by enum name, and time and distance formats are
	 * unwrapped from a Result with get.
	 */
	private void updateSettingsInUI() {
		SettingsManager sm = getModelObject();
		cbVibration.setChecked(sm.isActiveVibration());
		rbF.setChecked(sm.getTemperatureType().name().equals(TemperatureType.F.name()));
		rbC.setChecked(sm.getTemperatureType().name().equals(TemperatureType.C.name()));

		rbLightTheme.setChecked(sm.getThemeType().name().equals(ThemeType.LIGHT.name()));
		rbDarkTheme.setChecked(sm.getThemeType().name().equals(ThemeType.DARK.name()));

		rbLocationAuto.setChecked(sm.getLocationType().name().equals(LocationType.AUTOMATICALLY.name()));
		rbLocationManual.setChecked(sm.getLocationType().name().equals(LocationType.MANUALLY.name()));

		rb12Hour.setChecked(sm.getTimeFormat().get().name().equals(TimeFormat.HOUR12.name()));
		rb24Hour.setChecked(sm.getTimeFormat().get().name().equals(TimeFormat.HOUR24.name()));

		rbKm.setChecked(sm.getDistanceFormat().get().name().equals(DistanceFormat.KM.name()));
		rbMil.setChecked(sm.getDistanceFormat().get().name().equals(DistanceFormat.MILE.name()));

		// Called directly because rbLocAuto fires only when its state changes, so an unchanged
		// auto button would leave the field unset.
		handleEditTextState(sm.getLocationType() == LocationType.AUTOMATICALLY);
	}

	@Override
	public void onHookGroupExpand() {
	}

	@Override
	public void onHookGroupCollapse() {
	}


}
