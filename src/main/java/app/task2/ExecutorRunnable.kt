/*
 * Casts three untyped captured values to the types its kind code expects and runs the matching
 * job. For any kind other than 0, it wraps a task and a listener into one runnable and queues that
 * runnable on the dispatcher's own executor.
 */
package app.task2

import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.ExecutorCoroutineDispatcher

class ExecutorRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {

    // kind selects which of the captured tasks runs
    override fun run() {
        // Each cast uses the branch's types, so a field of the wrong type throws
        // ClassCastException before any work starts.
        when (kind) {
            0 -> {
                val task = first as SupportSQLiteDatabase
                val text = second as String
                @Suppress("UNCHECKED_CAST")
                val inputArguments = third as List<Any?>
                throw NullPointerException()
            }
            else -> {
                val dispatcher = first as ExecutorCoroutineDispatcher
                val runnable = second as Runnable
                val listener = third as Runnable
                // runs the task, then tells the listener
                val wrapped = Runnable { runnable.run(); listener.run() }
                // Both run inside one queued runnable, so the listener starts only after the task
                // returns normally, and it is skipped if the task throws.
                dispatcher.executor.execute(wrapped)
            }
        }
    }
}
