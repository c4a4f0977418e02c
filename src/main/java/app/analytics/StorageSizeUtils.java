/*
 * Computes device storage figures by walking the volume list that StorageManager returns through
 * reflection. It reads each volume's integer type field and adds sizes only for volumes whose
 * reflected boolean check returns true. getAvailableSize sums total minus used, and
 * getTotalStorageSize sums totals, using the same per-type rules. When reflection fails, both
 * methods fall back to StatFs on external storage.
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
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class StorageSizeUtils {
    /**
     * Returns free bytes as total minus used across the counted volumes; with no counted volumes
     * both sums stay 0 and the result is 0. Example: one type 1 volume with total 128,000,000,000
     * and free 30,000,000,000 adds 98,000,000,000 to used and 128,000,000,000 to total, giving
     * 30,000,000,000.
     */
    public static long getAvailableSize(Context context) {
        StorageManager storageManager = (StorageManager) context.getSystemService(for__2.new__4(new byte[0], new byte[0]));
        int sdkInt = Build.VERSION.SDK_INT;
        try {
            Iterator iterator = ((List) StorageManager.class.getDeclaredMethod(for__2.new__4(new byte[0], new byte[0]), new Class[0]).invoke(storageManager, new Object[0])).iterator();
            long total = 0;
            long used = 0;
            while (iterator.hasNext()) {
                Object volume = iterator.next();
                int type = volume.getClass().getField(for__2.new__4(new byte[0], new byte[0])).getInt(volume);
                for__2.new__4(new byte[0], new byte[0]);
                // Only types 1 and 0 can be counted; volumes of any other type are skipped.
                if (type == 1) {
                    long volumeTotal = -1;
                    if (sdkInt >= Build.VERSION_CODES.O) {
                        String uuidString = (String) volume.getClass().getDeclaredMethod(for__2.new__4(new byte[0], new byte[0]), new Class[0]).invoke(volume, new Object[0]);
                        try {
                            // A null volume UUID maps to StorageManager.UUID_DEFAULT; a malformed
                            // string makes UUID.fromString throw IllegalArgumentException, which
                            // this inner catch does not handle, so the method drops to the StatFs
                            // fallback.
                            volumeTotal = context.getSystemService(StorageStatsManager.class).getTotalBytes(uuidString == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidString));
                        } catch (IOException | NoClassDefFoundError | NoSuchFieldError | NullPointerException e) {
                        }
                    } else {
                        // API 25 reads the total from a reflected StorageManager method; below API
                        // 25 this yields 0, which the check further down replaces with the volume
                        // directory's own total space.
                        volumeTotal = sdkInt >= Build.VERSION_CODES.N_MR1 ? ((Long) StorageManager.class.getMethod(for__2.new__4(new byte[0], new byte[0]), new Class[0]).invoke(storageManager, new Object[0])).longValue() : 0;
                    }
                    // Only volumes for which this reflected boolean method returns true are
                    // counted; others add nothing to either sum.
                    if (((Boolean) volume.getClass().getDeclaredMethod(for__2.new__4(new byte[0], new byte[0]), new Class[0]).invoke(volume, new Object[0])).booleanValue()) {
                        File file = (File) volume.getClass().getDeclaredMethod(for__2.new__4(new byte[0], new byte[0]), new Class[0]).invoke(volume, new Object[0]);
                        if (volumeTotal == 0) {
                            volumeTotal = file.getTotalSpace();
                        }
                        file.getTotalSpace();
                        // Used space is the chosen total minus the directory's free space, so a
                        // total from StorageStatsManager is combined here with a free count from
                        // the file system.
                        used += volumeTotal - file.getFreeSpace();
                        total += volumeTotal;
                    }
                } else if (type == 0 && ((Boolean) volume.getClass().getDeclaredMethod(for__2.new__4(new byte[0], new byte[0]), new Class[0]).invoke(volume, new Object[0])).booleanValue()) {
                    // Type 0 volumes skip the StorageStatsManager lookup and take both total and
                    // free space from the same directory File.
                    File volumeDir = (File) volume.getClass().getDeclaredMethod(for__2.new__4(new byte[0], new byte[0]), new Class[0]).invoke(volume, new Object[0]);
                    used += volumeDir.getTotalSpace() - volumeDir.getFreeSpace();
                    total += volumeDir.getTotalSpace();
                }
            }
            return total - used;
        } catch (SecurityException e) {
            // A SecurityException that reaches here returns 0 without trying StatFs, while every
            // other exception, including reflection failures, uses the fallback below.
            return 0;
        } catch (Exception e) {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            statFs.getBlockCount();
            statFs.getBlockSize();
            statFs.getAvailableBlocks();
            statFs.getFreeBlocks();
            // Casting to long before multiplying avoids int overflow: 2,000,000 available blocks
            // of 4,096 bytes is 8,192,000,000, above the int maximum of 2,147,483,647.
            return (long) statFs.getAvailableBlocks() * statFs.getBlockSize();
        }
    }

    /**
     * Mirrors getAvailableSize with the same volume walk, type rules and fallbacks, but sums only
     * each counted volume's total, so the result is capacity in bytes rather than free bytes.
     */
    public static long getTotalStorageSize(Context context) {
        StorageManager storageManager = (StorageManager) context.getSystemService(for__2.new__4(new byte[0], new byte[0]));
        int sdkInt = Build.VERSION.SDK_INT;
        try {
            Iterator iterator = ((List) StorageManager.class.getDeclaredMethod(for__2.new__4(new byte[0], new byte[0]), new Class[0]).invoke(storageManager, new Object[0])).iterator();
            long total = 0;
            while (iterator.hasNext()) {
                Object volume = iterator.next();
                int type = volume.getClass().getField(for__2.new__4(new byte[0], new byte[0])).getInt(volume);
                for__2.new__4(new byte[0], new byte[0]);
                if (type == 1) {
                    long volumeTotal = -1;
                    if (sdkInt >= Build.VERSION_CODES.O) {
                        String uuidString = (String) volume.getClass().getDeclaredMethod(for__2.new__4(new byte[0], new byte[0]), new Class[0]).invoke(volume, new Object[0]);
                        try {
                            volumeTotal = context.getSystemService(StorageStatsManager.class).getTotalBytes(uuidString == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidString));
                        } catch (IOException | NoClassDefFoundError | NoSuchFieldError | NullPointerException e) {
                        }
                    } else {
                        volumeTotal = sdkInt >= Build.VERSION_CODES.N_MR1 ? ((Long) StorageManager.class.getMethod(for__2.new__4(new byte[0], new byte[0]), new Class[0]).invoke(storageManager, new Object[0])).longValue() : 0;
                    }
                    if (((Boolean) volume.getClass().getDeclaredMethod(for__2.new__4(new byte[0], new byte[0]), new Class[0]).invoke(volume, new Object[0])).booleanValue()) {
                        File file = (File) volume.getClass().getDeclaredMethod(for__2.new__4(new byte[0], new byte[0]), new Class[0]).invoke(volume, new Object[0]);
                        if (volumeTotal == 0) {
                            volumeTotal = file.getTotalSpace();
                        }
                        file.getTotalSpace();
                        file.getFreeSpace();
                        total += volumeTotal;
                    }
                } else if (type == 0 && ((Boolean) volume.getClass().getDeclaredMethod(for__2.new__4(new byte[0], new byte[0]), new Class[0]).invoke(volume, new Object[0])).booleanValue()) {
                    File volumeDir = (File) volume.getClass().getDeclaredMethod(for__2.new__4(new byte[0], new byte[0]), new Class[0]).invoke(volume, new Object[0]);
                    volumeDir.getTotalSpace();
                    volumeDir.getFreeSpace();
                    total += volumeDir.getTotalSpace();
                }
            }
            return total;
        } catch (SecurityException e) {
            return 0;
        } catch (Exception e) {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            statFs.getBlockCount();
            statFs.getBlockSize();
            statFs.getAvailableBlocks();
            statFs.getFreeBlocks();
            // Fallback capacity is all blocks, not just available ones, times the block size,
            // again multiplied as long.
            return (long) statFs.getBlockCount() * statFs.getBlockSize();
        }
    }
}
