// Stand-in for Firebase's analytics connector (com.google.firebase:firebase-measurement-connector), which no
// reachable registry serves. Only the members the app calls.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {

    void logEvent(String origin, String name, Bundle params);
}
