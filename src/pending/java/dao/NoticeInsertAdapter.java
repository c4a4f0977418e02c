package dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.norroria.cleaner.db.NoticeCleanDatabase;

import app.task2.EntityInsertAdapter;

public final class NoticeInsertAdapter extends EntityInsertAdapter {

    public NoticeInsertAdapter(NoticeCleanDatabase db){
        super(db, 1);
    }

    @Override
    public final String createQuery(){
        return com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
    }

    @Override
    public final void bind(SupportSQLiteStatement statment, Object entity){
        ItemData itemData = (ItemData) entity;
        statment.bindLong(1, itemData.id);
        String name = itemData.name;
        if (null == name){
            statment.bindNull(2);
        }else {
            statment.bindString(2, name);
        }
        String label = itemData.label;

        if (null == label){
            statment.bindNull(3);
        }else {
            statment.bindString(3, label);
        }
        String type = itemData.type;
        if (type==null){
            statment.bindNull(4);
        }else {
            statment.bindString(4, type);
        }
        String extra = itemData.extra;
        if (null == extra){
            statment.bindNull(5);
        }else {
            statment.bindString(5, extra);
        }
        statment.bindLong(6, itemData.timestamp);
        String note = itemData.note;
        if (note==null){
            statment.bindNull(7);
        }else {
            statment.bindString(7, note);
        }

    }

}
