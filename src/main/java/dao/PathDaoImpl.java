/*
 * Room-style implementation of PathDao over a NoticeCleanDatabase. Every write runs in its own
 * transaction on the shared database. Inserts go through PathInsertAdapter, and both update and
 * delete go through the same NoticeDeleteAdapter statement. observeAll hands a PathQueryTask to
 * the database's invalidation tracker, which runs the query when the returned LiveData is
 * observed.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.norroria.cleaner.db.NoticeCleanDatabase;

import java.util.Iterator;
import java.util.List;

public final class PathDaoImpl implements PathDao {
    public final RoomDatabase db;
    public final PathInsertAdapter inserter;
    /**
     * One adapter instance serves both update and delete, so whatever statement it compiles is
     * what both methods run.
     */
    public final NoticeDeleteAdapter updater;

    public PathDaoImpl(NoticeCleanDatabase noticeCleanDatabase) {
        this.db = noticeCleanDatabase;
        this.inserter = new PathInsertAdapter(noticeCleanDatabase);
        this.updater = new NoticeDeleteAdapter(noticeCleanDatabase);
    }

    @Override
    public final void insert(NoticeEntry... pathEntities) {
        // Room throws here if the calling thread is inside a suspending coroutine transaction,
        // where a blocking transaction must not be started.
        this.db.assertNotSuspendingTransaction();
        // setTransactionSuccessful is called only after the insert returns, so if the adapter
        // throws, endTransaction rolls back the whole batch instead of keeping part of it.
        this.db.beginTransaction();
        try {
            PathInsertAdapter insert_adapter = this.inserter;
            insert_adapter.insert(pathEntities);
            this.db.setTransactionSuccessful();
        }
        finally {
            this.db.endTransaction();
        }
    }

    @Override
    public final void update(List<NoticeEntry> list) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            NoticeDeleteAdapter updateAdapter = this.updater;
            // getClass is used only for its side effect: it throws NullPointerException if the
            // adapter is null.
            updateAdapter.getClass();
            // acquire hands out the adapter's shared compiled statement; the inner finally returns
            // it through release even if a bind or execute throws.
            SupportSQLiteStatement acquire = updateAdapter.acquire();
            try {
                Iterator<NoticeEntry> it = list.iterator();
                while (it.hasNext()) {
                    // The same compiled statement is rebound and run once per list element; an
                    // empty list runs nothing and still commits.
                    updateAdapter.bind(acquire, it.next());
                    acquire.executeUpdateDelete();
                }
            }
            finally {
                updateAdapter.release(acquire);
            }
            // Success is marked only after every element has run, so any failure rolls back all
            // updates in the list.
            this.db.setTransactionSuccessful();
        }
        finally {
            this.db.endTransaction();
        }
    }

    @Override
    public final void delete(NoticeEntry... pathEntities) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            NoticeDeleteAdapter deleteAdapter = this.updater;
            // handleMultiple does the acquire, bind-and-execute loop and release internally for
            // each entity.
            deleteAdapter.handleMultiple(pathEntities);
            this.db.setTransactionSuccessful();
        }
        finally {
            this.db.endTransaction();
        }
    }

    @Override
    public final void insertAll(List<NoticeEntry> list) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            PathInsertAdapter pathEntityInsertAdapter = this.inserter;
            // The list overload of insert writes every element inside this single transaction.
            pathEntityInsertAdapter.insert(list);
            this.db.setTransactionSuccessful();
        }
        finally {
            this.db.endTransaction();
        }
    }

    @Override
    public final LiveData<List<NoticeEntry>> observeAll() {
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        String sql = com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        // The query is acquired with zero bind arguments; the PathQueryTask that receives it is
        // responsible for releasing it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        // inTransaction is false, so the task's query runs without a wrapping transaction; the
        // table-name array passed to the tracker is empty.
        return this.db.getInvalidationTracker().createLiveData(new String[]{}, false, new PathQueryTask(this, query));
    }
}
