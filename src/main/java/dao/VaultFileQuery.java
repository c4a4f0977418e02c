/*
 * Runs a prepared vault file query and turns each row into a VaultFileBean. VaultFileDaoImpl hands
 * this Callable to a LiveData, which may call it many times. The query is not released after each
 * call, only in finalize, so it stays usable for every refresh. Each call opens and closes its own
 * cursor.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.norroria.cleaner.db.VaultFileBean;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class VaultFileQuery implements Callable {
  public final RoomSQLiteQuery query;

  public final VaultFileDaoImpl dao;

  public VaultFileQuery(VaultFileDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;

    this.query = query;
  }

  /**
   * The release is deferred to garbage collection because every call reuses the same query.
   * Releasing it inside call would free it before the next refresh.
   */
  @Override
  public final void finalize() {
    query.release();
  }

  /**
   * DBUtil.query runs the stored query on the DAO's database, and false asks for the cursor
   * without copying it.
   */
  @Override
  public final Object call() {
    Cursor _cursor = DBUtil.query(dao.database, query, false);
    try {
      // Six column positions are looked up by name once per call. A missing column throws before
      // any row is read.
      int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
      int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
      int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
      int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
      int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
      int _cursorIndexOfOpened = CursorUtil.getColumnIndexOrThrow(_cursor, com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}));
      final ArrayList<VaultFileBean> _result = new ArrayList<VaultFileBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VaultFileBean _item;
        // The local names differ from the columns they read. _tmpName comes from the first
        // looked-up column, _tmpPath from the second and _tmpFilePath from the fifth. Only their
        // order in the constructor call matters.
        final String _tmpName;
        // Text columns are checked with isNull, so a NULL cell gives null rather than depending on
        // what getString returns for it.
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfParent)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfParent);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfMd5);
        }
        final int _tmpIsOpen;
        _tmpIsOpen = _cursor.getInt(_cursorIndexOfOpened);
        // Arguments follow the column order looked up above: two strings, the size and time as
        // longs, a string, then the opened value as an int.
        _item = new VaultFileBean(_tmpName,_tmpPath,_tmpSize,_tmpTime,_tmpFilePath,_tmpIsOpen);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
