/*
 * Room database that hands out two DAOs through abstract getters; vaultDao and vaultFileDao both
 * return getMainRecordDao, while batteryUseDao and getDao both return getMainCacheDao, so each
 * alias reaches the same DAO.
 */
package app.norroria.cleaner.db;

import androidx.room.RoomDatabase;

import dao.BatteryUseDao;
import dao.VaultFileDao;

public abstract class MainDatabase extends RoomDatabase {
    public abstract BatteryUseDao getMainCacheDao();
    public abstract VaultFileDao getMainRecordDao();

    public VaultFileDao vaultDao() {
        return getMainRecordDao();
    }

    public VaultFileDao vaultFileDao() {
        return getMainRecordDao();
    }

    public BatteryUseDao batteryUseDao() {
        return getMainCacheDao();
    }

    public BatteryUseDao getDao() {
        return getMainCacheDao();
    }
}
