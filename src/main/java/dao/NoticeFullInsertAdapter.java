/*
 * Binds ten arguments of a Room delete-or-update statement from one ItemData. Indexes 1 to 7 take
 * id, package name, type name, app name, content name, time and extra. Indexes 8 to 10 then repeat
 * id, package name and type name. The statement's placeholders must follow this order.
 */
package dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.norroria.cleaner.db.NoticeCleanDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class NoticeFullInsertAdapter extends EntityDeletionOrUpdateAdapter {
  public NoticeFullInsertAdapter(final NoticeCleanDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
  }

  /**
   * Each string field gets its own null check and is bound as SQL NULL when missing. The id and
   * time are bound directly with bindLong. Passing anything other than an ItemData fails at the
   * cast.
   */
  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object value) {
    final ItemData entity = (ItemData) value;
    statement.bindLong(1, entity.id);
    String tmpPkgName = entity.pkgName;
    if (tmpPkgName == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, tmpPkgName);
    }
    String tmpTypeName = entity.typeName;
    if (tmpTypeName == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, tmpTypeName);
    }
    String tmpAppName = entity.appName;
    if (tmpAppName == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, tmpAppName);
    }
    String tmpContentName = entity.contentName;
    if (tmpContentName == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, tmpContentName);
    }
    statement.bindLong(6, entity.time);
    String tmpPkgName_1 = entity.extra;
    if (tmpPkgName_1 == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, tmpPkgName_1);
    }
    // These bindings reuse values from the same entity. For example, with id 5 and package "a",
    // both index 1 and index 8 receive 5, and both index 2 and index 9 receive "a".
    statement.bindLong(8, entity.id);
    String tmpPkgName_2 = entity.pkgName;
    if (tmpPkgName_2 == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, tmpPkgName_2);
    }
    String tmpTypeName_1 = entity.typeName;
    if (tmpTypeName_1 == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, tmpTypeName_1);
    }
  }
}
