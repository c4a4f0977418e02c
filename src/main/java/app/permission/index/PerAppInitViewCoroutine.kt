/*
 * Builds the per-app permission list for a PerAppFragment. Icons load on the IO dispatcher, then
 * an AppsAdapter over the fragment's packageName and entries is attached to the RecyclerView in
 * binding.first. For one specific package it also hides and stops the host activity's
 * animationView.
 */
package app.permission.index

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.norroria.cleaner.ui.permgr.PerAppFragment
import app.norroria.cleaner.ui.permgr.PerMgrActivity
import com.google.gson.internal.for__2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PerAppInitViewCoroutine(private val fragment: PerAppFragment) {

    suspend fun execute() {
        // withContext suspends until loadAppIcons returns, so the adapter below is built only
        // after icons are loaded, back on the calling dispatcher.
        withContext(Dispatchers.IO) { fragment.loadAppIcons() }

        fragment.adapter = PerAppFragment.AppsAdapter(fragment.requireContext(), fragment.packageName, fragment.entries)
        (fragment.binding.first as RecyclerView).layoutManager = LinearLayoutManager(fragment.requireContext())
        (fragment.binding.first as RecyclerView).adapter = fragment.adapter

        if (fragment.packageName == for__2.new__4(byteArrayOf(), byteArrayOf())) {
            val activity = fragment.requireActivity() as? PerMgrActivity
            activity?.binding?.animationView?.setVisibility(View.GONE)
            activity?.binding?.animationView?.clearAnimation()
        }
    }
}
