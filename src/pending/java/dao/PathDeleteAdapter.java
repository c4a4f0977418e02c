package dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.norroria.cleaner.db.NoticeCleanDatabase;

import app.task2.EntityInsertAdapter;

public final class PathDeleteAdapter extends EntityInsertAdapter {

    public PathDeleteAdapter(NoticeCleanDatabase noticeCleanDatabase) {
        super(noticeCleanDatabase, 1);
    }

    @Override
    public final String createQuery() {
        return com.google.gson.internal.for__2.new__4(new byte[0], new byte[0]);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        String str = ((NoticeEntry) obj).path;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
    }
}
