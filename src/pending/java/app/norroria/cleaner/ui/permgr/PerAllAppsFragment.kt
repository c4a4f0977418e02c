package app.norroria.cleaner.ui.permgr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.window.layout.if__2
import app.norroria.cleaner.ui.base.BaseFragment
import app.layout.binding.MainScreenBinding
import app.permission.index.PerAllAppsInitCoroutine
import app.cleaner.scan.ClickRouter

class PerAllAppsFragment : BaseFragment() {

        companion object {
                @JvmField
                val UNSET = 0
        }

        lateinit var binding : MainScreenBinding

        override fun onCreateView(
                inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View {
                // Inflate the layout for this fragment
                binding = MainScreenBinding.inflate(inflater, container)



                // 初始化
                if__2.a(binding.firstView as ImageView)
                if__2.a(binding.fifthView as ImageView)

                if__2.i(scope, null, null, PerAllAppsInitCoroutine(this, null), 3)


                binding.imageView.setOnClickListener(ClickRouter(this, 12))



                return binding.root
        }

}
