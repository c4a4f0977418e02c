/*
 * Implements the Room database for two tables by turning a DatabaseConfiguration into an open
 * helper whose delegate creates, drops, opens and validates the schema at version 1. Room drives
 * the delegate. For a new file it calls createAllTables and then onCreate. It calls
 * onValidateSchema to check the stored layout, and onOpen to record the connection, start the
 * invalidation tracker and notify registered callbacks. Each DAO is built on its first request and
 * then shared with later callers through a volatile field, guarded by this object's lock.
 */
package app.norroria.cleaner.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.google.gson.internal.for__2
import dao.NoticeDao
import dao.NoticeDaoImpl
import dao.PathDao
import dao.PathDaoImpl
import java.util.Arrays
import java.util.Collections

class NoticeCleanDatabase_Impl : NoticeCleanDatabase() {
  /**
   * Holds the NoticeDao returned by getNoticeHistoryDao; it is volatile so that a thread that sees
   * it non-null also sees the fully built instance.
   */
  @Volatile
  @JvmField
  var noticeDao: NoticeDaoImpl? = null

  /**
   * Holds the PathDao returned by getNoticeDao and is published the same way as noticeDao.
   */
  @Volatile
  @JvmField
  var cleanRecordDao: PathDaoImpl? = null

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Room compares delegate version 1 against the stored schema version. The two strings after
    // the delegate are the identity hashes it checks the database against.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val `_db`: NoticeCleanDatabase_Impl = this@NoticeCleanDatabase_Impl
        // mCallbacks is null when no callbacks were added; size is then 0 and the loop is skipped.
        val size: Int = if (`_db`.mCallbacks != null) `_db`.mCallbacks!!.size else 0
        for (i_element in 0 until size) {
          val i: Int = i_element
          `_db`.mCallbacks!![i].onCreate(db)
        }
      }

      // Runs two drop statements, then tells each callback that the data was lost through a
      // destructive migration.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()))
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()))
        val `_db`: NoticeCleanDatabase_Impl = this@NoticeCleanDatabase_Impl
        val size: Int = if (`_db`.mCallbacks != null) `_db`.mCallbacks!!.size else 0
        for (i_element in 0 until size) {
          val i: Int = i_element
          `_db`.mCallbacks!![i].onDestructiveMigration(db)
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is stored before the tracker and the callbacks run, so anything they do
        // through this database already has it.
        this@NoticeCleanDatabase_Impl.mDatabase = db
        internalInitInvalidationTracker(db)
        val size: Int = if (this@NoticeCleanDatabase_Impl.mCallbacks != null) (this@NoticeCleanDatabase_Impl.mCallbacks)!!.size else 0
        for (i_element in 0 until size) {
          val i: Int = i_element
          (this@NoticeCleanDatabase_Impl.mCallbacks)!![i].onOpen(db)
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Room calls this before migrations run; onPostMigrate below does nothing after them.
        DBUtil.dropFtsSyncTriggers(db)
      }

      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // On a new database these five statements run in this order, before onCreate notifies the
        // callbacks.
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()))
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()))
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()))
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()))
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()))
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Compares the expected schema of both tables with the one found in the database.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Capacity 7 matches the seven columns added below. Primary key positions 1, 2 and 3 make
        // the first three columns a composite primary key in that order. Position 0 keeps the
        // other four out of the key, and true marks every column as not null.
        val _columnsPath: HashMap<String, Column> = HashMap<String, Column>(7)
        _columnsPath.put(for__2.new__4(byteArrayOf(), byteArrayOf()), Column(for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), true, 1, null, 1))
        _columnsPath.put(for__2.new__4(byteArrayOf(), byteArrayOf()), Column(for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), true, 2, null, 1))
        _columnsPath.put(for__2.new__4(byteArrayOf(), byteArrayOf()), Column(for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), true, 3, null, 1))
        _columnsPath.put(for__2.new__4(byteArrayOf(), byteArrayOf()), Column(for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), true, 0, null, 1))
        _columnsPath.put(for__2.new__4(byteArrayOf(), byteArrayOf()), Column(for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), true, 0, null, 1))
        _columnsPath.put(for__2.new__4(byteArrayOf(), byteArrayOf()), Column(for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), true, 0, null, 1))
        _columnsPath.put(for__2.new__4(byteArrayOf(), byteArrayOf()), Column(for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), true, 0, null, 1))
        val _foreignKeysPath: HashSet<ForeignKey> = HashSet<ForeignKey>(0)
        val _indicesPath: HashSet<Index> = HashSet<Index>(1)
        // Declares one unique index over three columns, with no sort orders given.
        _indicesPath.add(Index(for__2.new__4(byteArrayOf(), byteArrayOf()), true, Arrays.asList(for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf())), Arrays.asList(*emptyArray<String>())))
        val _infoPath: TableInfo = TableInfo(for__2.new__4(byteArrayOf(), byteArrayOf()), _columnsPath, _foreignKeysPath, _indicesPath)
        val _existingPath: TableInfo = TableInfo.read(db, for__2.new__4(byteArrayOf(), byteArrayOf()))
        // TableInfo equality compares columns, foreign keys and indices, so any difference fails
        // validation. The message then joins the expected and the found descriptions.
        if (!_infoPath.equals(_existingPath)) {
          return RoomOpenHelper.ValidationResult(false, for__2.new__4(byteArrayOf(), byteArrayOf()) + _infoPath + for__2.new__4(byteArrayOf(), byteArrayOf()) + _existingPath)
        }
        // The second table has a single not-null column at primary key position 1, with no foreign
        // keys or indices.
        val _columnsWhitelist: HashMap<String, Column> = HashMap<String, Column>(1)
        _columnsWhitelist.put(for__2.new__4(byteArrayOf(), byteArrayOf()), Column(for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), true, 1, null, 1))
        val _foreignKeysWhitelist: HashSet<ForeignKey> = HashSet<ForeignKey>(0)
        val _indicesWhitelist: HashSet<Index> = HashSet<Index>(0)
        val _infoWhitelist: TableInfo = TableInfo(for__2.new__4(byteArrayOf(), byteArrayOf()), _columnsWhitelist, _foreignKeysWhitelist, _indicesWhitelist)
        val _existingWhitelist: TableInfo = TableInfo.read(db, for__2.new__4(byteArrayOf(), byteArrayOf()))
        if (!_infoWhitelist.equals(_existingWhitelist)) {
          return RoomOpenHelper.ValidationResult(false, for__2.new__4(byteArrayOf(), byteArrayOf()) + _infoWhitelist + for__2.new__4(byteArrayOf(), byteArrayOf()) + _existingWhitelist)
        }
        // This is reached only when both tables match, and no message is needed on success.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()))
    // The helper's name comes straight from config; SupportSQLiteOpenHelper treats a null name as
    // an in-memory database.
    val _config: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_config)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // With no shadow tables or views, the tracker watches only the two table names passed last.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()))
  }

  // Room 2.4 declares it abstract; the first commit has no body for it and nothing calls it.
  public override fun clearAllTables() {
    throw UnsupportedOperationException()
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // Returns an empty list, so Room runs no generated migrations for this database.
    return Arrays.asList(*arrayOf<Migration>())
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Each DAO interface maps to an empty list, declaring that neither needs a type converter.
    _typeConvertersMap.put(NoticeDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(PathDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // No AutoMigrationSpec classes are required, which matches the empty migration list above.
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * The unlocked read serves every call after the first. The second null check inside
   * synchronized(this) stops two threads that both saw null from building two NoticeDaoImpl
   * instances.
   */
  public override fun getNoticeHistoryDao(): NoticeDao {
    if (this.noticeDao != null) {
      return this.noticeDao!!
    } else {
      synchronized(this) {
        if(this.noticeDao == null) {
          this.noticeDao = NoticeDaoImpl(this)
        }
        return this.noticeDao!!
      }
    }
  }

  /**
   * Returns the PathDao held in cleanRecordDao and builds it with the same double-checked locking
   * as getNoticeHistoryDao.
   */
  public override fun getNoticeDao(): PathDao {
    if (this.cleanRecordDao != null) {
      return this.cleanRecordDao!!
    } else {
      synchronized(this) {
        if(this.cleanRecordDao == null) {
          this.cleanRecordDao = PathDaoImpl(this)
        }
        return this.cleanRecordDao!!
      }
    }
  }
}
