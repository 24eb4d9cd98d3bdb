// Stand-in for Google Play services' Fitness.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public class Fitness {
    /**
     * Connecting this Api does nothing here, unlike the real service.
     */
    public static final Api<?> HISTORY_API = new Api<Object>();
    public static final Scope SCOPE_ACTIVITY_READ = new Scope("https://www.googleapis.com/auth/fitness.activity.read");
    public static final Scope SCOPE_LOCATION_READ = new Scope("https://www.googleapis.com/auth/fitness.location.read");
    public static final HistoryApi HistoryApi = new HistoryApi();
}
