/*
 * Room insertion adapter that writes a VaultFileBean into a six-parameter statement from
 * createQuery, in the order name, path, size, modified time, md5 and file type.
 */
package dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.norroria.cleaner.db.MainDatabase;
import app.norroria.cleaner.db.VaultFileBean;

import androidx.room.EntityInsertionAdapter;

public final class VaultFileInsertAdapter extends EntityInsertionAdapter {

    public VaultFileInsertAdapter(MainDatabase mainDatabase) {
        super(mainDatabase);
    }

    @Override
    public final String createQuery() {
        return com.google.gson.internal.for__2.new__4(new byte[0], new byte[0]);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The cast throws ClassCastException for any entity other than VaultFileBean.
        VaultFileBean vaultFileBean = (VaultFileBean) obj;
        // name, path and md5 may be null and are bound with bindNull in that case, because
        // bindString does not take null.
        String str = vaultFileBean.name;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        String str2 = vaultFileBean.path;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str2);
        }
        // size and modifiedTime are bound as longs with no null handling.
        supportSQLiteStatement.bindLong(3, vaultFileBean.size);
        supportSQLiteStatement.bindLong(4, vaultFileBean.modifiedTime);
        String md5 = vaultFileBean.md5;
        if (md5 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, md5);
        }
        // fileType is bound last, as a long, in slot 6.
        supportSQLiteStatement.bindLong(6, vaultFileBean.fileType);
    }
}
