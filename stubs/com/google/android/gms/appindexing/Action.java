// Stand-in for App Indexing's action: the type, title and URIs of a view.
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Action {
    public static final String TYPE_VIEW = "ViewAction";
    String text;

    public static Action newAction(String type, String title, Uri webUri, Uri appUri) {
        Action action = new Action();
        action.text = type + " " + title + " " + webUri + " " + appUri;
        return action;
    }
}
