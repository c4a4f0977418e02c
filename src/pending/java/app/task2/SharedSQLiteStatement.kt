package app.task2

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean

abstract class SharedSQLiteStatement(val database: RoomDatabase) {

    // SQL that the shared statement is compiled from
    abstract fun createQuery(): String

    val inUse = AtomicBoolean(false)
    val lazyStatement: Lazy<SupportSQLiteStatement> = lazy {
        val createQuery = createQuery()
        database.assertNotMainThread()
        database.assertNotSuspendingTransaction()
        database.openHelper.writableDatabase.compileStatement(createQuery)
    }

    /**
     * Returns the cached statement when it is free, otherwise compiles a new one.
     */
    fun acquire(): SupportSQLiteStatement {
        database.assertNotMainThread()
        val result = if (inUse.compareAndSet(false, true)) {
            lazyStatement.value
        } else {
            val createQuery = createQuery()
            database.assertNotMainThread()
            database.assertNotSuspendingTransaction()
            database.openHelper.writableDatabase.compileStatement(createQuery)
        }
        return result
    }

    /**
     * Marks the cached statement as free again when [statement] is that statement.
     */
    fun release(statement: SupportSQLiteStatement) {
        if (statement === lazyStatement.value) {
            inUse.set(false)
        }
    }
}
