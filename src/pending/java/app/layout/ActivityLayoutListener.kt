/*
 * Keeps one global-layout listener per activity in a shared map keyed by hashCode, and runs a
 * check on each layout pass of that activity's root view. Registry.attach creates or reuses the
 * listener, registers it on the root's tree observer and runs the check once. Registry.detach
 * drops the entry and unregisters it. Each step returns early when FensaTix.isShielded is true and
 * hands throwables to FensaTix.reportCrash.
 */
package app.layout

class ActivityLayoutListener(activity: android.app.Activity) :
    android.view.ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Held weakly so that the listener does not keep a finished activity alive. In that case get
     * returns null, and the null is passed on to findRootView.
     */
    @JvmField
    val activityRef = java.lang.ref.WeakReference(activity)
    @JvmField
    val handler = android.os.Handler(android.os.Looper.getMainLooper())
    /**
     * Set by attach and cleared by detach through getAndSet, so only the first call of each kind
     * does the observer work.
     */
    @JvmField
    val attached = java.util.concurrent.atomic.AtomicBoolean(false)

    override fun onGlobalLayout() {
        if (app.fensatix.FensaTix.isShielded(this)) return
        try {
            scheduleCheck()
        } catch (t: Throwable) {
            app.fensatix.FensaTix.reportCrash(this, t)
        }
    }

    /** Runs the check at once on the main thread, otherwise posts it there. */
    fun scheduleCheck() {
        if (app.fensatix.FensaTix.isShielded(this)) return
        try {
            // The task is built from this listener and 11. On the main thread it runs inline; from
            // any other thread it is posted to the main looper through handler.
            val task = androidx.activity.class__2(this, 11)
            if (Thread.currentThread() === android.os.Looper.getMainLooper().thread) {
                task.run()
            } else {
                handler.post(task)
            }
        } catch (t: Throwable) {
            app.fensatix.FensaTix.reportCrash(this, t)
        }
    }

    companion object {
        /**
         * Keyed by Activity.hashCode rather than by the activity itself. An entry leaves the map
         * only through detach.
         */
        @JvmField
        val registry = java.util.HashMap<Int, ActivityLayoutListener>()
    }

    /** Registry wrapper with self-guarded attach and detach. */
    object Registry {
        @JvmStatic
        fun attach(activity: android.app.Activity) {
            val id = activity.hashCode()
            var map: java.util.HashMap<Int, ActivityLayoutListener>? = null
            if (!app.fensatix.FensaTix.isShielded(ActivityLayoutListener::class.java)) {
                try {
                    map = ActivityLayoutListener.registry
                } catch (t: Throwable) {
                    app.fensatix.FensaTix.reportCrash(ActivityLayoutListener::class.java, t)
                }
            }
            // Reuses the listener already stored for the same hashCode. A null map, caused by a
            // shielded class or a failed read, ends attach without registering anything.
            val listener = map?.getOrPut(id) { ActivityLayoutListener(activity) } ?: return
            if (app.fensatix.FensaTix.isShielded(ActivityLayoutListener::class.java)) return
            try {
                if (app.fensatix.FensaTix.isShielded(listener)) return
                try {
                    // The flag is set before the root lookup. If no root or live observer is
                    // found, it stays true, and later attach calls for the same id return here.
                    if (listener.attached.getAndSet(true)) return
                    val anchor = util.ViewLookup.anchorId
                    val root = util.ViewLookup.findRootView(listener.activityRef.get())
                    if (root != null) {
                        val observer = root.getViewTreeObserver()
                        if (observer.isAlive) {
                            observer.addOnGlobalLayoutListener(listener)
                            listener.scheduleCheck()
                        }
                    }
                } catch (t: Throwable) {
                    app.fensatix.FensaTix.reportCrash(listener, t)
                }
            } catch (t: Throwable) {
                app.fensatix.FensaTix.reportCrash(ActivityLayoutListener::class.java, t)
            }
        }

        @JvmStatic
        fun detach(activity: android.app.Activity) {
            val id = activity.hashCode()
            var map: java.util.HashMap<Int, ActivityLayoutListener>? = null
            if (!app.fensatix.FensaTix.isShielded(ActivityLayoutListener::class.java)) {
                try {
                    map = ActivityLayoutListener.registry
                } catch (t: Throwable) {
                    app.fensatix.FensaTix.reportCrash(ActivityLayoutListener::class.java, t)
                }
            }
            // The entry is removed before any shield check, so even a shielded detach drops it
            // from the map.
            val listener = map?.remove(id)
            if (listener == null) return
            if (app.fensatix.FensaTix.isShielded(ActivityLayoutListener::class.java)) return
            try {
                if (app.fensatix.FensaTix.isShielded(listener)) return
                try {
                    // Only a listener that attach marked as attached is removed, and an observer
                    // that is no longer alive is skipped.
                    if (!listener.attached.getAndSet(false)) return
                    val anchor = util.ViewLookup.anchorId
                    val root = util.ViewLookup.findRootView(listener.activityRef.get())
                    if (root != null) {
                        val observer = root.getViewTreeObserver()
                        if (observer.isAlive) {
                            observer.removeOnGlobalLayoutListener(listener)
                        }
                    }
                } catch (t: Throwable) {
                    app.fensatix.FensaTix.reportCrash(listener, t)
                }
            } catch (t: Throwable) {
                app.fensatix.FensaTix.reportCrash(ActivityLayoutListener::class.java, t)
            }
        }
    }
}
