/*
 * Finds the device's last known position through Google Play location services, turns it into an
 * address with the platform Geocoder, and saves it as the automatic location in SettingsManager.
 * requestAutoLocation connects a GoogleApiClient when needed and calls itself again from
 * onConnected. Once connected, it reads the last location, geocodes it on an AsyncTask and reports
 * back through LocationResultListener. asynqQueryAddress runs the blocking synqQueryAddress off
 * the main thread and delivers the first address, or null with an error text, on the main thread.
 */
package com.cyrotor.market.core.companion.woker;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.cyrotor.market.R;
import com.cyrotor.market.model.BaseLocation;
import com.cyrotor.market.storage.SettingsManager;
import com.cyrotor.market.util.LocationUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MobileLocationHandler {

	public static final String TAG = MobileLocationHandler.class.getSimpleName();


	Context context;
	SettingsManager settingsManager;
	public MobileLocationHandler(Context context,SettingsManager settingsManager) {
		this.context = context;
		this.settingsManager = settingsManager;
	}

	GoogleApiClient googleApiClient;

	public interface LocationResultListener{
		void onGotResult();
	}
	public void requestAutoLocation(final LocationResultListener locationResultListener){
		// Without a connected client the else branch builds a new one, replacing any client that
		// exists but is not connected.
		if(googleApiClient != null && googleApiClient.isConnected()){
			final Location lastLocation = LocationUtils.getLastLocation(googleApiClient);
			// When no last location is available, the listener is not called.
			if(lastLocation != null){
				BaseLocation baseLocation = new BaseLocation();
				baseLocation.setLatitude(lastLocation.getLatitude());
				baseLocation.setLongitude(lastLocation.getLongitude());
				asynqQueryAddress(baseLocation, new AddressResultListener() {
					@Override
					public void onGotLocation(Address address, String error) {
						if(address!=null){
							com.cyrotor.market.model.Location location =  new com.cyrotor.market.model.Location();
							location.setLat("" + lastLocation.getLatitude());
							location.setLon("" + lastLocation.getLongitude());
							// The admin area, for example a state or province, is what gets stored
							// as the city.
							location.setCity(address.getAdminArea());
							location.setCountry(address.getCountryName());
							location.setCountryCode(address.getCountryCode());
							String desc = "";
							// Address lines are joined with ", ", so the lines "1 Main St" and
							// "Springfield" give "1 Main St, Springfield"; a max index of -1
							// leaves the description empty.
							for ( int i = 0; i <= address.getMaxAddressLineIndex(); i++){
								desc+=address.getAddressLine(i);
								if(i < address.getMaxAddressLineIndex()){
									desc+=", ";
								}
							}
							location.setDescription(desc);
							settingsManager.setAutoLocation(location);
						}
						// The listener is told after every geocoding attempt, including when no
						// address was found and nothing was saved.
						locationResultListener.onGotResult();
					}
				});
			}
		}else {
			googleApiClient = new GoogleApiClient.Builder(context)
					.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
						@Override
						public void onConnected(Bundle connectionHint) {
							// The new call now takes the connected branch, so the read happens
							// once the client is ready.
							requestAutoLocation(locationResultListener);
						}

						@Override
						public void onConnectionSuspended(int cause) {

						}
					})
					.addApi(LocationServices.API).build();
			googleApiClient.connect();
		}
	}

	public interface AddressResultListener{
		void onGotLocation(Address address,String error);
	}

	public void asynqQueryAddress(final BaseLocation baseLocation,final AddressResultListener addressResultListener){
		new AsyncTask<Void,Void,Address>(){

			@Override
			protected Address doInBackground(Void... params) {
				return synqQueryAddress(context,baseLocation);
			}

			@Override
			protected void onPostExecute(Address address) {
				String error = null;
				// A null address is always reported with the service-unavailable text, whatever
				// cause synqQueryAddress logged.
				if(address==null)error = context.getString(R.string.service_not_available);
				addressResultListener.onGotLocation(address,error);
			}
		}.execute();
	}
	private  Address synqQueryAddress(Context context, BaseLocation baseLocation){
		Geocoder geocoder =
				new Geocoder(context, Locale.getDefault());
		// Address found using the Geocoder.
		List<Address> addresses = null;
		String errorMessage = "";
		try {
			// Using getFromLocation() returns an array of Addresses for the area immediately
			// surrounding the given latitude and longitude. The results are a best guess and are
			// not guaranteed to be accurate.
			addresses = geocoder.getFromLocation(
					baseLocation.getLatitude(),
					baseLocation.getLongitude(),
					// Just a single address.
					1);
		} catch (IOException ioException) {
			// Catch network or other I/O problems.
			errorMessage = context.getString(R.string.service_not_available);
			Log.e(TAG, errorMessage, ioException);
		} catch (IllegalArgumentException illegalArgumentException) {
			// Catch invalid latitude or longitude values.
			errorMessage = context.getString(R.string.invalid_lat_long_used);
			Log.e(TAG, errorMessage + ". " +
					"Latitude = " + baseLocation.getLatitude() +
					", Longitude = " +  baseLocation.getLongitude(), illegalArgumentException);
		}

		// Handle case where no address was found.
		if (addresses == null || addresses.size()  == 0) {
			// An empty message means no exception occurred, so the empty result is what gets
			// logged.
			if (errorMessage.isEmpty()) {
				errorMessage = context.getString(R.string.no_address_found);
				Log.e(TAG, errorMessage);
			}
			return null;
		} else {
			// At most one result was requested, so the first entry is the only one.
			Address address = addresses.get(0);
			ArrayList<String> addressFragments = new ArrayList<String>();

			// Fetch the address lines using getAddressLine.
			for(int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
				addressFragments.add(address.getAddressLine(i));
			}
			Log.i(TAG, context.getString(R.string.address_found));
			return address;
		}
	}
}
