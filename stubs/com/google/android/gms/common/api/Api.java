// Stand-in for Google Play services' Api; onConnect lets an API follow its clients' connection.
package com.google.android.gms.common.api;

public class Api<O> {
    public void onConnect(GoogleApiClient client, boolean connected) {
    }
}
