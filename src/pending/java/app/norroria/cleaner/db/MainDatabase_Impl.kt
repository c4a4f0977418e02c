package app.norroria.cleaner.db

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.google.gson.internal.for__2
import dao.BatteryUseDao
import dao.BatteryUseDaoImpl
import dao.VaultFileDao
import dao.VaultFileDaoImpl
import java.util.Arrays
import java.util.Collections
import app.task2.public__2
import util.CrashLogger

public class MainDatabase_Impl : MainDatabase() {
  @JvmField
  @Volatile
  public var settingsDao: BatteryUseDaoImpl? = null

  @JvmField
  @Volatile
  public var cleanerDao: VaultFileDaoImpl? = null

  public override fun createOpenHelper(config: r.if__2): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = public__2(config, object :
        public__2.do__2(2) {
      public override fun case__4(db: SupportSQLiteDatabase) {
        CrashLogger.dropFtsSyncTriggers(db)
      }

      public override fun do__5(db: SupportSQLiteDatabase) {
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()),)
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()),)
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()),)
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()),)
      }

      public override fun if__4(db: SupportSQLiteDatabase) {
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()),)
        db.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()),)
        if (mCallbacks != null) {
          for (_i in mCallbacks.indices) {
            // each registered callback is only visited here
            mCallbacks[_i]
          }
        }
      }

      public override fun for__4(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks.indices) {
            // each registered callback is only visited here
            mCallbacks[_i]
          }
        }
      }

      public override fun new__4(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks.indices) {
            mCallbacks[_i].do__5(db)
          }
        }
      }

      public override fun else__4(db: SupportSQLiteDatabase): public__2.if__2 {
        val _columnsFirstTable: HashMap<String, v.do__2.do__3> = HashMap<String, v.do__2.do__3>(4)
        _columnsFirstTable.put(for__2.new__4(byteArrayOf(), byteArrayOf()), v.do__2.do__3(1, for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsFirstTable.put(for__2.new__4(byteArrayOf(), byteArrayOf()), v.do__2.do__3(0, for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsFirstTable.put(for__2.new__4(byteArrayOf(), byteArrayOf()), v.do__2.do__3(0, for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsFirstTable.put(for__2.new__4(byteArrayOf(), byteArrayOf()), v.do__2.do__3(0, for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), null, true, 1))
        val _foreignKeysFirstTable: HashSet<v.do__2.if__2> = HashSet<v.do__2.if__2>(0)
        val _indicesFirstTable: HashSet<v.do__2.new__2> = HashSet<v.do__2.new__2>(0)
        val _infoFirstTable: v.do__2 = v.do__2(for__2.new__4(byteArrayOf(), byteArrayOf()), _columnsFirstTable, _foreignKeysFirstTable, _indicesFirstTable)
        val _existingFirstTable: v.do__2 = v.do__2.do__5(db, for__2.new__4(byteArrayOf(), byteArrayOf()))
        if (!_infoFirstTable.equals(_existingFirstTable)) {
          return public__2.if__2(false, for__2.new__4(byteArrayOf(), byteArrayOf()) + _infoFirstTable + for__2.new__4(byteArrayOf(), byteArrayOf()) + _existingFirstTable)
        }
        val _columnsSecondTable: HashMap<String, v.do__2.do__3> = HashMap<String, v.do__2.do__3>(6)
        _columnsSecondTable.put(for__2.new__4(byteArrayOf(), byteArrayOf()), v.do__2.do__3(1, for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsSecondTable.put(for__2.new__4(byteArrayOf(), byteArrayOf()), v.do__2.do__3(0, for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsSecondTable.put(for__2.new__4(byteArrayOf(), byteArrayOf()), v.do__2.do__3(0, for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsSecondTable.put(for__2.new__4(byteArrayOf(), byteArrayOf()), v.do__2.do__3(0, for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsSecondTable.put(for__2.new__4(byteArrayOf(), byteArrayOf()), v.do__2.do__3(0, for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsSecondTable.put(for__2.new__4(byteArrayOf(), byteArrayOf()), v.do__2.do__3(0, for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()), null, true, 1))
        val _foreignKeysSecondTable: HashSet<v.do__2.if__2> = HashSet<v.do__2.if__2>(0)
        val _indicesSecondTable: HashSet<v.do__2.new__2> = HashSet<v.do__2.new__2>(0)
        val _infoSecondTable: v.do__2 = v.do__2(for__2.new__4(byteArrayOf(), byteArrayOf()), _columnsSecondTable, _foreignKeysSecondTable, _indicesSecondTable)
        val _existingSecondTable: v.do__2 = v.do__2.do__5(db, for__2.new__4(byteArrayOf(), byteArrayOf()))
        if (!_infoSecondTable.equals(_existingSecondTable)) {
          return public__2.if__2(false, for__2.new__4(byteArrayOf(), byteArrayOf()) + _infoSecondTable + for__2.new__4(byteArrayOf(), byteArrayOf()) + _existingSecondTable)
        }
        return public__2.if__2(true, null)
      }

      public override fun try__4() {
      }
    }, for__2.new__4(byteArrayOf(), byteArrayOf()), for__2.new__4(byteArrayOf(), byteArrayOf()))
    val _context: Context = config.do__5
    val _name: String? = config.if__4
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false)
    val _helper: SupportSQLiteOpenHelper = config.for__4.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): r.else__2 {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return r.else__2(this, _shadowTablesMap, _viewTables, for__2.new__4(byteArrayOf(), byteArrayOf()),
        for__2.new__4(byteArrayOf(), byteArrayOf()))
  }

  public override fun getRequiredTypeConverters(): MutableMap<Class<*>, MutableList<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, MutableList<Class<*>>> = HashMap<Class<*>, MutableList<Class<*>>>()
    _typeConvertersMap.put(BatteryUseDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(VaultFileDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out com.google.gson.internal.if__2>> {
    val _autoMigrationSpecsSet: HashSet<Class<out com.google.gson.internal.if__2>> = HashSet<Class<out com.google.gson.internal.if__2>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<s.do__2> {
    val _autoMigrations: MutableList<s.do__2> = Arrays.asList(*arrayOf<s.do__2>())
    return _autoMigrations
  }

  public override fun getMainCacheDao(): BatteryUseDao {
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
