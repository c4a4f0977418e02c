package app.guide.splash;

import app.analytics.EventLogger;

import app.lazy.UnitValue;

import com.blankj.utilcode.util.PermissionUtils;

import functions.NoArgFunction;

public final class PermissionCallbackAdapter implements PermissionUtils.SimpleCallback {

    public final NoArgFunction<UnitValue> callback;

    public PermissionCallbackAdapter(PermissionResultAction callback) {
        this.callback = callback;
    }

    @Override
    public final void onDenied() {
        EventLogger eventLogger = EventLogger.INSTANCE;
        EventLogger.logEvent(eventLogger, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        callback.invoke();
    }

    @Override
    public final void onGranted() {
        EventLogger eventLogger = EventLogger.INSTANCE;
        EventLogger.logEvent(eventLogger, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        callback.invoke();
    }
}
