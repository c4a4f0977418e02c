package app.cleaner.callbacks

// Callback that does nothing.
object UnitSupplier : Function0<Unit> {
    override fun invoke() {}
}
