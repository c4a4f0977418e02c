/*
 * Room database implementation at schema version 2. It opens the SQLite file through the
 * configured helper factory, runs four statements to create tables and two to drop them, checks
 * the on-disk layout of two tables, and hands out two DAO instances that are built only when first
 * asked for. createOpenHelper wraps a RoomOpenHelper delegate in a SupportSQLiteOpenHelper, and
 * Room calls the delegate's hooks while creating, migrating or opening the file. onOpen stores the
 * open database and starts the tracker returned by createInvalidationTracker.
 */
package app.norroria.cleaner.db

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.google.gson.internal.for__2
import dao.BatteryUseDao
import dao.BatteryUseDaoImpl
import dao.VaultFileDao
import dao.VaultFileDaoImpl
import java.util.Arrays
import java.util.Collections

public class MainDatabase_Impl : MainDatabase() {
  /**
   * Holds the cached DAO for getMainCacheDao. It is volatile so that a thread taking the unlocked
   * fast path sees a fully built instance once another thread has stored it.
   */
  @JvmField
  @Volatile
  public var settingsDao: BatteryUseDaoImpl? = null

  /**
   * Holds the cached DAO for getMainRecordDao, with the same volatile publication rule as
   * settingsDao.
   */
  @JvmField
  @Volatile
  public var cleanerDao: VaultFileDaoImpl? = null

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate carries schema version 2. The two trailing strings are the identity and legacy
    // hashes that RoomOpenHelper compares with the value stored in the file to tell whether the
    // schema changed.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(2) {
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Drops the FTS sync triggers before any migration step runs against the tables.
        DBUtil.dropFtsSyncTriggers(db)
      }

      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Runs only when Room creates a new database. The statements run one after another, so an
        // exception from any of them ends creation before the later ones run.
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()),)
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()),)
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()),)
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()),)
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Used when Room falls back to a destructive migration. After the two drop statements,
        // each registered callback is told about the destructive migration.
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()),)
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()),)
        // mCallbacks is null when no callbacks were registered, so this check skips notification
        // instead of throwing.
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The database reference is stored before the invalidation tracker is set up and before
        // callbacks run, so both see the open connection.
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onOpen(db)
          }
        }
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The capacity of 4 matches the four expected columns put into the map below.
        val _columnsFirstTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        // A primary key position of 1 marks this column as the first key column. The other three
        // use 0, meaning they are not part of the key.
        _columnsFirstTable.put(for__2.new__4(byteArrayOf(), byteArrayOf()), TableInfo.Column(for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), true, 1, null, 1))
        _columnsFirstTable.put(for__2.new__4(byteArrayOf(), byteArrayOf()), TableInfo.Column(for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), true, 0, null, 1))
        _columnsFirstTable.put(for__2.new__4(byteArrayOf(), byteArrayOf()), TableInfo.Column(for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), true, 0, null, 1))
        _columnsFirstTable.put(for__2.new__4(byteArrayOf(), byteArrayOf()), TableInfo.Column(for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), true, 0, null, 1))
        val _foreignKeysFirstTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFirstTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoFirstTable: TableInfo = TableInfo(for__2.new__4(byteArrayOf(), byteArrayOf()), _columnsFirstTable, _foreignKeysFirstTable, _indicesFirstTable)
        // Reads the table's actual layout from the open file. The expected TableInfo is then
        // compared with it on columns, foreign keys and indices.
        val _existingFirstTable: TableInfo = TableInfo.read(db, for__2.new__4(byteArrayOf(), byteArrayOf()))
        if (!_infoFirstTable.equals(_existingFirstTable)) {
          // On the first mismatch, validation stops with a message that joins the expected and
          // found layouts. The second table is not checked in that case.
          return RoomOpenHelper.ValidationResult(false, for__2.new__4(byteArrayOf(), byteArrayOf()) + _infoFirstTable + for__2.new__4(byteArrayOf(), byteArrayOf()) + _existingFirstTable)
        }
        // The second table follows the same pattern with six columns, again with only the first
        // column marked as primary key.
        val _columnsSecondTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsSecondTable.put(for__2.new__4(byteArrayOf(), byteArrayOf()), TableInfo.Column(for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), true, 1, null, 1))
        _columnsSecondTable.put(for__2.new__4(byteArrayOf(), byteArrayOf()), TableInfo.Column(for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), true, 0, null, 1))
        _columnsSecondTable.put(for__2.new__4(byteArrayOf(), byteArrayOf()), TableInfo.Column(for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), true, 0, null, 1))
        _columnsSecondTable.put(for__2.new__4(byteArrayOf(), byteArrayOf()), TableInfo.Column(for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), true, 0, null, 1))
        _columnsSecondTable.put(for__2.new__4(byteArrayOf(), byteArrayOf()), TableInfo.Column(for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), true, 0, null, 1))
        _columnsSecondTable.put(for__2.new__4(byteArrayOf(), byteArrayOf()), TableInfo.Column(for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), true, 0, null, 1))
        val _foreignKeysSecondTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSecondTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSecondTable: TableInfo = TableInfo(for__2.new__4(byteArrayOf(), byteArrayOf()), _columnsSecondTable, _foreignKeysSecondTable, _indicesSecondTable)
        val _existingSecondTable: TableInfo = TableInfo.read(db, for__2.new__4(byteArrayOf(), byteArrayOf()))
        if (!_infoSecondTable.equals(_existingSecondTable)) {
          return RoomOpenHelper.ValidationResult(false, for__2.new__4(byteArrayOf(), byteArrayOf()) + _infoSecondTable + for__2.new__4(byteArrayOf(), byteArrayOf()) + _existingSecondTable)
        }
        // Reached only when both tables match their expected layouts exactly.
        return RoomOpenHelper.ValidationResult(true, null)
      }

      // No work is needed after migrations finish.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }
    }, for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()))
    val _context: Context = config.context
    val _name: String? = config.name
    // Passes the file name and the Room callback into the helper configuration, so the factory's
    // helper calls back into the delegate above.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty, so the tracker knows of no FTS shadow tables and no views. It watches
    // only the two named tables.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, for__2.new__4(byteArrayOf(), byteArrayOf()),
        for__2.new__4(byteArrayOf(), byteArrayOf()))
  }

  // Room 2.4 declares it abstract; the first commit has no body for it and nothing calls it.
  public override fun clearAllTables() {
    throw UnsupportedOperationException()
  }

  public override fun getRequiredTypeConverters(): MutableMap<Class<*>, MutableList<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, MutableList<Class<*>>> = HashMap<Class<*>, MutableList<Class<*>>>()
    // Each DAO is listed with an empty list, so neither requires any type converters.
    _typeConvertersMap.put(BatteryUseDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(VaultFileDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // Arrays.asList over an empty array gives a fixed-size empty list, so no auto-migrations are
    // applied.
    val _autoMigrations: MutableList<Migration> = Arrays.asList(*arrayOf<Migration>())
    return _autoMigrations
  }

  public override fun getMainCacheDao(): BatteryUseDao {
    // Double-checked locking builds at most one instance per database: a fast read without the
    // lock, then a second check inside the lock so that two racing threads do not both construct a
    // DAO.
    if (settingsDao != null) {
      return settingsDao!!
    } else {
      synchronized(this) {
        if(settingsDao == null) {
          settingsDao = BatteryUseDaoImpl(this)
        }
        return settingsDao!!
      }
    }
  }

  public override fun getMainRecordDao(): VaultFileDao {
    // Same double-checked pattern as getMainCacheDao. Both use this database object as the lock.
    if (cleanerDao != null) {
      return cleanerDao!!
    } else {
      synchronized(this) {
        if(cleanerDao == null) {
          cleanerDao = VaultFileDaoImpl(this)
        }
        return cleanerDao!!
      }
    }
  }
}
