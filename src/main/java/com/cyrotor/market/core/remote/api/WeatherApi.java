/*
 * Declares the YQL weather request. The query is sent without further encoding because callers
 * pass a string that is already percent-encoded.
 */
package com.cyrotor.market.core.remote.api;

import com.cyrotor.market.model.weather.Weather;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface WeatherApi {

    @GET("/yql")
    void getWeather(@Query(value = "q", encodeValue = false) String query, Callback<Weather> callback);

}
