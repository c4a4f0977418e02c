/*
 * Binds an ItemData's id, package name and type name to indexes 1 to 3 of a Room delete-or-update
 * statement whose SQL text comes from a helper call.
 */
package dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.norroria.cleaner.db.NoticeCleanDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class NoticeInsertAdapter2 extends EntityDeletionOrUpdateAdapter {
  public NoticeInsertAdapter2(final NoticeCleanDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
  }

  /**
   * A null package or type name becomes SQL NULL. The cast fails for anything other than ItemData,
   * and the three bindings must match the statement's placeholders.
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
  }
}
