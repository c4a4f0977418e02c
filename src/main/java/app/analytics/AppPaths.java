/*
 * Computes one path once at class load: the app's internal files path followed by the string
 * returned by for__2.new__4.
 */
package app.analytics;

import com.google.gson.internal.for__2;
import com.blankj.utilcode.util.PathUtils;

public final class AppPaths {
    public static final String FILES_DIR;

    static {
        StringBuilder builder = new StringBuilder().append(PathUtils.getInternalAppFilesPath());
        FILES_DIR = builder.append(for__2.new__4(new byte[0], new byte[0])).toString();
    }
}
