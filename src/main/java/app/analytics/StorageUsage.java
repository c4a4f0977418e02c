/*
 * Computes free and total storage bytes by walking a volume list that the storage manager returns
 * through reflection, with every service, method and field name supplied by for__2.new__4. Each
 * volume's int state picks how its capacity is measured. For state 1 that is StorageStatsManager
 * on API 26 and up, a reflective manager call on API 25, or the File's total space otherwise.
 * State 0 always uses the File. A volume counts only when a reflected Boolean method on it returns
 * true. Both methods share this loop, return 0 on a SecurityException and fall back to StatFs on
 * any other exception.
 */
package app.analytics;

import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;

import com.google.gson.internal.for__2;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

public final class StorageUsage {
    // Total bytes minus used bytes over the volumes the storage manager lists.
    public static long getFreeStorageBytes(Context context) {
        // The system service name comes from for__2.new__4, and the result is cast to
        // StorageManager.
        StorageManager manager = (StorageManager) context.getSystemService(for__2
                .new__4(new byte[]{}, new byte[]{}));
        long used = 0;
        long total = 0;
        int apiLevel = Build.VERSION.SDK_INT;
        try {
            // A declared StorageManager method invoked on manager yields a raw List, so elements
            // are typed as Object and each volume member below is reached reflectively.
            for (Object storageVolume : (List)StorageManager.class
                    .getDeclaredMethod(for__2
                            .new__4(new byte[]{}, new byte[]{})).invoke(manager)) {
                // getField sees public fields, including inherited ones, while the
                // getDeclaredMethod lookups below see only methods declared on the volume's own
                // runtime class. Any failed lookup lands in the generic catch and the StatFs
                // fallback.
                int state = storageVolume.getClass()
                        .getField(for__2
                                .new__4(new byte[]{}, new byte[]{}))
                        .getInt(storageVolume);
                for__2
                        .new__4(new byte[]{}, new byte[]{});
                if (state == 1) {
                    long totalBytes;
                    // On API 26 and up the capacity comes from StorageStatsManager, keyed by the
                    // volume's UUID string read reflectively.
                    if (apiLevel >= Build.VERSION_CODES.O) {
                        String uuidStr = (String)storageVolume.getClass()
                                .getDeclaredMethod(for__2
                                        .new__4(new byte[]{}, new byte[]{})).invoke(storageVolume);
                        totalBytes = -1;
                        try {
                            StorageStatsManager stats = context
                                    .getSystemService(StorageStatsManager.class);
                            // A null UUID string maps to UUID_DEFAULT. A malformed string makes
                            // UUID.fromString throw IllegalArgumentException, which the inner
                            // catch does not list, so it reaches the outer Exception handler.
                            UUID uuid = uuidStr == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidStr);
                            totalBytes = stats.getTotalBytes(uuid);
                        }
                        catch (IOException | NullPointerException | NoSuchFieldError | NoClassDefFoundError ignored) { }
                    }
                    else if (apiLevel >= Build.VERSION_CODES.N_MR1) {
                        // On API 25 a public StorageManager method is invoked reflectively and its
                        // boxed result is unboxed to long.
                        totalBytes = (long)StorageManager.class.getMethod(for__2
                                .new__4(new byte[]{}, new byte[]{})
                        ).invoke(manager);
                    }
                    else {
                        // Zero here forces the File total-space fallback below.
                        totalBytes = 0;
                    }
                    // The reflected method's Boolean result is unboxed, so a null return throws
                    // NullPointerException into the outer catch.
                    if ((Boolean)storageVolume.getClass()
                            .getDeclaredMethod(for__2
                                    .new__4(new byte[]{}, new byte[]{})).invoke(storageVolume)) {
                        File file = (File)storageVolume.getClass()
                                .getDeclaredMethod(for__2
                                        .new__4(new byte[]{}, new byte[]{})).invoke(storageVolume);
                        // Example: on API 24 a state-1 volume has totalBytes 0, so a File
                        // reporting 64,000 bytes total supplies 64,000.
                        if (totalBytes == 0) {
                            totalBytes = file.getTotalSpace();
                        }
                        file.getTotalSpace();
                        long freeBytes = file.getFreeSpace();
                        // Example: totalBytes 64,000 and freeBytes 20,000 add 44,000 to used and
                        // 64,000 to total.
                        used += totalBytes - freeBytes;
                        total += totalBytes;
                    }
                }
                else if (state == 0) {
                    // State 0 volumes skip the capacity lookup and take both totals from the File
                    // itself.
                    if ((Boolean)storageVolume.getClass()
                            .getDeclaredMethod(for__2
                                    .new__4(new byte[]{}, new byte[]{})).invoke(storageVolume)) {
                        File file =  (File)storageVolume.getClass()
                                .getDeclaredMethod(for__2
                                        .new__4(new byte[]{}, new byte[]{})).invoke(storageVolume);
                        long freeBytes = file.getFreeSpace();
                        total += file.getTotalSpace();
                        used += file.getTotalSpace() - freeBytes;
                    }
                }
            }
        }
        catch (SecurityException ignored) {
            // This handler must come before the Exception handler, because a subclass catch placed
            // after its superclass does not compile. A permission failure reports 0 instead of the
            // StatFs fallback.
            return 0;
        }
        catch (Exception ignored) {
            // Any other failure, such as a reflection lookup, an unboxing null or a bad UUID,
            // discards the partial sums. The method then reports the available bytes of the
            // external storage directory.
            StatFs storageStats = new StatFs(Environment.getExternalStorageDirectory().getPath());

            return storageStats.getAvailableBytes();
        }
        // Per volume, total minus used equals that volume's File free space. Example: 64,000 −
        // 44,000 = 20,000, so the result is the sum of free space over counted volumes.
        return (total - used);
    }

    /**
     * Repeats the volume walk of getFreeStorageBytes but only accumulates capacity, so both
     * methods agree on each volume's total.
     */
    public static long getTotalStorageBytes(Context context) {
        StorageManager manager = (StorageManager) context.getSystemService(for__2
                .new__4(new byte[]{}, new byte[]{}));
        long total = 0;
        int apiLevel = Build.VERSION.SDK_INT;
        try {
            for (Object storageVolume : (List)StorageManager.class
                    .getDeclaredMethod(for__2
                            .new__4(new byte[]{}, new byte[]{})).invoke(manager)) {
                int state = storageVolume.getClass()
                        .getField(for__2
                                .new__4(new byte[]{}, new byte[]{}))
                        .getInt(storageVolume);
                for__2
                        .new__4(new byte[]{}, new byte[]{});
                if (state == 1) {
                    long totalBytes;
                    if (apiLevel >= Build.VERSION_CODES.O) {
                        String uuidStr = (String)storageVolume.getClass()
                                .getDeclaredMethod(for__2
                                        .new__4(new byte[]{}, new byte[]{})).invoke(storageVolume);
                        totalBytes = -1;
                        try {
                            StorageStatsManager stats = context
                                    .getSystemService(StorageStatsManager.class);
                            UUID uuid = uuidStr == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidStr);
                            totalBytes = stats.getTotalBytes(uuid);
                        }
                        catch (IOException | NullPointerException | NoSuchFieldError | NoClassDefFoundError ignored) { }
                    }
                    else if (apiLevel >= Build.VERSION_CODES.N_MR1) {
                        totalBytes = (long)StorageManager.class.getMethod(for__2
                                .new__4(new byte[]{}, new byte[]{})
                        ).invoke(manager);
                    }
                    else {
                        totalBytes = 0;
                    }
                    if ((Boolean)storageVolume.getClass()
                            .getDeclaredMethod(for__2
                                    .new__4(new byte[]{}, new byte[]{})).invoke(storageVolume)) {
                        File file = (File)storageVolume.getClass()
                                .getDeclaredMethod(for__2
                                        .new__4(new byte[]{}, new byte[]{})).invoke(storageVolume);
                        // As in getFreeStorageBytes, only a zero capacity, meaning API below 25,
                        // falls back to the File's total space.
                        if (totalBytes == 0) {
                            totalBytes = file.getTotalSpace();
                        }
                        long totalSpace = file.getTotalSpace();
                        long freeSpace = file.getFreeSpace();
                        // State-1 volumes add the stats or reflective capacity, not the File's own
                        // total, unless the zero fallback above replaced it.
                        total += totalBytes;
                    }
                }
                else if (state == 0) {
                    if ((Boolean)storageVolume.getClass()
                            .getDeclaredMethod(for__2
                                    .new__4(new byte[]{}, new byte[]{})).invoke(storageVolume)) {
                        File file = (File)storageVolume.getClass()
                                .getDeclaredMethod(for__2
                                        .new__4(new byte[]{}, new byte[]{})).invoke(storageVolume);
                        total += file.getTotalSpace();
                    }
                }
            }
        }
        catch (SecurityException ignored) {
            // Same ordering rule as in getFreeStorageBytes: a permission failure reports 0.
            return 0;
        }
        catch (Exception ignored) {
            // Other failures report the StatFs total of the external storage directory instead of
            // the partial sum.
            StatFs storageStats = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return storageStats.getTotalBytes();
        }
        return total;
    }
}
