// Stand-in for Google Play services' client: it logs its connection.
package com.google.android.gms.common.api;

import android.content.Context;
import android.util.Log;

public class GoogleApiClient {
    public void connect() {
        Log.i("gms", "connect");
    }

    public void disconnect() {
        Log.i("gms", "disconnect");
    }

    public static class Builder {
        public Builder(Context context) {
        }

        /**
         * Ignores the API, which the real builder registers.
         */
        public Builder addApi(Object api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
