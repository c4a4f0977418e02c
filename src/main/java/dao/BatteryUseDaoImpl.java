/*
 * Implements battery-use data access on a Room database: it inserts records in batches, counts
 * rows, reads the records of one type and deletes older rows. Writes run inside a transaction that
 * is marked successful only if the adapter or statement returns without throwing. Reads open a
 * cursor and close it, along with releasing their query, in a finally block. The constructor
 * builds the insert adapter and the pooled delete statement once, and the write methods reuse them
 * against the same database.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.norroria.cleaner.db.BatteryUseRecord;
import app.norroria.cleaner.db.MainDatabase;

import java.util.ArrayList;

public final class BatteryUseDaoImpl implements BatteryUseDao {

  public final RoomDatabase database;
  public final BatteryUseInsertAdapter insertAdapter;
  public final StatementAdapterStub deleteStatement;

  /**
   * Inserts all the given records in one transaction. If any row throws, endTransaction runs
   * without the success mark, so nothing from the batch is kept.
   */
  @Override
  public final void insert(final BatteryUseRecord... entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Reads the first column of the first row as the count, and returns 0 when the cursor is empty.
   * The query has no arguments, so it is acquired with zero bind slots.
   */
  @Override
  public final int count() {
    com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
    final String _sql = com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds type to the single placeholder at index 1. Each row becomes a BatteryUseRecord built
   * from createTime, power, level and type, in that order.
   */
  @Override
  public final ArrayList<BatteryUseRecord> queryByType(final int type) {
    com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
    final String _sql = com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, type);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfPower = CursorUtil.getColumnIndexOrThrow(_cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
      // The list is presized to the cursor's row count. With 0 rows the loop never runs and an
      // empty list is returned.
      final ArrayList _result = new ArrayList<app.norroria.cleaner.db.BatteryUseRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final app.norroria.cleaner.db.BatteryUseRecord _item;
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpPower;
        _tmpPower = _cursor.getInt(_cursorIndexOfPower);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item = new app.norroria.cleaner.db.BatteryUseRecord(_tmpCreateTime,_tmpPower,_tmpLevel,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes through the pooled statement, with time bound as a long at index 1. The statement is
   * acquired before the transaction begins and is handed back in finally, after endTransaction, so
   * the pool gets it back even if the delete throws.
   */
  @Override
  public final void deleteBefore(final int time) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    _stmt.bindLong(1, time);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  /**
   * Stores the database and builds the adapters bound to it. Each write method relies on these
   * adapters already existing.
   */
  public BatteryUseDaoImpl(final MainDatabase database) {
    this.database = database;
    this.insertAdapter = new BatteryUseInsertAdapter(database);
    new BatteryTimeInsertAdapter(database);
    this.deleteStatement = new StatementAdapterStub(database);
  }
}
