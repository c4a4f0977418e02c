package app.norroria.cleaner.app

/** Kind 0 of [tasks.TaskRunnable]. Its body did not survive in the tree, so it does nothing. */
object TaskUtil {

    @JvmStatic
    fun run() {
    }
}
