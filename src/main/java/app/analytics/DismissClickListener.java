/*
 * Dialog button handler that first logs an event through EventLogger.logThrow and then dismisses
 * the dialog, skipping the dismissal when the dialog is null.
 */
package app.analytics;

import android.content.DialogInterface;

import com.google.gson.internal.for__2;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        EventLogger.logThrow(EventLogger.INSTANCE, for__2.new__4(new byte[0], new byte[0]));
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
