/*
 * Holds a set of views for one native-ad layout in untyped fields, and mode records which
 * constructor filled them. The context constructor inflates the exit-app ad layout into inner and
 * sets mode to 0. The two view constructors take views the caller already has, plus a mode of the
 * caller's choosing. getLayout reads host back as a ConstraintLayout.
 */
package ads2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.norroria.cleaner.R
import com.airbnb.lottie.LottieAnimationView

// Serves several uses (inflated layout, view holders); mode tells which one.
class NativeAdViewBinding {
    constructor(context: Context) {
        this.mode = 0
        this.host = context
        // Inflating with a null root means the layout's own root layout_ attributes are not
        // applied until it is added to a parent.
        this.inner = LayoutInflater.from(context).inflate(R.layout.exit_app_native_adview, null)
    }

    constructor(
        group: ViewGroup,
        adView: View,
        iconView: View,
        adBtn: TextView,
        view: View,
        i: Int,
    ) {
        this.mode = i
        this.host = group
        this.anchor = adView
        this.inner = iconView
        this.ref = adBtn
        this.owner = view
    }

    constructor(
        layout: ConstraintLayout,
        layout2: LottieAnimationView,
        view: View,
        view2: View,
        txtHeader: TextView,
        i: Int,
    ) {
        // The third constructor fills the same fields in a different order from the second: here
        // the fourth view goes to inner and the third to ref.
        this.mode = i
        this.host = layout
        this.anchor = layout2
        this.ref = view
        this.inner = view2
        this.owner = txtHeader
    }

    /**
     * All three branches make the same cast, so the result does not depend on mode.
     */
    fun getLayout(): ConstraintLayout = when (this.mode) {
        1 -> this.host as ConstraintLayout
        2 -> this.host as ConstraintLayout
        else -> this.host as ConstraintLayout
    }

    val mode: Int
    /**
     * With no primary constructor, these initializers run before each constructor body, so the
     * nulls here never overwrite what a constructor sets.
     */
    var anchor: Any? = null
    val inner: Any
    var ref: Any? = null
    val host: Any
    var owner: Any? = null
}
