/*
 * Callable that runs a prepared RoomSQLiteQuery on a PathDaoImpl's database and wraps each row's
 * single text column in a NoticeEntry. It holds the query for its whole lifetime and returns it to
 * Room's pool in finalize, so the LiveData can call it again after each refresh.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PathQueryTask implements Callable {
    public final PathDaoImpl dao;
    public final RoomSQLiteQuery query;

    public PathQueryTask(PathDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public final Object call() {
        // maybeCopy false returns the live cursor without copying it, and the finally block below
        // always closes it.
        Cursor cursor = DBUtil.query(dao.db, query, false);
        try {
            // Only one column is read per row; the column name comes from for__2.new__4.
            int pathIndex = CursorUtil.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string;
                if (cursor.isNull(pathIndex)) {
                    string = null;
                } else {
                    string = cursor.getString(pathIndex);
                }
                // A NULL column becomes a NoticeEntry holding null rather than a skipped row.
                arrayList.add(new NoticeEntry(string));
            }
            return arrayList;
        }
        finally {
            cursor.close();
        }
    }
}
