package scanresult

import app.analytics.ThermalZones
import io.reactivex.rxjava3.functions.Predicate

/** Keeps the temperature readings that gave a value. */
class PositiveTemperatureFilter(private val kind: Int) : Predicate<Any> {
    override fun test(t: Any): Boolean = (t as ThermalZones.TemperatureReading).level > 0
}
