package dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.norroria.cleaner.db.NoticeCleanDatabase;

import app.task2.LiveDataHolder;
import app.task2.QueryStatement;

import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public final class PathDaoImpl implements PathDao {
    public final RoomDatabase db;
    public final PathDeleteAdapter deleter;
    public final NoticeDeleteAdapter updater;

    public PathDaoImpl(NoticeCleanDatabase noticeCleanDatabase) {
        this.db = noticeCleanDatabase;
        this.deleter = new PathDeleteAdapter(noticeCleanDatabase);
        this.updater = new NoticeDeleteAdapter(noticeCleanDatabase);
    }

    @Override
    public final void insert(NoticeEntry... pathEntities) {
        this.db.if__4();
        this.db.for__4();
        try {
            NoticeDeleteAdapter insert_adapter = this.updater;
            insert_adapter.insertMultiple(pathEntities);
            this.db.super__3();
        }
        finally {
            this.db.break__3();
        }
    }

    @Override
    public final void update(List<NoticeEntry> list) {
        this.db.if__4();
        this.db.for__4();
        try {
            NoticeDeleteAdapter updateAdapter = this.updater;
            updateAdapter.getClass();
            SupportSQLiteStatement acquire = updateAdapter.acquire();
            try {
                Iterator<NoticeEntry> it = list.iterator();
                while (it.hasNext()) {
                    updateAdapter.bind(acquire, it.next());
                    acquire.executeUpdateDelete();
                }
            }
            finally {
                updateAdapter.release(acquire);
            }
            this.db.super__3();
        }
        finally {
            this.db.break__3();
        }
    }

    @Override
    public final void delete(NoticeEntry... pathEntities) {
        this.db.if__4();
        this.db.for__4();
        try {
            PathDeleteAdapter deleteAdapter = this.deleter;
            deleteAdapter.deleteMultiple(pathEntities);
            this.db.super__3();
        }
        finally {
            this.db.break__3();
        }
    }

    @Override
    public final void insertAll(List<NoticeEntry> list) {
        this.db.if__4();
        this.db.for__4();
        try {
            PathDeleteAdapter pathEntityInsertAdapter = this.deleter;
            pathEntityInsertAdapter.insertAllEntities(list);
            this.db.super__3();
        }
        finally {
            this.db.break__3();
        }
    }

    @Override
    public final LiveDataHolder observeAll() {
        com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        String sql = com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
        TreeMap<Integer, QueryStatement> queryPool = QueryStatement.queryPool;
        QueryStatement query = QueryStatement.Companion.acquire(0, sql);
        return this.db.try__4.if__4(new String[]{}, new PathQueryTask(this, query));
    }
}
