/*
 * System package-stats observer that, on success, writes the sum of code, cache and data bytes
 * into the given LinkPreview's createdAt field; on failure it leaves the field unchanged.
 */
package app.analytics;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

import app.model.LinkPreview;

public final class PackageStatsCallback extends IPackageStatsObserver.Stub {
    public final LinkPreview callback;

    public PackageStatsCallback(LinkPreview linkPreview) {
        this.callback = linkPreview;
    }

    @Override
    public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
        if (succeeded) {
            callback.createdAt = pStats.codeSize + pStats.cacheSize + pStats.dataSize;
        }
    }
}
