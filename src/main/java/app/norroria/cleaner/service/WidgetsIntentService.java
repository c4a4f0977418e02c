/*
 * IntentService whose worker thread receives each intent, takes its action and dispatches on the
 * action's hash code to two cases, each comparing the action string and then returning.
 */
package app.norroria.cleaner.service;

import android.app.IntentService;
import android.content.Intent;

import com.google.gson.internal.for__2;

public final class WidgetsIntentService extends IntentService {
    public WidgetsIntentService() {
        // The worker thread name handed to IntentService comes from for__2.new__4.
        super(for__2.new__4(new byte[]{}, new byte[]{}));
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // A null intent or an intent without an action skips the switch and does nothing.
        String action = null;
        if (intent != null) {
            action = intent.getAction();
        }
        if (action != null) {
            switch (action.hashCode()) {
                case -525612178:
                    action.equals(for__2.new__4(new byte[]{}, new byte[]{}));
                    return;
                case -17145262:
                    action.equals(for__2.new__4(new byte[]{}, new byte[]{}));
                    return;
            }
        }
    }
}
