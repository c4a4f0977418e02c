/*
 * Receives media scanner completion callbacks and reads the shared path list held in
 * MediaScanPaths.paths on each callback.
 */
package app.analytics;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.List;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        List<String> paths = MediaScanPaths.paths;
    }
}
