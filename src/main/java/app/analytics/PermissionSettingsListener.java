/*
 * Dialog button handler that logs an event, opens the system details screen for this app, calls
 * NotificationChannels.updateLastOpenTime, and then dismisses the dialog when it is non-null.
 */
package app.analytics;

import android.content.DialogInterface;

import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.internal.for__2;
import util.NotificationChannels;

public final class PermissionSettingsListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        EventLogger.logThrow(EventLogger.INSTANCE, for__2.new__4(new byte[0], new byte[0]));
        PermissionUtils.launchAppDetailsSettings();
        NotificationChannels.updateLastOpenTime();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
