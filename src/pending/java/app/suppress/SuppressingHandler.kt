package app.suppress

import android.os.Build
import platform.ThrowableHandler

open class SuppressingHandler : ThrowableHandler() {
    /**
     * @param cause is original thrown exception.
     * @param exception is suppressed exception.
     */
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkLevel = SdkVersion.SDK_INT
        if (sdkLevel != null && sdkLevel < Build.VERSION_CODES.KITKAT) {
            super.addSuppressed(cause, exception)
        } else {
            //JVM7+ || Android 4.4+
            cause.addSuppressed(exception)
        }
    }

    /**
     * SDK level read through reflection.
     */
    object SdkVersion{
        /**
         * Giá trị khả thi:
         * + null - nếu bạn đang chạy Android JVM unit testing hoặc bất kỳ môi trường nào KHÔNG
         * liên quan đến Android.
         * + giá trị phiên bản SDK (giá trị > 0) - nếu bạn đang chạy android
         */
        val SDK_INT: Int?  = try{
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null).let{
                    if(it is Int) it else null
                }
        }catch(t: Throwable){
            null
        }.let{
            if(it!= null && it > 0) it else null
        }
    }
}
