/*
 * Reads the user's fitness figures from the Google Fit History API and stores them as a FitData in
 * SettingsManager. A lazily created singleton keeps one GoogleApiClient. requestFitData builds and
 * connects it on first use, and each successful connection calls asyncRequest, which runs request
 * on a new thread because its reads block with await. When connecting fails, the offered
 * resolution is started with request code CODE; onActivityResult must be forwarded here so that
 * RESULT_OK retries. setSettingsManager must be called before a read completes, because request
 * writes its result there.
 */
package com.cyrotor.market.core.companion.woker;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessActivities;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.fitness.result.DataReadResult;
import com.cyrotor.market.model.FitData;
import com.cyrotor.market.storage.SettingsManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FitHandler {
	public static final String TAG ="FitHandler";
	public static final String DATE_FORMAT = "dd MM yyyy";
	private static volatile FitHandler instance;
    /**
     * Double-checked locking on the volatile field creates the instance once even if threads race
     * on the first call; the local copy saves a second volatile read on the usual path.
     */
    public static FitHandler getInstance() {
        FitHandler localInstance = instance;
        if (localInstance == null) {
            synchronized (FitHandler.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new FitHandler();
                }
            }
        }
        return localInstance;
    }
	private GoogleApiClient client = null;
	private SettingsManager settingsManager;
	public void setSettingsManager(SettingsManager settingsManager) {
		this.settingsManager = settingsManager;
	}

	public static final int CODE = 5; 
	/**
	 * On the first call the Activity is used to build the client and later to show a connection
	 * resolution; after that it is ignored and the existing client is reused.
	 */
	public void requestFitData(Activity context) {
		
		if (client == null) {
			buildFitnessClient(context);
			client.connect();
		}else{
			hardRequestFitData();
		}
	}
	/**
	 * Reads at once when the client is connected; otherwise connect() leads to onConnected, which
	 * does the read. Does nothing until the client exists.
	 */
	public void hardRequestFitData(){
		if(client!=null){
			if (client.isConnected()) {
				asyncRequest();
			} else {
				client.connect();
			}
		}
	}

	private void buildFitnessClient(Activity context) {
		client = new GoogleApiClient.Builder(context)
				.addApi(Fitness.HISTORY_API).addScope(Fitness.SCOPE_ACTIVITY_READ).addScope(Fitness.SCOPE_LOCATION_READ)
				.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
					@Override
					public void onConnected(Bundle bundle) {
						asyncRequest();
					}

					@Override
					public void onConnectionSuspended(int i) {
						// If your connection to the sensor gets lost at some
						// point,
						// you'll be able to determine the reason and react to it
						// here.
						if (i == GoogleApiClient.ConnectionCallbacks.CAUSE_NETWORK_LOST) {
							Log.i(TAG, "Connection lost.  Cause: Network Lost.");
						} else if (i == GoogleApiClient.ConnectionCallbacks.CAUSE_SERVICE_DISCONNECTED) {
							Log.i(TAG, "Connection lost.  Reason: Service Disconnected");
						}
					}
				})
				.addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
					// Called whenever the API client fails to connect.
					@Override
					public void onConnectionFailed(ConnectionResult result) {
						try {
							// Opens the resolution that the failure offers; its outcome returns to
							// the Activity with request code CODE and is handled in
							// onActivityResult.
							result.startResolutionForResult(context, CODE);
						} catch (IntentSender.SendIntentException e) {
							e.printStackTrace();
						}
					}
				}).build();
	}

	private void asyncRequest() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				request();
			}
		}).start();
	}

	/**
	 * The time window is the 24 hours before now, so a call at 18:00 reads from 18:00 of the
	 * previous day.
	 */
	private void request(){
		Calendar cal = Calendar.getInstance();
		Date now = new Date();
		cal.setTime(now);
		long endTime = cal.getTimeInMillis();
		cal.add(Calendar.DAY_OF_YEAR, -1);
		long startTime = cal.getTimeInMillis();

		SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
		Log.i(TAG, "Range Start: " + dateFormat.format(startTime ));
		Log.i(TAG, "Range End: " + dateFormat.format(endTime));

		// Aggregating activity segments into day buckets yields summary points that hold the
		// activity type and its duration, which the bucket loop below reads.
		DataReadRequest readRequest = new DataReadRequest.Builder()
				.aggregate(DataType.TYPE_ACTIVITY_SEGMENT, DataType.AGGREGATE_ACTIVITY_SUMMARY)
						// Analogous to a "Group By" in SQL, defines how data should be aggregated.
				.bucketByTime(1, TimeUnit.DAYS)
				.setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
				.build();

		// Each await blocks this worker thread for up to one minute, so the three daily totals and
		// the range read run one after another.
		DailyTotalResult resCount = Fitness.HistoryApi.readDailyTotal(client, DataType.TYPE_STEP_COUNT_DELTA).await(1, TimeUnit.MINUTES);
		DailyTotalResult resDistance = Fitness.HistoryApi.readDailyTotal(client, DataType.TYPE_DISTANCE_DELTA).await(1, TimeUnit.MINUTES);
		DailyTotalResult resCal = Fitness.HistoryApi.readDailyTotal(client, DataType.TYPE_CALORIES_EXPENDED).await(1, TimeUnit.MINUTES);

		DailyTotalResult[] dailyTotalResults = {resCount, resDistance,resCal};

		DataReadResult dataReadResult = Fitness.HistoryApi.readData(client, readRequest).await(1, TimeUnit.MINUTES);

		FitData fitData = new FitData();


		// The step, distance and calorie totals are copied into fitData in that order; a status
		// that carries a resolution stops the loop and leaves the remaining totals unset.
		for (int i = 0; i < dailyTotalResults.length; i++){
			Log.i(TAG, i+"-------------------------\n");
			Status status = dailyTotalResults[i].getStatus();
			PendingIntent resolution = status != null ? status.getResolution() : null;
			if(resolution != null){
				break;
			}
			DataSet dataSet = dailyTotalResults[i].getTotal();
			// A read that timed out or failed without a resolution has no total.
			if(dataSet != null){
				dumpDataSet(dataSet,fitData);
			}
			Log.i(TAG, "-------------------------\n");
		}

		Log.i(TAG, "===================");

		for (Bucket bucket : dataReadResult.getBuckets()) {
			List<DataSet> dataSets = bucket.getDataSets();
			for (DataSet dataSet : dataSets) {
				dumpDataSet(dataSet,fitData);
				for (DataPoint dp : dataSet.getDataPoints()) {
					// Only the walking summary sets the duration, and if more than one bucket
					// holds one, the last one wins.
					if(FitnessActivities.getName(dp.getValue(Field.FIELD_ACTIVITY).asInt()).equals(FitnessActivities.WALKING)){
						fitData.setDuration(dp.getValue(Field.FIELD_DURATION).asInt());
					}
				}
			}
		}
		// The FitData is stored even when some reads returned nothing; those fields stay as
		// FitData was constructed.
		settingsManager.setFitData(fitData);
	}


	private void dumpDataSet(DataSet dataSet,FitData fitData) {
		Log.i(TAG, "Data returned for Data type: " + dataSet.getDataType().getName());
		SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);

		for (DataPoint dp : dataSet.getDataPoints()) {
			Log.i(TAG, "Data point:");
			Log.i(TAG, "\tType: " + dp.getDataType().getName());
			Log.i(TAG,"\tStart: " + dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS)));
			Log.i(TAG, "\tEnd: " + dateFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS)));
			for(Field field : dp.getDataType().getFields()) {
				Log.i(TAG, "\tField: " + field.getName() + " Value: " + dp.getValue(field));
				// Each matching field overwrites the earlier value, so for a data set with several
				// points the last point's value is kept.
				if(field.equals(Field.FIELD_STEPS))fitData.setSteps(dp.getValue(field).asInt());
				if(field.equals(Field.FIELD_CALORIES))fitData.setCal(dp.getValue(field).asFloat());
				if(field.equals(Field.FIELD_DISTANCE))fitData.setDistanceInMeters(dp.getValue(field).asFloat());
			}
		}
	}

	public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK for CODE retries; because the client is already built, this goes through
		// hardRequestFitData and reconnects.
		if(requestCode==CODE){
			if(resultCode == Activity.RESULT_OK){
				requestFitData(context);
			}
		}
	}
}
