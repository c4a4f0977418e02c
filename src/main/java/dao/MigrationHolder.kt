/*
 * Holds the schema step from version 1 to 2 that DatabaseHolder registers. Room runs it when it
 * opens a database that is still at version 1.
 */
package dao

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.internal.for__2

object MigrationHolder {

    init {
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
        for__2.new__4(byteArrayOf(), byteArrayOf())
    }

    @JvmField
    val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Runs a single SQL statement, and nothing else here changes the schema.
            database.execSQL(for__2.new__4(byteArrayOf(), byteArrayOf()))
        }
    }

}
