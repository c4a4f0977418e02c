/*
 * Room paging source that turns each page's cursor rows into ItemData objects.
 * LimitOffsetPagingSource runs the query with its own limit and offset and calls convertRows on
 * the resulting cursor. The mapping reads seven columns by name and passes them positionally into
 * the ItemData constructor, so the column order here and in the constructor must agree.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

public final class NoticeCursorMapper extends LimitOffsetPagingSource<ItemData> {


    public NoticeCursorMapper(RoomSQLiteQuery query, RoomDatabase db, String... strings){
        super(query, db, strings);
    }

    @Override
    public final ArrayList convertRows(Cursor cursor){
        // Column indexes are resolved once before the loop rather than per row; the column names
        // come from for__2.new__4.
        int id = CursorUtil.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        int name = CursorUtil.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        int label = CursorUtil.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        int type = CursorUtil.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        int extra = CursorUtil.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        int timestamp = CursorUtil.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        int note = CursorUtil.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        // The list is presized to the cursor's row count, so a full page fills it without
        // regrowing.
        ArrayList arrayList = new ArrayList(cursor.getCount());

        // The cursor starts before the first row, so moveToNext both advances and ends the loop
        // once the page's rows run out.
        while (cursor.moveToNext()){
            int id_value = cursor.getInt(id);
            String name_value;
            // Each text column is checked with isNull first so that an SQL NULL becomes a Java
            // null rather than whatever getString returns for it.
            if (cursor.isNull(name)){
                name_value = null;
            }else {
                name_value = cursor.getString(name);
            }
            String label_value;
            if (cursor.isNull(label)){
                label_value = null;
            }else {
                label_value = cursor.getString(label);
            }
            String type_value;
            if (cursor.isNull(type)){
                type_value = null;
            }else {
                type_value = cursor.getString(type);
            }
            String extra_value;
            if (cursor.isNull(extra)){
                extra_value = null;
            }else {
                extra_value = cursor.getString(extra);
            }
            // Unlike the text columns, the timestamp is read as a primitive long with no null
            // check.
            long timestamp_value = cursor.getLong(timestamp);
            String not_value;
            if (cursor.isNull(note)){
                not_value = null;
            }else {
                not_value = cursor.getString(note);
            }
            // Arguments go in as id, name, label, type, extra, timestamp, note; this is the same
            // order NoticeInsertAdapter binds parameters one to seven.
            arrayList.add(new ItemData(id_value, name_value, label_value, type_value, extra_value, timestamp_value, not_value));
        }
        return arrayList;
    }
}
