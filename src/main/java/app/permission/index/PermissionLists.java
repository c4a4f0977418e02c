/*
 * Builds, once when the class is initialised, a list of permission names and a separate array. The
 * list starts empty. Only on Android 13 (TIRAMISU, API 33) or later does it gain one entry, made
 * by the same helper call that the block repeats before it. The array is always empty. Both fields
 * are public static final, so all callers share one list object, and that list can still be
 * changed.
 */
package app.permission.index;

import kotlin.collections.CollectionsKt;

import android.os.Build;

import java.util.ArrayList;

public final class PermissionLists {

    /**
     * Always a zero-length array, set apart from the list and whatever the SDK level.
     */
    public static final String[] permissionArray;
    /**
     * Holds one element on API 33 and above, and none below it.
     */
    public static final ArrayList<String> permissions;

    static {
        // The decoded values of these calls are discarded.
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        // arrayListOf with an empty array returns a new ArrayList with no elements, and it can be
        // changed, so the later add works.
        ArrayList listOf = CollectionsKt.arrayListOf(new String[]{});
        // On devices below API 33 this branch is skipped and the list stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf.add(com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        }
        // The field is assigned only after the conditional add, so once the class is initialised
        // readers see the list with its final contents.
        permissions = listOf;
        permissionArray = new String[]{};
    }
}
