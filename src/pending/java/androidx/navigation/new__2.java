/*
 * Holds an int id fixed at construction, plus an extends__2 and a Bundle that both start null and
 * can be reassigned later.
 */
package androidx.navigation;

import android.os.Bundle;

public final class new__2 {
    public final int do__5;
    public extends__2 if__4;
    public Bundle for__4;

    public new__2(int destinationId) {
        this.do__5 = destinationId;
        if__4 = null;
        for__4 = null;
    }
}
