// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics-ktx), which no reachable registry
// serves. Only the members the app calls: events are accepted and go nowhere.
package com.google.firebase.analytics;

import android.os.Bundle;

public final class FirebaseAnalytics {

    public void logEvent(String name, Bundle params) {
    }
}
