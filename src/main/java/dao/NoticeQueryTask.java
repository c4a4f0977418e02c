/*
 * Callable that runs one prepared RoomSQLiteQuery on the database of a NoticeDaoImpl and maps
 * every row to an ItemData. It follows the same row mapping as NoticeCursorMapper but without
 * paging, and it returns the whole result as one list. The query object is owned by the task and
 * is released only when the task is finalized, so call can be run any number of times over its
 * lifetime.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class NoticeQueryTask implements Callable{
    public final NoticeDaoImpl dao;
    public final RoomSQLiteQuery query;

    public NoticeQueryTask(NoticeDaoImpl noticeDaoImpl, RoomSQLiteQuery querystatment){
        this.dao = noticeDaoImpl;
        this.query = querystatment;
    }

    /**
     * Releasing in finalize instead of after call keeps the query valid for repeated runs; it goes
     * back to Room's query pool only once the task is garbage-collected.
     */
    @Override
    public final void finalize(){
        query.release();
    }


    @Override public final Object call(){
        // maybeCopy false means the cursor is returned as-is rather than copied into memory first.
        Cursor cursor = DBUtil.query(dao.db, query, false);
        // The finally block closes the cursor even if a column lookup or a row read throws.
        try {
            int id = CursorUtil.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
            int name = CursorUtil.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
            int label = CursorUtil.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
            int type = CursorUtil.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
            int extra = CursorUtil.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
            int timestamp = CursorUtil.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
            int note = CursorUtil.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Text columns use isNull checks to map SQL NULL to Java null; id is read with
                // getInt and the timestamp with getLong, with no null checks.
                arrayList.add(new ItemData(cursor.getInt(id), cursor.isNull(name) ? null : cursor.getString(name), cursor.isNull(label) ? null : cursor.getString(label), cursor.isNull(type) ? null : cursor.getString(type), cursor.isNull(extra) ? null : cursor.getString(extra), cursor.getLong(timestamp), cursor.isNull(note) ? null : cursor.getString(note)));
            }
            // An empty result gives an empty list, never null.
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
