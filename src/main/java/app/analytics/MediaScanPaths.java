/*
 * Holds one shared, mutable list of path strings in a static field.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.List;

public final class MediaScanPaths {
    public static List<String> paths = new ArrayList<>();
}
