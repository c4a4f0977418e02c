/*
 * Binds a notice entry's package name as the only argument of a Room delete-or-update statement
 * whose SQL comes from a helper call.
 */
package dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.norroria.cleaner.db.NoticeCleanDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class NoticeDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public NoticeDeleteAdapter(final NoticeCleanDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
  }

  /**
   * Casts value to NoticeEntry, so any other type throws ClassCastException. A null package name
   * is bound as SQL NULL at index 1.
   */
  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object value) {
    final NoticeEntry entity = (NoticeEntry) value;
    String tmpKey = entity.packageName;
    if (tmpKey == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, tmpKey);
    }
  }
}
