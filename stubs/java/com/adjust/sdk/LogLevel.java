// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android), which no reachable registry serves.
// Only the members the app calls: the configuration is accepted and nothing is sent.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, SUPRESS
}
