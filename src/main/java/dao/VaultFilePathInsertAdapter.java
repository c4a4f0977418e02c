/*
 * Room delete-or-update adapter for VaultFileBean entities whose statement takes one parameter,
 * filled from the bean's name field and not from its path, despite the class name.
 */
package dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.norroria.cleaner.db.MainDatabase;
import app.norroria.cleaner.db.VaultFileBean;

import androidx.room.EntityDeletionOrUpdateAdapter;

public final class VaultFilePathInsertAdapter extends EntityDeletionOrUpdateAdapter {

    public VaultFilePathInsertAdapter(MainDatabase mainDatabase) {
        super(mainDatabase);
    }

    @Override
    public final String createQuery() {
        return com.google.gson.internal.for__2.new__4(new byte[0], new byte[0]);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Only name is read, so this adapter can tell two beans apart only by name; a null name is
        // bound as SQL NULL.
        String str = ((VaultFileBean) obj).name;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
    }
}
