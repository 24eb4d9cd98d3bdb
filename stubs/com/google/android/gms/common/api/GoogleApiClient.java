// Stand-in for Google Play services' GoogleApiClient: connects at once; asking for a scope needs a "com.google" account.
package com.google.android.gms.common.api;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * connect calls onConnected with a null hint, or onConnectionFailed, before it returns, unlike
 * Play services, where connect returns at once and the outcome arrives in a later callback;
 * onConnectionSuspended is never called here.
 */
public class GoogleApiClient {
    private final Builder builder;
    private boolean connected;

    GoogleApiClient(Builder builder) {
        this.builder = builder;
    }

    public Context getContext() {
        return builder.context;
    }

    public void connect() {
        if (connected) return;
        if (!builder.scopes.isEmpty() && AccountManager.get(builder.context).getAccountsByType("com.google").length == 0) {
            Intent add = new Intent(Settings.ACTION_ADD_ACCOUNT).putExtra(Settings.EXTRA_ACCOUNT_TYPES, new String[]{"com.google"});
            ConnectionResult result = new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, add);
            for (OnConnectionFailedListener l : new ArrayList<>(builder.failedListeners)) l.onConnectionFailed(result);
            return;
        }
        connected = true;
        for (Api<?> api : builder.apis) api.onConnect(this, true);
        for (ConnectionCallbacks c : new ArrayList<>(builder.callbacks)) c.onConnected(null);
    }

    public void disconnect() {
        if (!connected) return;
        connected = false;
        for (Api<?> api : builder.apis) api.onConnect(this, false);
    }

    public void reconnect() {
        disconnect();
        connect();
    }

    public boolean isConnected() {
        return connected;
    }

    public interface ConnectionCallbacks {
        int CAUSE_SERVICE_DISCONNECTED = 1;
        int CAUSE_NETWORK_LOST = 2;

        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final List<Api<?>> apis = new ArrayList<>();
        private final List<Scope> scopes = new ArrayList<>();
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api<?> api) {
            apis.add(api);
            return this;
        }

        public Builder addScope(Scope scope) {
            scopes.add(scope);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
