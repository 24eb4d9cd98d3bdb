// Stand-in for Google Play services' Wearable: its API marks the client's side of the in-process Hub as present.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public class Wearable {
    public static final Api<?> API = new Api<Object>() {
        @Override
        public void onConnect(GoogleApiClient client, boolean connected) {
            Hub.presence(Hub.side(client.getContext()), connected, client);
        }
    };
    public static final DataApi DataApi = new DataApi();
    public static final MessageApi MessageApi = new MessageApi();
    public static final NodeApi NodeApi = new NodeApi();
}
