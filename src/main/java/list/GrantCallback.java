package list;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Permission callback that invokes the stored click handler once the requested permissions are granted.
 */
public final class GrantCallback implements PermissionUtils.SimpleCallback {
    public final ItemAdapter action;

    @Override
    public void onGranted() {
        // The click handler runs only on grant; onDenied leaves it uninvoked.
        action.getOnItemClick().invoke();
    }

    @Override
    public void onDenied() {
    }

    public GrantCallback(ItemAdapter itemAdapter) {
        this.action = itemAdapter;
    }
}
