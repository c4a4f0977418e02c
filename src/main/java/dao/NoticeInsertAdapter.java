/*
 * Room insertion adapter that writes an ItemData into a seven-parameter statement from
 * createQuery. Each nullable string is bound either as a string or as an explicit NULL, while id
 * and time are always bound as longs.
 */
package dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.norroria.cleaner.db.NoticeCleanDatabase;

import androidx.room.EntityInsertionAdapter;

public final class NoticeInsertAdapter extends EntityInsertionAdapter {

    public NoticeInsertAdapter(NoticeCleanDatabase db){
        super(db);
    }

    @Override
    public final String createQuery(){
        return com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
    }

    @Override
    public final void bind(SupportSQLiteStatement statment, Object entity){
        // The cast throws ClassCastException if any entity other than ItemData is passed in.
        ItemData itemData = (ItemData) entity;
        statment.bindLong(1, itemData.id);
        // The local names differ from the ItemData fields they read: pkgName fills slot 2,
        // typeName slot 3, appName slot 4 and contentName slot 5. Only the position matters to
        // SQLite.
        String name = itemData.pkgName;
        // SupportSQLiteStatement.bindString does not accept null, so missing values must go
        // through bindNull.
        if (null == name){
            statment.bindNull(2);
        }else {
            statment.bindString(2, name);
        }
        String label = itemData.typeName;

        if (null == label){
            statment.bindNull(3);
        }else {
            statment.bindString(3, label);
        }
        String type = itemData.appName;
        if (type==null){
            statment.bindNull(4);
        }else {
            statment.bindString(4, type);
        }
        String extra = itemData.contentName;
        if (null == extra){
            statment.bindNull(5);
        }else {
            statment.bindString(5, extra);
        }
        // Slot 6 takes the time field as a long; it has no null branch because the field is bound
        // as a primitive.
        statment.bindLong(6, itemData.time);
        String note = itemData.extra;
        if (note==null){
            statment.bindNull(7);
        }else {
            statment.bindString(7, note);
        }

    }

}
