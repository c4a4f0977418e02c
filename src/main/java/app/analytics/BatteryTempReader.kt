/*
 * Obtains a temperature reading and stores it as an integer in AppListHelper.cleanMode, trying up
 * to three sources. startListening first looks for a sensor whose upper-cased type string contains
 * a key from for__2.new__4 and registers listener on it; the listener stores one reading and then
 * unregisters itself. Without such a sensor, readSysTemperature scans files matched by
 * PatternFileFilter. storeTemperature falls back to fetchTemperature, which takes the last reading
 * that passes PositiveTemperatureFilter through an RxJava chain over ThermalZones.DEFAULT_ENTRIES.
 * sensorManager and temperatureSensor are shared mutable fields kept across calls.
 */
package app.analytics

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.cleaner.callbacks.CallbackHandler
import app.norroria.cleaner.base.PDApp
import com.google.gson.internal.for__2
import io.reactivex.rxjava3.internal.observers.BlockingMultiObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable
import io.reactivex.rxjava3.internal.operators.observable.ObservableLastSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale
import java.util.Objects
import scanresult.PositiveTemperatureFilter

object BatteryTempReader {

    @JvmField
    var sensorManager: SensorManager? = null

    @JvmField
    var temperatureSensor: Sensor? = null

    /**
     * Runs once, on first access to the object, so sensorManager may already be set before
     * startListening runs.
     */
    init {
        initSensorManager()
    }

    @JvmStatic
    fun initSensorManager() {
        try {
            val applicationContext = PDApp.instance
            // The manager is created only once and stays null while PDApp.instance is null, so
            // later calls retry.
            if (sensorManager == null && applicationContext != null) {
                // A failed lookup or cast lands in the empty catch and leaves sensorManager null.
                sensorManager =
                    applicationContext.getSystemService(for__2.new__4(byteArrayOf(), byteArrayOf())) as SensorManager?
            }
        } catch (e: Throwable) {
        }
    }


    @JvmField
    val listener: SensorEventListener = object : SensorEventListener {

        override fun onSensorChanged(sensorEvent: SensorEvent) {
            try {
                // Retries the lookup in case the context was not ready when the object was first
                // initialised.
                initSensorManager()
                // indexOf(..., 0) > 0 rejects a match at index 0, so the key must occur after the
                // first character of the type string.
                if (sensorEvent.sensor.stringType.uppercase(Locale.getDefault())
                        .indexOf(for__2.new__4(byteArrayOf(), byteArrayOf()), 0.toChar().code) > 0
                ) {
                    // values[0] is taken as the temperature.
                    storeTemperature(sensorEvent.values[0])
                    if (sensorManager != null) {
                        // Unregistering after the first matching event makes the listener
                        // one-shot.
                        sensorManager!!.unregisterListener(this, temperatureSensor)
                    }
                }
            } catch (th: Throwable) {
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, i: Int) {}
    }

    //read temperature from sensor
    @JvmStatic
    fun startListening() {
        initSensorManager()
        try {
            var deviceSensors: MutableList<Sensor>? = null
            if (sensorManager != null) {
                // Asks for every sensor type so the type string can be matched.
                deviceSensors = sensorManager!!.getSensorList(Sensor.TYPE_ALL)
            }
            if (deviceSensors != null && !deviceSensors.isEmpty()) {
                // There is no break, so the last matching sensor in the list wins.
                for (sensor in deviceSensors) {
                    if (sensor.stringType.uppercase(Locale.getDefault())
                            .indexOf(for__2.new__4(byteArrayOf(), byteArrayOf()), 0.toChar().code) > 0
                    ) {
                        temperatureSensor = sensor
                    }
                }
                // temperatureSensor can also still hold a sensor from an earlier call, since the
                // field is never cleared.
                if (temperatureSensor != null) {
                    sensorManager!!.registerListener(
                        listener,
                        temperatureSensor,
                        SensorManager.SENSOR_DELAY_GAME
                    )
                    // The result then arrives asynchronously through listener, so no value is
                    // stored here.
                    return
                }
            }
            // Reached when there is no manager, the sensor list is empty, or no sensor matched.
            storeTemperature(readSysTemperature())
        } catch (e: Exception) {
            // Exceptions from storeTemperature or its fallbacks also end up here, which calls
            // fetchTemperature again.
            fetchTemperature()
        }
    }

    @JvmStatic
    fun storeTemperature(temperature: Float) {
        // -9999 is the "no reading" value used by readSysTemperature.
        if (temperature != -9999.0f) {
            val decimalFormat = DecimalFormat(for__2.new__4(byteArrayOf(), byteArrayOf()))
            // CEILING rounds toward positive infinity at the last digit the pattern keeps.
            decimalFormat.roundingMode = RoundingMode.CEILING
            val rTmp = decimalFormat.format(temperature)

            // A formatted value of zero or below, for example "0", is treated as no reading.
            if (rTmp.toInt() > 0) {
                AppListHelper.cleanMode = rTmp.toInt()
                return
            }
            fetchTemperature()
        } else {
            fetchTemperature()
        }
    }

    @JvmStatic
    fun fetchTemperature() {
        // Throws if PDApp.instance is null.
        val configHolder = ThermalZones(PDApp.instance!!)
        val source = ThermalZones.DEFAULT_ENTRIES as Iterable<*>?
        Objects.requireNonNull(source, "source is null")
        val fromIterable = ObservableFromIterable(source)
        val mapped = ObservableMap(fromIterable, CallbackHandler(configHolder, 4))
        val filtered = ObservableFilter(mapped, PositiveTemperatureFilter(1))
        // With a null default, an empty filtered stream ends in NoSuchElementException, which
        // blockingGet rethrows.
        val reduced = ObservableLastSingle(filtered, null)
        for__2.new__4(byteArrayOf(), byteArrayOf())
        val observer = BlockingMultiObserver<Any?>()
        // subscribe and wait for the resulting level
        try {
            // Keeps RxJava's subscribe contract: a NullPointerException passes through unchanged,
            // and any other throwable is reported to RxJavaPlugins and rethrown wrapped in a
            // NullPointerException.
            reduced.subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            RxJavaPlugins.onError(e)
            val npe = NullPointerException("subscribeActual failed")
            npe.initCause(e)
            throw npe
        }
        // blockingGet blocks the calling thread until the single succeeds or fails.
        val namedLevel = observer.blockingGet() as ThermalZones.TemperatureReading
        AppListHelper.cleanMode = namedLevel.level
    }


    @JvmStatic
    fun readSysTemperature(): Float {
        var mTemperature = -9999.0f
        var inf: FileReader? = null
        var inTmp: BufferedReader? = null
        try {
            // If listFiles returns null, fList.indices throws, the catch swallows it, and the
            // method returns -9999.
            val fList = File(for__2.new__4(byteArrayOf(), byteArrayOf())).listFiles(
                PatternFileFilter()
            )
            // File paths are built from the index i, not from the listed File objects; each index
            // reads one file for the tag and one for the value.
            for (i in fList.indices) {
                inf = FileReader(
                    for__2.new__4(byteArrayOf(), byteArrayOf()) + i + for__2.new__4(byteArrayOf(), byteArrayOf())
                )
                inTmp = BufferedReader(inf)
                // A null line from readLine throws on this non-null assignment and ends the loop
                // through the catch.
                val tagTmpValue: String = inTmp.readLine()

                inf = FileReader(
                    for__2.new__4(byteArrayOf(), byteArrayOf()) + i + for__2.new__4(byteArrayOf(), byteArrayOf())
                )
                inTmp = BufferedReader(inf)
                val tagTempValue: String = inTmp.readLine()

                if (tagTmpValue.contains(for__2.new__4(byteArrayOf(), byteArrayOf()))) {
                    val intTmp = tagTempValue.toLong()
                    // This tag's value is divided by 1000, for example 42000 becomes 42.0;
                    // negative values give -9999.
                    mTemperature = if (intTmp < 0) -9999.0f else intTmp / 1000.0f
                } else if (tagTmpValue.contains(for__2.new__4(byteArrayOf(), byteArrayOf()))) {
                    val intTemp = tagTempValue.toLong()
                    if (intTemp < 0) {
                        mTemperature = -9999.0f
                    } else {
                        mTemperature = intTemp.toFloat()
                        // For the other tag, values above 100 are divided by 10, so 425 becomes
                        // 42.5 while 85 stays 85.0.
                        if (intTemp > 100) {
                            mTemperature /= 10.0f
                        }
                    }
                }
            }
            if (inf != null) {
                try {
                    inf.close()
                } catch (e: Exception) {
                }
            }
            if (inTmp != null) {
                try {
                    inTmp.close()
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        } finally {
            // Repeats the closing so the readers are also closed after an exception; errors from
            // close are ignored.
            if (inf != null) {
                try {
                    inf.close()
                } catch (e: Exception) {
                }
            }
            if (inTmp != null) {
                try {
                    inTmp.close()
                } catch (e: Exception) {
                }
            }
        }
        // Returns the value set by the last matching index; it stays -9999 if no tag matched.
        return mTemperature
    }
}
