/*
 * Asks the MTML_INTEGRITY_DETECT task of the Facebook app events ModelManager to classify a text.
 * It returns true when the prediction is anything other than "none". FensaTix is checked first and
 * receives any error that is thrown.
 */
package app.integrity

import app.fensatix.FensaTix
import com.facebook.appevents.ml.ModelManager

/**
 * 用 MTML_INTEGRITY_DETECT 模型判断文本是否被检测出完整性问题
 */
object IntegrityChecker {

    @JvmField
    var checkedFlag: Boolean = false

    @JvmField
    var resultFlag: Boolean = false

    fun checkIntegrity(input: String): Boolean {
        if (FensaTix.isObjectCrashing(this)) {
            return false
        }
        // If this check throws, the error goes to FensaTix and the method returns false.
        val crashing = try {
            FensaTix.isObjectCrashing(this)
        } catch (e: Throwable) {
            FensaTix.handleThrowable(this, e)
            return false
        }
        var result: String? = null
        if (!crashing) {
            try {
                // The dense feature input is thirty zeros, and the text is passed as the only text
                // input.
                val featureArray = FloatArray(30) { 0.0f }

                val results = ModelManager.predict(
                    ModelManager.Task.MTML_INTEGRITY_DETECT,
                    arrayOf(featureArray),
                    arrayOf(input)
                )

                // A null result array counts as "none", so the method returns false.
                result = results?.get(0) ?: "none"
            } catch (e: Throwable) {
                // When prediction throws, result stays null, and null is not equal to "none". The
                // method then returns true after reporting the error.
                try {
                    FensaTix.handleThrowable(this, e)
                } catch (e2: Throwable) {
                    FensaTix.handleThrowable(this, e2)
                    return false
                }
            }
        }
        return try {
            "none" != result
        } catch (e: Throwable) {
            FensaTix.handleThrowable(this, e)
            false
        }
    }

}
