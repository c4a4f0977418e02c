/*
 * Sets up the screen listing permissions across all apps. onCreateView inflates MainScreenBinding
 * and hides its first and fifth views. It then starts initPerAllApps on the scope inherited from
 * BaseFragment and routes image taps through ClickRouter.
 */
package app.norroria.cleaner.ui.permgr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.norroria.cleaner.ui.base.BaseFragment
import app.layout.binding.MainScreenBinding
import app.permission.index.initPerAllApps
import kotlinx.coroutines.launch
import app.cleaner.scan.ClickRouter

class PerAllAppsFragment : BaseFragment() {

        companion object {
                @JvmField
                val UNSET = 0
        }

        /**
         * Assigned only in onCreateView, so reading it before the view exists throws
         * UninitializedPropertyAccessException.
         */
        lateinit var binding : MainScreenBinding

        override fun onCreateView(
                inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View {
                // Inflate the layout for this fragment
                binding = MainScreenBinding.inflate(inflater, container)



                // 初始化
                (binding.firstView as ImageView).visibility = View.GONE
                (binding.fifthView as ImageView).visibility = View.GONE

                // Runs as a coroutine, so onCreateView returns the root view without waiting for
                // it to finish.
                scope.launch { initPerAllApps() }


                // ClickRouter receives this fragment and the code 12 to decide what the tap does.
                binding.imageView.setOnClickListener(ClickRouter(this, 12))



                return binding.root
        }

}
