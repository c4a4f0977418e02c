package app.barcode

import adcontrol.InterstitialAdController
import android.content.Context
import android.view.ViewGroup
import app.singleton.InstanceHolder
import com.google.android.gms.ads.nativead.NativeAd
import java.lang.reflect.Modifier

/** Base of the native-ad holders: one ad, the views it fills, and the container they go into. */
abstract class BarcodeRenderer() : InterstitialAdController {

    constructor(context: Context, group: ViewGroup) : this()

    abstract fun setNativeAd(nativeAd: NativeAd)

    /** Fills the ad's views from the ad and puts them into the container. */
    abstract fun refresh()

    /** Puts the loading placeholder into the container. */
    abstract fun release()

    abstract fun isReady(): Boolean

companion object {

@JvmField
var instance : InstanceHolder?= null

 @JvmStatic
fun ensureInstantiable(rawType: Class<*>) {
        val exceptionMessage = instantiationError(rawType)
        if (exceptionMessage != null) {
            throw AssertionError("UnsafeAllocator is used for non-instantiable type: $exceptionMessage")
        }
    }

@JvmStatic
fun instantiationError(c: Class<*>): String? {
        val modifiers = c.modifiers
        return if (Modifier.isInterface(modifiers)) {
            "Interfaces can't be instantiated! Register an InstanceCreator " + "or a TypeAdapter for this type. Interface name: " + c.name
        } else if (Modifier.isAbstract(modifiers)) {
            "Abstract classes can't be instantiated! Register an InstanceCreator " + "or a TypeAdapter for this type. Class name: " + c.name
        } else {
            null
        }
    }

/**
 * Writes alternating runs of [color] into [result] from [pos] and returns the total run length.
 */
@JvmStatic
fun fillRuns(result: BooleanArray, pos: Int, dimensions: IntArray, color: Boolean): Int {
        var pos = pos
        var color = color
        var totalDim = 0
        for (dim in dimensions) {
            for (j in 0 until dim) result[pos++] = color
            totalDim += dim
            color = !color
        }
        return totalDim
    }
}
}
