/*
 * Wraps the adapter's onItemClick as a function object that forwards each call to it.
 */
package list

internal class CallbackLambda(
    private val adapter: ItemAdapter,
) : () -> Unit {

    override fun invoke() {
        adapter.onItemClick.invoke()
    }
}
