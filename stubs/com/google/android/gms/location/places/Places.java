// Stand-in for Google Play services' Places.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

public class Places {
    /**
     * Connecting these Apis does nothing here.
     */
    public static final Api<?> GEO_DATA_API = new Api<Object>();
    public static final Api<?> PLACE_DETECTION_API = new Api<Object>();
    public static final GeoDataApi GeoDataApi = new GeoDataApi();
}
