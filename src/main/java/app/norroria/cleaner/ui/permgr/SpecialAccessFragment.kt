/*
 * Inflates the special-access screen and adjusts which rows show by Android version. It then gives
 * each of the eight rows an action string and routes the toolbar's navigation click to ClickRouter
 * with code 13.
 */
package app.norroria.cleaner.ui.permgr

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.cleaner.scan.ClickRouter
import app.layout.binding.SpeAccessBinding
import com.google.gson.internal.for__2

class SpecialAccessFragment : Fragment() {
    lateinit var binding: SpeAccessBinding

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding = SpeAccessBinding.inflate(inflater, container)

        // Below Android 11 (API 30), item1 stays invisible but keeps its space, item5 is shown,
        // and item4 is removed from the layout entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            binding.item1.visibility = View.INVISIBLE
            binding.item5.visibility = View.VISIBLE
            binding.item4.visibility = View.GONE
        }

        // Actions are assigned after the version check and to every row, hidden ones included, so
        // each row has its action set whatever its visibility.
        binding.item1.action = for__2.new__4(byteArrayOf(), byteArrayOf())
        binding.item6.action = for__2.new__4(byteArrayOf(), byteArrayOf())
        binding.item7.action = for__2.new__4(byteArrayOf(), byteArrayOf())
        binding.item3.action = for__2.new__4(byteArrayOf(), byteArrayOf())
        binding.item8.action = for__2.new__4(byteArrayOf(), byteArrayOf())
        binding.item2.action = for__2.new__4(byteArrayOf(), byteArrayOf())
        binding.item4.action = for__2.new__4(byteArrayOf(), byteArrayOf())
        binding.item5.action = for__2.new__4(byteArrayOf(), byteArrayOf())

        binding.toolbar.setNavigationOnClickListener(ClickRouter(this, 13))


        return binding.rootView
    }

}
