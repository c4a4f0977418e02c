package app.executor

/** Callbacks of tasks handed to an [ExecutorHolder]. */
interface ExecutorCallbacks {
    /** Told about a task that was submitted. */
    interface SubmitListener
}
