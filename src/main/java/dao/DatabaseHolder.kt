/*
 * Creates the Room database lazily on the first getDatabase call and returns that same instance on
 * every later call.
 */
package dao

import androidx.room.Room
import app.norroria.cleaner.base.PDApp
import app.norroria.cleaner.db.MainDatabase
import com.google.gson.internal.for__2
import kotlin.LazyThreadSafetyMode

object DatabaseHolder {

    init {
        for__2.new__4(byteArrayOf(), byteArrayOf())
    }

    /**
     * PUBLICATION mode lets first callers that race each other all run the builder, but every
     * caller gets the first stored value. PDApp.instance must already be set before the first
     * call.
     */
    private val databaseLazy: Lazy<MainDatabase> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        Room.databaseBuilder(PDApp.instance!!, MainDatabase::class.java, for__2.new__4(byteArrayOf(), byteArrayOf(-41, 108)))
            .addMigrations(MigrationHolder.MIGRATION_1_2)
            .build()
    }

    @JvmStatic
    fun getDatabase(): MainDatabase = databaseLazy.value
}
