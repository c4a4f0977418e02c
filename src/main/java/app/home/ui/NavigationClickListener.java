/*
 * Click handler whose behavior is fixed at construction by an action code: 0 records an attempt
 * through the event logger and then opens the permissions screen, and any other code does nothing.
 */
package app.home.ui;

import android.view.View;

import app.analytics.EventLogger;
import app.norroria.cleaner.ui.mgr_permission.MgrPermissionsActivity;

import com.blankj.utilcode.util.ActivityUtils;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; it selects the branch that every click takes.
     */
    public final   int  action;
    public NavigationClickListener (final int action){
        this.action=action;
    }
    @Override
    public void onClick(final View view) {
        switch (action){
            case 0:
                EventLogger.INSTANCE.recordTry(com.google.gson.internal.for__2.new__4(new byte[]{},
                        new byte[]{}),
                        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
                ActivityUtils.startActivity(MgrPermissionsActivity.class);
                break;
            case 1:
                break;
        }
    }
}
