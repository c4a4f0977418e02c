/*
 * Bridges a PermissionUtils result to a Kotlin callback. Whether the permission is granted or
 * denied, it logs an event and then invokes the same callback with no result, so the caller goes
 * on either way.
 */
package app.guide.splash;

import app.analytics.EventLogger;

import kotlin.Unit;

import com.blankj.utilcode.util.PermissionUtils;

import kotlin.jvm.functions.Function0;

public final class PermissionCallbackAdapter implements PermissionUtils.SimpleCallback {

    public final Function0<Unit> callback;

    public PermissionCallbackAdapter(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onDenied() {
        EventLogger eventLogger = EventLogger.INSTANCE;
        EventLogger.logEvent(eventLogger, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        // Runs after the event is logged, and the grant branch ends the same way.
        callback.invoke();
    }

    @Override
    public final void onGranted() {
        EventLogger eventLogger = EventLogger.INSTANCE;
        EventLogger.logEvent(eventLogger, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        callback.invoke();
    }
}
