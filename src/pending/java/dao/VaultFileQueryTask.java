package dao;

import dbutil.CrashLogger;
import dbutil.WorkSpecKt;

import android.database.Cursor;

import app.norroria.cleaner.db.VaultFileBean;

import app.task2.QueryStatement;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class VaultFileQueryTask implements Callable {
    public final VaultFileDaoImpl dao;
    public final QueryStatement query;

    @Override
    public final Object call() {
        Cursor cursor = CrashLogger.query(this.dao.database, this.query, false);
        try {
            int nameIndex = WorkSpecKt.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[0], new byte[0]));
            int pathIndex = WorkSpecKt.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[0], new byte[0]));
            int sizeIndex = WorkSpecKt.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[0], new byte[0]));
            int modifiedTimeIndex = WorkSpecKt.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[0], new byte[0]));
            int md5Index = WorkSpecKt.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[0], new byte[0]));
            int fileTypeIndex = WorkSpecKt.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[0], new byte[0]));
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new VaultFileBean(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.getLong(sizeIndex), cursor.getLong(modifiedTimeIndex), cursor.isNull(md5Index) ? null : cursor.getString(md5Index), cursor.getInt(fileTypeIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    public VaultFileQueryTask(VaultFileDaoImpl dao, QueryStatement query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
