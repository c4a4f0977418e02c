// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android), which no reachable registry serves.
// Only the members the app calls: the configuration is accepted and nothing is sent.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {

    public AdjustConfig(Context context, String appToken, String environment, boolean allowSuppressLogLevel) {
    }

    public void setSendInBackground(boolean sendInBackground) {
    }

    public void setAppSecret(long secretId, long info1, long info2, long info3, long info4) {
    }

    public void setLogLevel(LogLevel logLevel) {
    }
}
