/*
 * Supplies Room with the SQL text of a shared, reusable statement for the notice database. The
 * text comes from a helper call, not from a literal.
 */
package dao;

import app.norroria.cleaner.db.NoticeCleanDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BatteryUseClearStatement extends SharedSQLiteStatement {
  public BatteryUseClearStatement(final NoticeCleanDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
    final String _query = com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
    return _query;
  }
}
