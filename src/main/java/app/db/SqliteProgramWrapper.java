/*
 * Adapts a platform SQLiteProgram to the androidx SupportSQLiteProgram interface by passing each
 * bind, clearBindings and close call to the delegate unchanged. It adds no checks or state of its
 * own, so the platform's rules hold as they are.
 */
package app.db;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * An SQLite program wrapper based on {@link SQLiteProgram} (androidx.sqlite keeps its own one package-private).
 */
public class SqliteProgramWrapper implements SupportSQLiteProgram {

  private final SQLiteProgram delegate;

  public SqliteProgramWrapper(SQLiteProgram delegate) {
    this.delegate = delegate;
  }

  /**
   * Indexes are 1-based, as in SQLite.
   */
  @Override
  public void bindNull(int index) {
    delegate.bindNull(index);
  }

  @Override
  public void bindLong(int index, long value) {
    delegate.bindLong(index, value);
  }

  @Override
  public void bindDouble(int index, double value) {
    delegate.bindDouble(index, value);
  }

  /**
   * The platform call throws IllegalArgumentException on a null value, so use bindNull to bind
   * nulls.
   */
  @Override
  public void bindString(int index, String value) {
    delegate.bindString(index, value);
  }

  @Override
  public void bindBlob(int index, byte[] value) {
    delegate.bindBlob(index, value);
  }

  @Override
  public void clearBindings() {
    // Resets every bound argument to null.
    delegate.clearBindings();
  }

  @Override
  public void close() {
    // Closes the wrapped program itself; it cannot be reused afterwards.
    delegate.close();
  }
}
