/*
 * Holds one shared volatile if__2 instance, which zaa returns typed as zam.
 */
package com.google.android.gms.internal.base;

import com.google.gson.internal.if__2;

public final class zap {
    
    public static volatile if__2 do__5 = new if__2(null);

    public static zam zaa() {
        return do__5;
    }
}
