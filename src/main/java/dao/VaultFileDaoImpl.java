/*
 * Implements vault file access on Room. Writes run in a transaction through an insert adapter and
 * a delete adapter. Reads return LiveData built by the database's invalidation tracker. Each read
 * acquires its query, binds any argument right away, and hands the query to a Callable that runs
 * it whenever the LiveData needs data. VaultFileQuery keeps that query across runs and releases it
 * only when it is finalized.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.norroria.cleaner.db.MainDatabase;
import app.norroria.cleaner.db.VaultFileBean;

import java.util.ArrayList;
import java.util.List;

public final class VaultFileDaoImpl implements VaultFileDao {

  public final RoomDatabase database;
  public final VaultFileInsertAdapter insertAdapter;
  public final VaultFilePathInsertAdapter deleteAdapter;


  /**
   * Inserts the whole list in one transaction, so a failure part way leaves none of it committed.
   */
  @Override
  public final void insertAll(final ArrayList data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(data);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Passes every bean to the delete adapter inside one transaction, which is committed only if the
   * adapter returns normally.
   */
  @Override
  public final void deleteAll(final VaultFileBean... data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deleteAdapter.handleMultiple(data);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public final LiveData<List<VaultFileBean>> getAll() {
    com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
    final String _sql = com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument runs the Callable without wrapping it in a transaction. The query is not
    // released here, because the Callable keeps using it.
    return database.getInvalidationTracker().createLiveData(new String[]{}, false, new VaultFileQuery(this, _statement));
  }

  @Override
  public final LiveData<List<VaultFileBean>> findById(final int i) {
    com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
    final String _sql = com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // i is bound once, at index 1, so every later rerun of this LiveData queries the same id.
    _statement.bindLong(1, i);
    return database.getInvalidationTracker().createLiveData(new String[]{}, false, new VaultFileQueryTask(this, _statement));
  }

  /**
   * Builds both adapters on the given database before any write method can use them.
   */
  public VaultFileDaoImpl(final MainDatabase database) {
    this.database = database;
    this.insertAdapter = new VaultFileInsertAdapter(database);
    this.deleteAdapter = new VaultFilePathInsertAdapter(database);
  }
}
