/*
 * Room delete-or-update adapter for BatteryUseRecord entities that binds only the record's time,
 * so the statement text from createQuery must take exactly one parameter.
 */
package dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.norroria.cleaner.db.BatteryUseRecord;
import app.norroria.cleaner.db.MainDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;

public final class BatteryTimeInsertAdapter extends EntityDeletionOrUpdateAdapter {

    public BatteryTimeInsertAdapter(MainDatabase mainDatabase) {
        super(mainDatabase);
    }

    @Override
    public final String createQuery() {
        return com.google.gson.internal.for__2.new__4(new byte[0], new byte[0]);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // SQLite placeholders are 1-based, so index 1 is the statement's only parameter; any extra
        // fields on the record are ignored.
        supportSQLiteStatement.bindLong(1, ((BatteryUseRecord) obj).getTime());
    }
}
