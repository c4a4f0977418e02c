/*
 * Builds a one-row barcode image. break__3 rejects empty contents, takes the margin from the
 * MARGIN hint or getDefaultMargin, gets a module pattern from the subclass's encodeBits, and
 * scales it into an if__2 output that is centred horizontally and 200 high. Subclasses must also
 * implement many unrelated abstract hooks. The companion rejects interfaces and abstract classes
 * as non-instantiable and writes alternating boolean runs into a pattern.
 */
package app.barcode

import a8.if__2
import android.content.Context
import android.graphics.Path
import android.graphics.Typeface
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.hn
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.new__2
import j1.InterstitialAdController
import y7.InstanceHolder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.util.EnumMap

abstract class BarcodeRenderer() : InterstitialAdController, new__2 {

    constructor(context: Context, group: ViewGroup) : this()

override fun break__3(
        contents: String,
        format: BarcodeFormat,
        hints: EnumMap<EncodeHintType, *>
): if__2 {
        if (contents.isEmpty()) throw IllegalArgumentException("Found empty contents")
        var colorMatrix = getDefaultMargin()
        // The hint is read through toString, so Integer and numeric String values both work; a
        // non-numeric value throws NumberFormatException.
        colorMatrix = if (hints.containsKey(EncodeHintType.MARGIN)) Integer.parseInt(hints[EncodeHintType.MARGIN]!!.toString())
        else colorMatrix
        val decoded = encodeBits(contents)
        val outputWidth = decoded.size
        // Width is at least 200: 50 modules plus margin 10 gives width 200, multiple 200/60 = 3
        // and leftPadding (200-150)/2 = 25; 300 modules give width 310, multiple 1, padding 5.
        val outputWidth2 = Math.max(200, outputWidth + colorMatrix)
        var outputHeight = Math.max(1, 200)
        val multiple = outputWidth2 / (outputWidth + colorMatrix)
        val leftPadding = (outputWidth2 - outputWidth * multiple) / 2
        val output = if__2(outputWidth2, outputHeight)
        var inputX = 0
        var outputX = leftPadding
        while (inputX < outputWidth) {
            // Only true modules call for__4, each at a column multiple wide and full height; false
            // modules just advance outputX.
            if (decoded[inputX]) output.for__4(outputX, 0, multiple, outputHeight)
            inputX++
            outputX += multiple
        }
        return output
}

    /**
     * Default margin, overridable via [EncodeHintType.MARGIN].
     */

open fun getDefaultMargin() = 10

    /**
     * Encode contents to pixels array
     */
 
abstract  fun encodeBits(contents: String): BooleanArray

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    abstract fun instantiate(type: Class<*>): Any?

    abstract fun handleCode(code: Int)

    abstract fun handleTypeface(typeface: Typeface, flag: Boolean)

    abstract fun handleNativeAd(ad: NativeAd)

    abstract fun createPath(startX: Float, startY: Float, endX: Float, endY: Float): Path

    abstract fun updateSet(target: hn, values: Set<*>)

    abstract fun addSuppressed(cause: Throwable, suppressed: Throwable)

    abstract fun execute()

    abstract fun evaluate(): Boolean

    abstract fun complete()

    abstract fun countFor(target: hn): Int

companion object {

@JvmField
var instance : InstanceHolder?= null

 @JvmStatic
fun ensureInstantiable(rawType: Class<*>) {
        val exceptionMessage = instantiationError(rawType)
        // A non-null message means interface or abstract, and it surfaces as an AssertionError.
        if (exceptionMessage != null) {
            throw AssertionError("UnsafeAllocator is used for non-instantiable type: $exceptionMessage")
        }
    }

@JvmStatic
fun instantiationError(c: Class<*>): String? {
        val modifiers = c.modifiers
        // Interfaces also carry the abstract modifier, so this check must come first to get the
        // interface message.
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
        // Example: pos 0, dimensions [2,1,3], color true writes T T F T T T and returns 6; the sum
        // is returned, not the end position, and the caller must ensure pos plus the sum fits in
        // result.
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
