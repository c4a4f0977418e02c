package app.norroria.cleaner.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.google.gson.internal.for__2
import com.google.gson.internal.if__2
import dao.NoticeDao
import dao.NoticeDaoImpl
import dao.PathDao
import dao.PathDaoImpl
import migration.Migration
import schema.TableInfo
import schema.TableInfo.Column
import schema.TableInfo.ForeignKey
import schema.TableInfo.Index
import storage.DatabaseConfig
import storage.FlaggedItem
import storage.SettingsStore
import util.CrashLogger
import java.util.Arrays
import java.util.Collections

class NoticeCleanDatabase_Impl : NoticeCleanDatabase() {
  @Volatile
  @JvmField
  var noticeDao: NoticeDaoImpl? = null

  @Volatile
  @JvmField
  var cleanRecordDao: PathDaoImpl? = null

  public override fun createOpenHelper(config: DatabaseConfig): SupportSQLiteOpenHelper {
    val _openCallback: SettingsStore = SettingsStore(config, object : SettingsStore.Delegate(1) {
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val `_db`: RoomDatabase = this@NoticeCleanDatabase_Impl
        val size: Int = if (`_db`.mCallbacks != null) `_db`.mCallbacks!!.size else 0
        for (i_element in 0 until size) {
          val i: Int = i_element
          `_db`.mCallbacks!![i].onCreate(db)
        }
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()))
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()))
        val `_db`: RoomDatabase = this@NoticeCleanDatabase_Impl
        val size: Int = if (`_db`.mCallbacks != null) `_db`.mCallbacks!!.size else 0
        for (i_element in 0 until size) {
          val i: Int = i_element
          `_db`.mCallbacks!![i].onDestructiveMigration(db)
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        this@NoticeCleanDatabase_Impl.mDatabase = db
        internalInitInvalidationTracker(db)
        val size: Int = if (this@NoticeCleanDatabase_Impl.mCallbacks != null) (this@NoticeCleanDatabase_Impl.mCallbacks)!!.size else 0
        for (i_element in 0 until size) {
          val i: Int = i_element
          (this@NoticeCleanDatabase_Impl.mCallbacks)!![i].onOpen(db)
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        CrashLogger.prepareMigration(db)
      }

      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()))
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()))
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()))
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()))
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()))
      }

      public override fun onPostMigrate() {
      }

      // Compares the expected schema of both tables with the one found in the database.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): SettingsStore.ValidationResult {
        val _columnsPath: HashMap<String, Column> = HashMap<String, Column>(7)
        _columnsPath.put(for__2.new__4(byteArrayOf(), byteArrayOf()), Column(1, for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsPath.put(for__2.new__4(byteArrayOf(), byteArrayOf()), Column(2, for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsPath.put(for__2.new__4(byteArrayOf(), byteArrayOf()), Column(3, for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsPath.put(for__2.new__4(byteArrayOf(), byteArrayOf()), Column(0, for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsPath.put(for__2.new__4(byteArrayOf(), byteArrayOf()), Column(0, for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsPath.put(for__2.new__4(byteArrayOf(), byteArrayOf()), Column(0, for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsPath.put(for__2.new__4(byteArrayOf(), byteArrayOf()), Column(0, for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), null, true, 1))
        val _foreignKeysPath: HashSet<ForeignKey> = HashSet<ForeignKey>(0)
        val _indicesPath: HashSet<Index> = HashSet<Index>(1)
        _indicesPath.add(Index(for__2.new__4(byteArrayOf(), byteArrayOf()), true, Arrays.asList(*emptyArray<String>()), Arrays.asList(for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()))))
        val _infoPath: TableInfo = TableInfo(for__2.new__4(byteArrayOf(), byteArrayOf()), _columnsPath, _foreignKeysPath, _indicesPath)
        val _existingPath: TableInfo = TableInfo.read(db, for__2.new__4(byteArrayOf(), byteArrayOf()))
        if (!_infoPath.equals(_existingPath)) {
          return SettingsStore.ValidationResult(false, for__2.new__4(byteArrayOf(), byteArrayOf()) + _infoPath + for__2.new__4(byteArrayOf(), byteArrayOf()) + _existingPath)
        }
        val _columnsWhitelist: HashMap<String, Column> = HashMap<String, Column>(1)
        _columnsWhitelist.put(for__2.new__4(byteArrayOf(), byteArrayOf()), Column(1, for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), null, true, 1))
        val _foreignKeysWhitelist: HashSet<ForeignKey> = HashSet<ForeignKey>(0)
        val _indicesWhitelist: HashSet<Index> = HashSet<Index>(0)
        val _infoWhitelist: TableInfo = TableInfo(for__2.new__4(byteArrayOf(), byteArrayOf()), _columnsWhitelist, _foreignKeysWhitelist, _indicesWhitelist)
        val _existingWhitelist: TableInfo = TableInfo.read(db, for__2.new__4(byteArrayOf(), byteArrayOf()))
        if (!_infoWhitelist.equals(_existingWhitelist)) {
          return SettingsStore.ValidationResult(false, for__2.new__4(byteArrayOf(), byteArrayOf()) + _infoWhitelist + for__2.new__4(byteArrayOf(), byteArrayOf()) + _existingWhitelist)
        }
        return SettingsStore.ValidationResult(true, null)
      }
    }, for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()))
    val _config: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    return config.openHelperFactory.create(_config)
  }

  public override fun createInvalidationTracker(): FlaggedItem {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return FlaggedItem(this, _shadowTablesMap, _viewTables, for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()))
  }

  public override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<Class<out if__2>, if__2>): List<Migration> {
    return Arrays.asList(*arrayOf<Migration>())
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(NoticeDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(PathDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out if__2>> {
    val _autoMigrationSpecsSet: HashSet<Class<out if__2>> = HashSet<Class<out if__2>>()
    return _autoMigrationSpecsSet
  }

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
