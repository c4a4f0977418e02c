package dao;

import dbutil.CrashLogger;
import dbutil.WorkSpecKt;

import android.database.Cursor;

import app.task2.QueryStatement;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class NoticeQueryTask implements Callable{
    public final NoticeDaoImpl dao;
    public final QueryStatement query;

    public NoticeQueryTask(NoticeDaoImpl noticeDaoImpl, QueryStatement querystatment){
        this.dao = noticeDaoImpl;
        this.query = querystatment;
    }

    @Override
    public final void finalize(){
        query.release();
    }


    @Override public final Object call(){
        Cursor cursor = CrashLogger.query(dao.db, query, false);
        try {
            int id = WorkSpecKt.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
            int name = WorkSpecKt.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
            int label = WorkSpecKt.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
            int type = WorkSpecKt.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
            int extra = WorkSpecKt.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
            int timestamp = WorkSpecKt.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
            int note = WorkSpecKt.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new ItemData(cursor.getInt(id), cursor.isNull(name) ? null : cursor.getString(name), cursor.isNull(label) ? null : cursor.getString(label), cursor.isNull(type) ? null : cursor.getString(type), cursor.isNull(extra) ? null : cursor.getString(extra), cursor.getLong(timestamp), cursor.isNull(note) ? null : cursor.getString(note)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
