// Stand-in for Play services' GoogleApiClient. No sign-in service is reached: connect() answers
// later on the main thread, connected, or failed with the ConnectionResult that the caller set in
// connectionFailure.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
    /** Set by the caller: the failure every connect ends in; null lets connects succeed. */
    public static ConnectionResult connectionFailure;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ConnectionCallbacks connectionCallbacks;
    private final OnConnectionFailedListener connectionFailedListener;
    private boolean connecting;
    private boolean connected;

    private GoogleApiClient(Builder builder) {
        connectionCallbacks = builder.connectionCallbacks;
        connectionFailedListener = builder.connectionFailedListener;
    }

    public void connect() {
        if (connecting || connected)
            return;
        connecting = true;
        final ConnectionResult failure = connectionFailure;
        handler.post(() -> {
            if (!connecting)
                return;
            connecting = false;
            connected = failure == null;
            if (connected)
                connectionCallbacks.onConnected(null);
            else
                connectionFailedListener.onConnectionFailed(failure);
        });
    }

    public void disconnect() {
        connecting = false;
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        /**
         * This stub never calls onConnectionSuspended, while Play services calls it when a
         * connected client loses its service.
         */
        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private ConnectionCallbacks connectionCallbacks;
        private OnConnectionFailedListener connectionFailedListener;

        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            connectionFailedListener = listener;
            return this;
        }

        /**
         * addApi and addScope ignore their argument here; Play services' Builder adds each API and
         * scope to what the client connects for.
         */
        public Builder addApi(String api) {
            return this;
        }

        public Builder addScope(String scope) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
