/*
 * Lets the user pick a location from an alert dialog with an autocomplete field fed by
 * LocationAdapter. Picking a suggestion stores it in loc and requests its time zone; either reply
 * enables the positive button, and pressing that button hands loc to the listener. The fields tv
 * and loc are shared by the listeners and are replaced on each show, and setFullLocation must be
 * called before show to reach the adapter.
 */
package com.cyrotor.market.ui.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cyrotor.market.R;
import com.cyrotor.market.core.remote.api.TimeZoneApi;
import com.cyrotor.market.model.LatLng;
import com.cyrotor.market.model.Location;
import com.cyrotor.market.model.TimeZone;
import com.cyrotor.market.ui.adapter.autocomplite.LocationAdapter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LocationAutoCompleteDialog {

  private AutoCompleteTextView tv;
  private Location loc;
  private TimeZoneApi timeZoneApi;
  /**
   * Read only in show, when it is copied into the new adapter.
   */
  boolean fullLocation;

  public LocationAutoCompleteDialog(TimeZoneApi timeZoneApi) {
    this.timeZoneApi = timeZoneApi;
  }

  public void show(final Context context, Location location, final LocationListener locationListener) {
    // Starts from the given location, so approving without a new pick returns it unchanged.
    loc = location;
    LocationAdapter la = new LocationAdapter(context, android.R.layout.simple_list_item_1);
    la.setFullLocation(fullLocation);
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setView(R.layout.dialog_autocomplite);
    builder.setTitle(context.getString(R.string.enter_a_location));
    builder.setPositiveButton(context.getString(R.string.aprove_location), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) { if (loc != null && locationListener != null) { locationListener.onLocationChosen(loc); }; hideKeyboard(tv); dialog.dismiss();  }
    });

    builder.setNegativeButton(context.getString(R.string.cancel_location), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        hideKeyboard(tv);
        dialog.dismiss();
      }
    });
    final AlertDialog dialog = builder.create();
    dialog.show();
    // The view from setView exists only once the dialog is shown, so the lookup must follow
    // dialog.show().
    tv = ButterKnife.findById(dialog, R.id.tv_location);
    if (location != null) tv.setText(location.getDescription());
    tv.setAdapter(la);
    // Suggestions appear only after three characters are typed.
    tv.setThreshold(3);
    tv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView parent, View view, int position, long id) {
        loc = (Location) parent.getItemAtPosition(position);
        // The timestamp is in seconds, so 1700000000123 ms becomes 1700000000.
        timeZoneApi.getTimeZone(new LatLng(loc.getLat(), loc.getLon()), System.currentTimeMillis() / 1000, "YOUR_API_KEY", new Callback<TimeZone>() {
          @Override
          public void success(TimeZone timeZone, Response response) {
            // The time zone is stored on the same object that the positive button later delivers.
            loc.setTimezone(timeZone);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
          }

          @Override
          public void failure(RetrofitError error) {
            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
            // On failure the button is still enabled, so the location can be approved without a
            // time zone.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
          }
        });
      }
    });
    // getButton returns the button only after show. A null location or an empty description leaves
    // it disabled until a pick's time zone request answers.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(loc != null && !TextUtils.isEmpty(loc.getDescription()));
    showKeyboard(tv);
  }

  private void hideKeyboard(AutoCompleteTextView tv) {
    InputMethodManager imm = (InputMethodManager) tv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(tv.getWindowToken(), 0);
  }

  private void showKeyboard(AutoCompleteTextView tv) {
    InputMethodManager imm = (InputMethodManager) tv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // This toggles the keyboard, so it shows only if it was hidden at that moment.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
  }

  public void setFullLocation(boolean fullLocation) {
    this.fullLocation = fullLocation;
  }

  public interface LocationListener {

    void onLocationChosen(Location location);
  }
}
