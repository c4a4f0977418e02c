package scanresult

import app.analytics.ConfigHolder
import io.reactivex.rxjava3.functions.Predicate

/** Keeps the temperature readings that gave a value. */
class PositiveTemperatureFilter(private val kind: Int) : Predicate<Any> {
    override fun test(t: Any): Boolean = (t as ConfigHolder.NamedLevel).level > 0
}
