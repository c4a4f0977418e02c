/*
 * Shows the details of one vault file. onCreate inflates the layout, looks up each child view by
 * id and builds a ToolbarContentBinding from them, throwing if any view is missing. It then reads
 * a VaultFileBean from the launching intent and fills the icon, title and size text, and attaches
 * two click handlers. The toolbar for the base activity comes from the same binding, so it depends
 * on onCreate having finished the binding step.
 */
package app.norroria.cleaner.ui.filevault

import app.views.ViewFinder
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.util.SizeFormatter
import app.bigfile.list.ActionClickListener
import app.layout.binding.ToolbarContentBinding
import app.norroria.cleaner.db.VaultFileBean
import app.norroria.cleaner.ui.base.BaseActivity
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.internal.for__2
import ads.dialog.ClickHandler
import app.util.ImageLoader

class VaultFileDetailActivity : BaseActivity() {

  companion object {

    const val ZERO_VALUE: Int = 0
  }

  lateinit var binding: ToolbarContentBinding

  /**
   * Exposed as a plain Java field; null until onCreate reads the intent extra, and stays null if
   * the extra is absent.
   */
  @JvmField
  var fileBean: VaultFileBean? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    // Set before super.onCreate so the flag is already in place while the base class's onCreate
    // runs.
    darkStatusFont = true
    super.onCreate(savedInstanceState)
    // Inflated with no parent and not attached; the root is later cast to RelativeLayout for the
    // binding.
    val view = layoutInflater.inflate(2131492928, null, false)
    // Looks up every required child view; id keeps the one that was missing.
    var id = 2131296641
    // Yields null at the first failed lookup, so later ids are never checked.
    val inflated: ToolbarContentBinding? = run lookup@{
      id = 2131296641
      val textView1 = ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup null
      id = 2131296643
      val textView2 = ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup null
      id = 2131296692
      val imageView1 = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@lookup null
      id = 2131296770
      val animationView = ViewFinder.findChildViewById(id, view) as LottieAnimationView? ?: return@lookup null
      id = 2131296815
      val textView3 = ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup null
      id = 2131296816
      val relativeLayout = ViewFinder.findChildViewById(id, view) as RelativeLayout? ?: return@lookup null
      id = 2131296890
      val textView4 = ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup null
      id = 2131296947
      val imageView2 = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@lookup null
      id = 2131297149
      val toolbar = ViewFinder.findChildViewById(id, view) as Toolbar? ?: return@lookup null
      id = 2131297200
      val frameLayout = ViewFinder.findChildViewById(id, view) as FrameLayout? ?: return@lookup null
      // These last two views must exist but are not passed into the binding.
      id = 2131297211
      ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup null
      id = 2131297222
      ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup null
      ToolbarContentBinding(
        view as RelativeLayout, textView1, textView2, imageView1, animationView,
        textView3, relativeLayout, textView4, imageView2, toolbar, frameLayout
      )
    }
    if (inflated == null) {
      // id still holds the lookup that failed, so the exception names that view's resource.
      val resourceName = view.resources.getResourceName(id)
      throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
    }
    // getToolbar reads binding; reading this lateinit before this line throws.
    this.binding = inflated
    setContentView(view)
    fileBean = intent?.getParcelableExtra(for__2.new__4(byteArrayOf(), byteArrayOf()))

    fileBean?.let { fileBean ->
      val path: String = fileBean.md5

      ImageLoader.loadFileImage(this, fileBean.fileType, path, binding.actionIcon, binding.iconView)

      binding.titleView.text = fileBean.path
      binding.subtitleView.text = SizeFormatter.formatSize(1, fileBean.size)
      binding.detailView.setOnClickListener(ActionClickListener(2, this, fileBean))
      binding.captionView.setOnClickListener(ClickHandler(this, 10))
    }
  }

  override fun getToolbar(): View = binding.toolbar

}
