/*
 * Adapts a framework SQLiteStatement to the androidx SupportSQLiteStatement interface. The same
 * statement is also handed to the superclass, and each execute and query method here calls
 * straight through to it, returning its result unchanged.
 */
package app.db;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * An SQLite programs wrapper based on {@link SQLiteStatement}.
 */
public final class SqliteStatementWrapper extends SqliteProgramWrapper implements SupportSQLiteStatement {

  /**
   * The object given to the superclass, kept here with its full type for the calls below.
   */
  public final SQLiteStatement statement;

  public SqliteStatementWrapper(SQLiteStatement statement) {
    super(statement);
    this.statement = statement;
  }

  @Override
  public final void execute() {
    statement.execute();
  }

  @Override
  public final long executeInsert() {
    return statement.executeInsert();
  }

  @Override
  public final int executeUpdateDelete() {
    return statement.executeUpdateDelete();
  }

  @Override
  public final long simpleQueryForLong() {
    return statement.simpleQueryForLong();
  }

  @Override
  public final String simpleQueryForString() {
    return statement.simpleQueryForString();
  }
}
