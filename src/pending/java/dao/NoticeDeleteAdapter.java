package dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.norroria.cleaner.db.NoticeCleanDatabase;
import app.task2.EntityInsertAdapter;

public final class NoticeDeleteAdapter extends EntityInsertAdapter {
  public NoticeDeleteAdapter(final NoticeCleanDatabase database) {
    super(database, 0);
  }

  @Override
  public final String createQuery() {
    return com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object value) {
    final NoticeEntry entity = (NoticeEntry) value;
    String tmpKey = entity.key;
    if (tmpKey == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, tmpKey);
    }
  }
}
