// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no reachable registry
// serves. Only the members the app calls: no config is fetched, so a container holds no values.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public class ConfigContainer {

    public JSONObject getPersonalizationMetadata() {
        return new JSONObject();
    }

    public JSONObject getConfigs() {
        return new JSONObject();
    }
}
