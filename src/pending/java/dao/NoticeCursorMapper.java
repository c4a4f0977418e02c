package dao;

import dbutil.WorkSpecKt;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.task2.QueryStatement;

import java.util.ArrayList;

import paging.CursorMapperBase;

public final class NoticeCursorMapper extends CursorMapperBase<ItemData> {


    public NoticeCursorMapper(QueryStatement query, RoomDatabase db, String... strings){
        super(query, db, strings);
    }

    @Override
    public final ArrayList mapCursor(Cursor cursor){
        int id = WorkSpecKt.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        int name = WorkSpecKt.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        int label = WorkSpecKt.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        int type = WorkSpecKt.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        int extra = WorkSpecKt.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        int timestamp = WorkSpecKt.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        int note = WorkSpecKt.getColumnIndex(cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
        ArrayList arrayList = new ArrayList(cursor.getCount());

        while (cursor.moveToNext()){
            int id_value = cursor.getInt(id);
            String name_value;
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
            long timestamp_value = cursor.getLong(timestamp);
            String not_value;
            if (cursor.isNull(note)){
                not_value = null;
            }else {
                not_value = cursor.getString(note);
            }
            arrayList.add(new ItemData(id_value, name_value, label_value, type_value, extra_value, timestamp_value, not_value));
        }
        return arrayList;
    }
}
