package dao;

import androidx.room.RoomDatabase;

import app.norroria.cleaner.db.MainDatabase;
import app.norroria.cleaner.db.VaultFileBean;
import app.task2.LiveDataHolder;
import app.task2.QueryStatement;

import java.util.ArrayList;
import java.util.TreeMap;

public final class VaultFileDaoImpl implements VaultFileDao {

  public final RoomDatabase database;
  public final VaultFileInsertAdapter insertAdapter;
  public final VaultFilePathInsertAdapter deleteAdapter;


  @Override
  public final void insertAll(final ArrayList data) {
    database.if__4();
    database.for__4();
    try {
      insertAdapter.insertList(data);
      database.super__3();
    } finally {
      database.break__3();
    }
  }

  @Override
  public final void deleteAll(final VaultFileBean... data) {
    database.if__4();
    database.for__4();
    try {
      deleteAdapter.handleArray(data);
      database.super__3();
    } finally {
      database.break__3();
    }
  }

  @Override
  public final LiveDataHolder getAll() {
    com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
    final String _sql = com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
    TreeMap<Integer, QueryStatement> queryPool = QueryStatement.queryPool;
    final QueryStatement _statement = QueryStatement.Companion.acquire(0, _sql);
    return database.try__4.if__4(new String[]{}, new VaultFileQuery(this, _statement));
  }

  @Override
  public final LiveDataHolder findById(final int i) {
    com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
    final String _sql = com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
    TreeMap<Integer, QueryStatement> queryPool = QueryStatement.queryPool;
    final QueryStatement _statement = QueryStatement.Companion.acquire(1, _sql);
    _statement.bindLong(1, i);
    return database.try__4.if__4(new String[]{}, new VaultFileQueryTask(this, _statement));
  }

  public VaultFileDaoImpl(final MainDatabase database) {
    this.database = database;
    this.insertAdapter = new VaultFileInsertAdapter(database);
    this.deleteAdapter = new VaultFilePathInsertAdapter(database);
  }
}
