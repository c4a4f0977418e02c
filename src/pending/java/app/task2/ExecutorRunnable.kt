package app.task2

import androidx.appcompat.app.while__2
import androidx.sqlite.db.SupportSQLiteDatabase
import dispatch.Callbacks
import dispatch.Dispatcher

class ExecutorRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {

    // kind selects which of the captured tasks runs
    override fun run() {
        when (kind) {
            0 -> {
                val task = first as SupportSQLiteDatabase
                val text = second as String
                @Suppress("UNCHECKED_CAST")
                val inputArguments = third as List<Any?>
                throw NullPointerException()
            }
            else -> {
                val dispatcher = first as Dispatcher
                val runnable = second as Runnable
                val listener = third as Callbacks.Listener
                val wrapped = while__2(runnable, listener)
                dispatcher.executor.execute(wrapped)
            }
        }
    }
}
