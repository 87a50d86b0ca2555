// Stand-in for App Indexing: it logs each view that starts or ends.
package com.google.android.gms.appindexing;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class AppIndex {
    public static final Object API = "AppIndex.API";
    public static final AppIndex AppIndexApi = new AppIndex();

    /**
     * Returns void and only logs, unlike the SDK's PendingResult.
     */
    public void start(GoogleApiClient client, Action action) {
        Log.i("gms", "start " + action.text);
    }

    public void end(GoogleApiClient client, Action action) {
        Log.i("gms", "end " + action.text);
    }
}
