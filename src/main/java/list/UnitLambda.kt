/*
 * A single shared no-op function returning Unit, for any place that needs a () -> Unit that does
 * nothing.
 */
package list

internal object UnitLambda : () -> Unit {

    override fun invoke() =
        Unit
}
