/*
 * Subclass of goto__2 whose constructor only passes the Context to its superclass.
 */
package androidx.navigation;

import android.content.Context;

public final class switch__2 extends goto__2 {
    public switch__2(Context context) {
        super(context);
    }
}
