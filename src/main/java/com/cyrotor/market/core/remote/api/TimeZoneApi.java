/*
 * Declares an asynchronous time zone lookup that sends a location, a timestamp and an API key as
 * query parameters, and delivers a TimeZone result.
 */
package com.cyrotor.market.core.remote.api;

import com.cyrotor.market.model.LatLng;
import com.cyrotor.market.model.TimeZone;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface TimeZoneApi {

    @GET("/api/timezone/json")
    void getTimeZone(@Query("location") LatLng location,@Query("timestamp") long timestamp, @Query("key") String key , Callback<TimeZone> callback);

}
