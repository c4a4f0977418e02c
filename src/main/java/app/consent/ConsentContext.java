/*
 * Holds no state; its constructor takes an Application and keeps nothing.
 */
package app.consent;

import android.app.Application;

public final class ConsentContext {

 
    public ConsentContext(Application activity) {
    }
}
