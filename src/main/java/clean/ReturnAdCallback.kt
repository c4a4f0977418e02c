/*
 * Zero-argument callback that closes the given activity through finishWithBack.
 */
package clean

import app.norroria.cleaner.ui.base.BaseReturnAdActivity
import kotlin.jvm.internal.Lambda

class ReturnAdCallback(val activity: BaseReturnAdActivity) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        activity.finishWithBack()
    }
}
