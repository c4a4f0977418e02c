package app.analytics;

import app.model.LinkPreview;
import observer.PackageStatsObserver;

public final class PackageStatsCallback extends PackageStatsObserver.PackageStatsObserverBase {
    public final LinkPreview callback;

    public PackageStatsCallback(LinkPreview linkPreview) {
        this.callback = linkPreview;
    }
}
