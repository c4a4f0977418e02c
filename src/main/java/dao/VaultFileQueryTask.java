/*
 * Callable that runs a prepared RoomSQLiteQuery on a VaultFileDaoImpl's database and maps every
 * row into a VaultFileBean. The six columns are looked up by name and passed positionally into the
 * VaultFileBean constructor. The task keeps the query for its lifetime and releases it only in
 * finalize, so call may be run repeatedly.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.norroria.cleaner.db.VaultFileBean;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class VaultFileQueryTask implements Callable {
    public final VaultFileDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public final Object call() {
        // maybeCopy false returns the cursor without copying it into memory; the finally block
        // closes it on every path.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Each index is resolved once, before the row loop; the column names come from
            // for__2.new__4.
            int nameIndex = CursorUtil.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[0], new byte[0]));
            int pathIndex = CursorUtil.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[0], new byte[0]));
            int sizeIndex = CursorUtil.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[0], new byte[0]));
            int modifiedTimeIndex = CursorUtil.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[0], new byte[0]));
            int md5Index = CursorUtil.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[0], new byte[0]));
            int fileTypeIndex = CursorUtil.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[0], new byte[0]));
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Constructor order is name, path, size, modifiedTime, md5, fileType. The same
                // order is used by VaultFileInsertAdapter, so a round trip keeps each field in
                // place. Text columns map SQL NULL to null; numeric columns are read with no null
                // check.
                arrayList.add(new VaultFileBean(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.getLong(sizeIndex), cursor.getLong(modifiedTimeIndex), cursor.isNull(md5Index) ? null : cursor.getString(md5Index), cursor.getInt(fileTypeIndex)));
            }
            // The list is presized to the row count, and an empty result yields an empty list.
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    public VaultFileQueryTask(VaultFileDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
