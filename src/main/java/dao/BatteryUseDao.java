/*
 * Data-access contract for BatteryUseRecord rows: varargs insert, row count, fetch by an int type,
 * and delete by an int threshold.
 */
package dao;

import app.norroria.cleaner.db.BatteryUseRecord;

import java.util.ArrayList;

public interface BatteryUseDao {
    void insert(BatteryUseRecord... batteryUseRecordArr);

    int count();

    ArrayList<BatteryUseRecord> queryByType(int i);

    void deleteBefore(int i);
}
