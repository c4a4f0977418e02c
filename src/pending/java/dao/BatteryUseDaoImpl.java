package dao;

import util.CrashLogger;
import util.ViewFinder;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.norroria.cleaner.db.BatteryUseRecord;
import app.norroria.cleaner.db.MainDatabase;
import app.task2.QueryStatement;

import java.util.ArrayList;
import java.util.TreeMap;

public final class BatteryUseDaoImpl implements BatteryUseDao {

  public final RoomDatabase database;
  public final BatteryUseInsertAdapter insertAdapter;
  public final StatementAdapterStub deleteStatement;

  @Override
  public final void insert(final BatteryUseRecord... entity) {
    database.if__4();
    database.for__4();
    try {
      insertAdapter.insertArray(entity);
      database.super__3();
    } finally {
      database.break__3();
    }
  }

  @Override
  public final int count() {
    com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
    final String _sql = com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
    TreeMap<Integer, QueryStatement> queryPool = QueryStatement.queryPool;
    final QueryStatement _statement = QueryStatement.Companion.acquire(0, _sql);
    database.if__4();
    final Cursor _cursor = CrashLogger.query(database, _statement, false);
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

  @Override
  public final ArrayList queryByType(final int type) {
    com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
    final String _sql = com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
    TreeMap<Integer, QueryStatement> queryPool = QueryStatement.queryPool;
    final QueryStatement _statement = QueryStatement.Companion.acquire(1, _sql);
    _statement.bindLong(1, type);
    database.if__4();
    final Cursor _cursor = CrashLogger.query(database, _statement, false);
    try {
      final int _cursorIndexOfCreateTime = ViewFinder.getColumnIndexOrThrow(_cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfPower = ViewFinder.getColumnIndexOrThrow(_cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfLevel = ViewFinder.getColumnIndexOrThrow(_cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfType = ViewFinder.getColumnIndexOrThrow(_cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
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

  @Override
  public final void deleteBefore(final int time) {
    database.if__4();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    _stmt.bindLong(1, time);
    database.for__4();
    try {
      _stmt.executeUpdateDelete();
      database.super__3();
    } finally {
      database.break__3();
      deleteStatement.release(_stmt);
    }
  }

  public BatteryUseDaoImpl(final MainDatabase database) {
    this.database = database;
    this.insertAdapter = new BatteryUseInsertAdapter(database);
    new BatteryUseAdapter(database);
    this.deleteStatement = new StatementAdapterStub(database);
  }
}
