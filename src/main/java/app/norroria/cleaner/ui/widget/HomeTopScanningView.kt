/*
 * A ConstraintLayout that inflates its own layout into itself, finds two ImageView children and
 * keeps them in a binding object. Every constructor calls initViews, so each finished instance has
 * a binding; otherwise construction throws.
 */
package app.norroria.cleaner.ui.widget

import app.views.ViewFinder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import app.layout.binding.HomeTopScanningBinding

class HomeTopScanningView : ConstraintLayout {
    /**
     * Assigned only at the end of a successful initViews. Calling initViews again would inflate
     * the layout a second time into this view and replace the binding.
     */
    lateinit var binding: HomeTopScanningBinding


    constructor(context: Context) : super(context){
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
       initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    // Inflates the layout and binds its child views; a missing view ends in an exception naming it
    fun initViews() {
        val view = LayoutInflater.from(context).inflate(2131492981, this)
        // missingId always holds the id being looked up, so the thrown message names the first
        // child that was absent.
        var missingId = 2131296717
        val icon = ViewFinder.findChildViewById(2131296717, view) as ImageView?
        if (icon != null) {
            missingId = 2131296893
            val scanIcon = ViewFinder.findChildViewById(2131296893, view) as ImageView?
            if (scanIcon != null) {
                // The cast holds because inflate with a non-null root returns that root, which is
                // this view.
                binding = HomeTopScanningBinding(view as ConstraintLayout, icon, scanIcon)
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(
            com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName
        )
    }

}
