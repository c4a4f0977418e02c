/*
 * Room insertion adapter for NoticeEntry rows. createQuery supplies the insert SQL from
 * for__2.new__4, and bind fills that statement's single parameter with the entry's packageName.
 */
package dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.norroria.cleaner.db.NoticeCleanDatabase;

import androidx.room.EntityInsertionAdapter;

public final class PathInsertAdapter extends EntityInsertionAdapter {

    public PathInsertAdapter(NoticeCleanDatabase noticeCleanDatabase) {
        super(noticeCleanDatabase);
    }

    @Override
    public final String createQuery() {
        return com.google.gson.internal.for__2.new__4(new byte[0], new byte[0]);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        String str = ((NoticeEntry) obj).packageName;
        // A null packageName is bound as SQL NULL instead of being passed to bindString.
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
    }
}
