/*
 * Room insertion adapter that writes one BatteryUseRecord per bind by copying its time, level,
 * type and day, in that order, into placeholders one to four of the statement text from
 * createQuery.
 */
package dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.norroria.cleaner.db.BatteryUseRecord;
import app.norroria.cleaner.db.MainDatabase;

import androidx.room.EntityInsertionAdapter;

public final class BatteryUseInsertAdapter extends EntityInsertionAdapter {

    public BatteryUseInsertAdapter(MainDatabase mainDatabase) {
        super(mainDatabase);
    }

    @Override
    public final String createQuery() {
        return com.google.gson.internal.for__2.new__4(new byte[0], new byte[0]);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The cast throws ClassCastException if the adapter is handed any other entity type.
        BatteryUseRecord batteryUseRecord = (BatteryUseRecord) obj;
        // Binding order is positional, so these four calls must stay aligned with the column order
        // in the insert statement; all four are bound as longs.
        supportSQLiteStatement.bindLong(1, batteryUseRecord.getTime());
        supportSQLiteStatement.bindLong(2, batteryUseRecord.getLevel());
        supportSQLiteStatement.bindLong(3, batteryUseRecord.getType());
        supportSQLiteStatement.bindLong(4, batteryUseRecord.getDay());
    }
}
