/*
 * Shows a fixed-width, non-cancelable summary of a PowerSavingBean under a given title, with
 * cancel and apply buttons. onCreate inflates the layout and looks up seven TextViews one after
 * another. Only when all of them exist does it set the content view, fill the texts from the bean
 * and attach the click handlers. A missing child instead ends onCreate with an exception naming
 * it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import ads.dialog.ClickDispatcher
import ads.dialog.ClickHandler
import app.norroria.cleaner.ui.rallatra.PowerSavingBean
import com.blankj.utilcode.R
import app.views.ViewFinder

class PowerSavingDialog constructor(
    context: Context,
    val title: String,
    val bean: PowerSavingBean,
    val callback : () -> Unit,
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131492965, null, false)
        // id of the child being looked up, named in the error when it is missing
        var id = 2131296260
        val cancel = ViewFinder.findChildViewById(2131296260, view) as TextView?
        if (cancel != null) {
            id = 2131296261
            val apply = ViewFinder.findChildViewById(2131296261, view) as TextView?
            if (apply != null) {
                id = 2131296444
                val loadType = ViewFinder.findChildViewById(2131296444, view) as TextView?
                if (loadType != null) {
                    id = 2131296981
                    val time = ViewFinder.findChildViewById(2131296981, view) as TextView?
                    if (time != null) {
                        id = R.id.title
                        val titleText = ViewFinder.findChildViewById(R.id.title, view) as TextView?
                        if (titleText != null) {
                            id = 2131297157
                            val wifi = ViewFinder.findChildViewById(2131297157, view) as TextView?
                            if (wifi != null) {
                                id = 2131297158
                                val sync = ViewFinder.findChildViewById(2131297158, view) as TextView?
                                if (sync != null) {
                                    // The root must be a LinearLayout, or this cast throws a
                                    // ClassCastException.
                                    setContentView(view as LinearLayout)

                                    // Any Throwable while filling the texts is swallowed. Fields
                                    // after the failing one keep their layout text, and the button
                                    // and window setup below still runs.
                                    try {
                                        titleText.text = title
                                        loadType.text = bean.label
                                        // Under one minute the timeout is shown in seconds,
                                        // otherwise in minutes, each followed by its own string
                                        // resource. For example, 45000 takes the seconds form, and
                                        // 150000 takes the minutes form, which shows 2 when the
                                        // millis are an integer type.
                                        if (bean.timeoutMillis < 60 * 1000) {
                                            time.text = (bean.timeoutMillis / 1000).toString() + context.getString(2131755573)
                                        } else {
                                            time.text = (bean.timeoutMillis / (60 * 1000)).toString() + context.getString(2131755432)
                                        }
                                        // This text and the wifi text choose between the same two
                                        // string resources. The choice is keyed on zero versus
                                        // non-zero of bean.brightness here and of bean.syncFlag
                                        // below.
                                        sync.text = if (bean.brightness == 0) {
                                            context.getString(2131755084)
                                        } else {
                                            context.getString(2131755085)
                                        }
                                        wifi.text = if (bean.syncFlag == 0) {
                                            context.getString(2131755084)
                                        } else {
                                            context.getString(2131755085)
                                        }
                                    } catch (th: Throwable) {

                                    }

                                    // Cancel and apply get handlers of different classes,
                                    // ClickDispatcher and ClickHandler, each holding this dialog.
                                    cancel.setOnClickListener(ClickDispatcher(this, 5))
                                    apply.setOnClickListener(ClickHandler(this, 8))
                                    setCancelable(false)
                                    setCanceledOnTouchOutside(false)
                                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    // dialog takes 90% of the screen width
                                    val attr = window?.attributes
                                    // The width is read from the window manager's default display.
                                    // The !! calls throw if the dialog has no window.
                                    val manager = window?.windowManager
                                    val width: Int = manager!!.defaultDisplay.width
                                    // For a 1080-pixel-wide display this sets 972 pixels. The
                                    // height in the attributes is left as it was.
                                    attr!!.width = (width * 0.9).toInt()
                                    window!!.attributes = attr
                                    // Returning here skips the missing-child error below.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id then names that child's resource in the
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
    }
}
