/*
 * Implements NoticeDao over Room for NoticeCleanDatabase. Construction builds one insertion
 * adapter, the adapter held as deleter and one reusable clear statement. Each write first asserts
 * that it is not inside a suspending transaction, then runs inside beginTransaction and
 * endTransaction, and marks success only after the work completes, so an exception rolls the
 * change back. queryAll returns a mapper for a one-shot read, while observeAll wraps its query in
 * LiveData from the invalidation tracker. The SQL texts come from for__2.new__4.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.norroria.cleaner.db.NoticeCleanDatabase;

import java.util.List;

public final class NoticeDaoImpl implements NoticeDao {
    public final RoomDatabase db;
    public final NoticeInsertAdapter inserter;
    public final NoticeInsertAdapter2 deleter;
    public final BatteryUseClearStatement clearStatement;

    public NoticeDaoImpl(NoticeCleanDatabase noticeCleanDatabase) {
        this.db = noticeCleanDatabase;
        this.inserter = new NoticeInsertAdapter(noticeCleanDatabase);
        this.deleter = new NoticeInsertAdapter2(noticeCleanDatabase);
        this.clearStatement = new BatteryUseClearStatement(noticeCleanDatabase);
    }

    @Override
    public final void insert(ItemData... items) {
        // Room throws here if the thread holds a suspending transaction, where opening a blocking
        // one could deadlock.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.inserter.insert(items);
            // Success is marked only after the whole batch is inserted, so any exception skips it
            // and endTransaction rolls every row back.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public final NoticeCursorMapper queryAll() {
        String sql = com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        // acquire is called with 0 arguments because the query binds no parameters.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        return new NoticeCursorMapper(query, this.db, new String[]{});
    }

    @Override
    public final void clear() {
        this.db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction and handed back in finally, so
        // later calls to clear can reuse it even after a failure.
        SupportSQLiteStatement stmt = this.clearStatement.acquire();
        this.db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.clearStatement.release(stmt);
        }
    }

    @Override
    public final void delete(ItemData... items) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.deleter.handleMultiple(items);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public final LiveData<List<ItemData>> observeAll() {
        String sql = com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        // The false flag means the LiveData's query runs without being wrapped in a transaction.
        return this.db.getInvalidationTracker().createLiveData(new String[]{}, false, new NoticeQueryTask(this, query));
    }

    @Override
    public final void deleteByPaths(String... paths) {
        this.db.assertNotSuspendingTransaction();
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append(com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        // appendPlaceholders adds one ? per path, separated by commas, and the ) closes the list.
        // For example, three paths give ?,?,?).
        StringUtil.appendPlaceholders(sql, paths.length);
        sql.append(")");
        SupportSQLiteStatement stmt = this.db.compileStatement(sql.toString());
        // SQLite bind indexes start at 1, so the paths take indexes 1 to n in order, and a null
        // path is bound as SQL NULL.
        int index = 1;
        for (String path : paths) {
            if (path == null) {
                stmt.bindNull(index);
            } else {
                stmt.bindString(index, path);
            }
            index++;
        }
        this.db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
