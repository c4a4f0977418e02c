package app.executor

import java.util.concurrent.Executor

/** Owner of an [Executor] that tasks are handed to. */
interface ExecutorHolder {
    val executor: Executor
}
