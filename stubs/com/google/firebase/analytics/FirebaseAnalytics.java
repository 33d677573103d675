// Stand-in for Firebase Analytics: records and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) { return INSTANCE; }

    /**
     * Drops every event, unlike Firebase Analytics, which logs them.
     */
    public void logEvent(String name, Bundle params) { }

    public void setAnalyticsCollectionEnabled(boolean enabled) { }

    public void setUserId(String id) { }
}
