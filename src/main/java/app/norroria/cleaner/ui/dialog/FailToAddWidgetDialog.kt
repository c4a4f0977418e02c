/*
 * Shows a full-screen-style dialog fragment whose layout comes from a view binding. Its close
 * control and icon button each get a click listener built from this fragment with selector 4. Its
 * window background is made transparent.
 */
package app.norroria.cleaner.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.norroria.cleaner.databinding.DialogFailToAddWidgetBinding

class FailToAddWidgetDialog(val callback: () -> Unit) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it is called here in
        // onCreate rather than in onCreateView.
        setStyle(STYLE_NORMAL, 2131820858)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the activity's inflater and no parent. The returned root becomes the
        // dialog's whole content.
        val binding = DialogFailToAddWidgetBinding.inflate(requireActivity().layoutInflater)

        binding.close.setOnClickListener(ads.dialog.ClickDispatcher(this, 4))
        binding.iconButton.setOnClickListener(ui.clicks.ClickDispatcher(this, 4))

        // A color of 0 is fully transparent, so only the layout's own background shows. The safe
        // calls skip this if there is no dialog or window.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return binding.root
    }
}
