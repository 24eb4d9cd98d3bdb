/*
 * Declares an asynchronous GET on the service's /json path that delivers a Location to the
 * callback.
 */
package com.cyrotor.market.core.remote.api;

import com.cyrotor.market.model.Location;

import retrofit.Callback;
import retrofit.http.GET;

public interface LocationApi {

    @GET("/json")
    void getLocation(Callback<Location> callback);
}
