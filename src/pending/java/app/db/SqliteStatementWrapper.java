package app.db;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * An SQLite programs wrapper based on {@link SQLiteStatement}.
 */
public final class SqliteStatementWrapper extends BoostDialog implements SupportSQLiteStatement {

  public final SQLiteStatement statement;

  public SqliteStatementWrapper(SQLiteStatement statement) {
    super(statement);
    this.statement = statement;
  }

  @Override
  public final long executeInsert() {
    return statement.executeInsert();
  }

  @Override
  public final int executeUpdateDelete() {
    return statement.executeUpdateDelete();
  }
}
