package app.task

import app.executor.ExecutorCallbacks

/** Runs [runnable] on an executor on behalf of [listener]. */
class ExecutorTask(
    val kind: Int,
    val runnable: Runnable,
    val listener: ExecutorCallbacks.SubmitListener,
) : Runnable {
    override fun run() = runnable.run()
}
