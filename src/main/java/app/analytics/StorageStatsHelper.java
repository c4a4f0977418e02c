/*
 * Fills a LinkPreview's createdAt with the storage size of the package named in its title field,
 * through a lazily created shared instance. On API 26 and up it queries StorageStatsManager once
 * per storage volume on the calling thread; below that it asks PackageManager by reflection, and
 * the result arrives later through PackageStatsCallback.
 */
package app.analytics;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import app.model.LinkPreview;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.internal.for__2;

import java.io.IOException;
import java.util.UUID;

public final class StorageStatsHelper {
    public static StorageStatsHelper instance;

    public void fetchAppCacheSize(Context context, LinkPreview linkPreview) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService(for__2.new__4(new byte[0], new byte[0]));
            for (StorageVolume storageVolume : ((StorageManager) context.getSystemService(for__2.new__4(new byte[0], new byte[0]))).getStorageVolumes()) {
                UUID volumeUuid = StorageManager.UUID_DEFAULT;
                String uuid = storageVolume.getUuid();
                if (uuid != null) {
                    // A non-null volume UUID string becomes a name-based UUID built from its
                    // bytes, while a null one means the default volume.
                    volumeUuid = UUID.nameUUIDFromBytes(uuid.getBytes());
                }
                String title = linkPreview.title;
                int uid = -1;
                try {
                    // If the package is not found, uid stays -1 and the query below still runs
                    // with that value.
                    uid = context.getPackageManager().getApplicationInfo(title, PackageManager.GET_META_DATA).uid;
                } catch (PackageManager.NameNotFoundException e) {
                }
                try {
                    StorageStats stats = storageStatsManager.queryStatsForUid(volumeUuid, uid);
                    if (stats != null) {
                        long cacheBytes = stats.getCacheBytes() + stats.getDataBytes();
                        // Each volume with stats overwrites createdAt, so the last such volume in
                        // the list decides the final value, which is app plus cache plus data
                        // bytes.
                        linkPreview.createdAt = stats.getAppBytes() + cacheBytes;
                    }
                } catch (IOException e) {
                }
            }
            return;
        }
        try {
            // The reflected method takes the package name and an observer; any failure to find or
            // call it is only logged, and createdAt is left unchanged.
            PackageManager.class.getMethod(for__2.new__4(new byte[0], new byte[0]), String.class, IPackageStatsObserver.class).invoke(context.getPackageManager(), linkPreview.title, new PackageStatsCallback(linkPreview));
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Creates the instance once, checking again inside the class lock so two threads that both see
     * null do not each create one.
     */
    public static StorageStatsHelper getInstance() {
        if (instance == null) {
            synchronized (StorageStatsHelper.class) {
                if (instance == null) {
                    instance = new StorageStatsHelper();
                }
            }
        }
        return instance;
    }
}
