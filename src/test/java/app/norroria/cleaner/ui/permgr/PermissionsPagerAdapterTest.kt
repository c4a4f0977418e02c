package app.norroria.cleaner.ui.permgr

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionsPagerAdapterTest {
    @Test
    fun pagerServesThePermissionPagesInOrder() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pages = listOf(Fragment(), Fragment())
        val adapter = PermissionsPagerAdapter(pages, activity.supportFragmentManager, activity.lifecycle)
        assertEquals(2, adapter.itemCount)
        assertSame(pages[1], adapter.createFragment(1))
    }
}
