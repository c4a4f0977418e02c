/*
 * Shows the vault files of one category picked by an intent extra: a four-column grid for images
 * and videos, or a vertical list otherwise. onCreate binds the layout, starts loading an
 * interstitial ad, sets up the RecyclerView and observes the vault DAO query for the mode. The
 * observer callback is given this activity. The adapter holds the same vaultFiles instance, so
 * whatever fills that list is what gets drawn. onActivityResult passes files returned for request
 * 200 with result 2001 to handleFile on the activity's coroutine scope.
 */
package app.norroria.cleaner.ui.filevault

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.layout.binding.ItemVaultGridBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.SizeFormatter
import app.ads.InterstitialAdLoader
import app.barcode.ConfigStrings
import app.bigfile.list.ActionClickListener
import app.cleaner.callbacks.handleFile
import callbacks.VaultCallback
import app.cleaner.callbacks.VaultFileOpener
import app.cleaner.scan.ViewClickDispatcher
import app.layout.binding.CheckBoxFormBinding
import app.layout.binding.ItemVaultListBinding
import app.paging.VaultViewModel
import app.norroria.cleaner.R
import app.norroria.cleaner.db.VaultFileBean
import app.norroria.cleaner.ui.base.BaseActivity
import scanresult.GridSpacingItemDecoration
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.internal.for__2
import dao.DatabaseHolder
import app.util.ImageLoader
import observers.CallbackDispatcher
import ui.clicks.ClickDispatcher
import app.views.ViewFinder
import kotlinx.coroutines.launch

class VaultFilesActivity : BaseActivity() {


    lateinit var adLoader: InterstitialAdLoader
    lateinit var binding: CheckBoxFormBinding
    /**
     * Category code: 101 image, 102 video, 103 audio and 104 other, as mapped in onCreate; 101 is
     * also the fallback.
     */
    var mode = 101
    /**
     * Derived from mode in onCreate. The adapter copies it when it is built, so changing it later
     * does not switch the holder type.
     */
    private var gridMode = true
    /**
     * Passed to VaultAdapter by reference, so the adapter reads rows straight from this list.
     */
    val vaultFiles = ArrayList<VaultFileBean>()
    var adapter: VaultAdapter? = null

    /**
     * binding is lateinit, so calling this before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    override fun getToolbar(): View {
        return binding.footerView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place while the base class creates
        // the activity.
        darkStatusFont = true
        super.onCreate(savedInstanceState)
        // Inflated with a null parent, so no parent is attached until setContentView.
        val inflate = layoutInflater.inflate(R.layout.activity_vault_files, null, false)
        // A required child view is missing from the layout
        fun missingView(id: Int) = NullPointerException(
            for__2.new__4(byteArrayOf(), byteArrayOf()) + inflate.resources.getResourceName(id)
        )
        // Each lookup fails at startup with the resource name in the message if the view is
        // absent. A view of the wrong class throws ClassCastException from the cast.
        val actionButton = ViewFinder.findChildViewById(2131296450, inflate) as Button? ?: throw missingView(2131296450)
        val labelView = ViewFinder.findChildViewById(2131296559, inflate) as TextView? ?: throw missingView(2131296559)
        val animationView = ViewFinder.findChildViewById(2131296770, inflate) as LottieAnimationView? ?: throw missingView(2131296770)
        val contentLayout = ViewFinder.findChildViewById(2131296892, inflate) as RelativeLayout? ?: throw missingView(2131296892)
        val listView = ViewFinder.findChildViewById(2131296943, inflate) as RecyclerView? ?: throw missingView(2131296943)
        val toolbar = ViewFinder.findChildViewById(2131297149, inflate) as Toolbar? ?: throw missingView(2131297149)
        val infoView = ViewFinder.findChildViewById(2131297211, inflate) as TextView? ?: throw missingView(2131297211)
        // The layout's root must be a RelativeLayout or this cast throws.
        binding = CheckBoxFormBinding(inflate as RelativeLayout, actionButton, labelView, animationView, contentLayout, listView, toolbar, infoView)
        setContentView(inflate)


        adLoader = InterstitialAdLoader(this)
        adLoader.load(ConfigStrings.adPlacement, VaultCallback())

        // Falls back to 101 when the extra is absent.
        mode = intent?.getIntExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), 101) ?: 101
        // For example, mode 103 (audio) gives false, so rows use a LinearLayoutManager and
        // ListHolder.
        gridMode = mode == 101 || mode == 102

        // An unknown mode gets the image title, but the DAO query below still uses the raw mode
        // value.
        val modeText = when (mode) {
            101 -> getString(R.string.image)
            102 -> getString(R.string.video)
            103 -> getString(R.string.audio)
            104 -> getString(R.string.other)
            else -> getString(R.string.image)
        }
        (binding.footerView as Toolbar).setTitle(getString(R.string.screen_name, modeText))


        binding.actionButton.setOnClickListener(ClickDispatcher(this, 8))

        // The span count 4 and the 3dp gap must match GridHolder, which divides the screen width
        // by 4 after subtracting three gaps.
        if (gridMode) {
            (binding.listView as RecyclerView).layoutManager = GridLayoutManager(this, 4)
            val spacing = ConvertUtils.dp2px(3f)
            (binding.listView as RecyclerView).addItemDecoration(GridSpacingItemDecoration(4, spacing, ConvertUtils.dp2px(0f)))
        } else {

            (binding.listView as RecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        }

        val onItemClick = VaultFileOpener(this@VaultFilesActivity)
        adapter = VaultAdapter(this@VaultFilesActivity, gridMode, vaultFiles, onItemClick)
        (binding.listView as RecyclerView).adapter = adapter

        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(VaultViewModel::class.java)

        // Observed with this activity as lifecycle owner. The query is keyed by mode, so each
        // category loads only its own rows.
        DatabaseHolder.getDatabase().vaultFileDao().findById(mode).observe(this, CallbackDispatcher(this, 1))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request or result code gets only the base class handling.
        if (requestCode == 200 && resultCode == 2001) {
            val bundle = data?.getBundleExtra(for__2.new__4(byteArrayOf(), byteArrayOf()))
            val selectedFiles = bundle?.getParcelableArrayList<VaultFileBean>(for__2.new__4(byteArrayOf(), byteArrayOf()))

            // A missing bundle, a missing list or an empty list all skip the work.
            if (!selectedFiles.isNullOrEmpty()) {

                // When scope is null, the selected files are dropped without any work.
                scope?.let { coroutineScope ->

                    coroutineScope.launch { handleFile(this@VaultFilesActivity, selectedFiles) }
                }
            }
        }
    }

    /**
     * Has a single view type: gridMode picks the holder class for every row.
     */
    open class VaultAdapter(val context: Context, val gridMode: Boolean, val items: ArrayList<VaultFileBean>, val onItemClick: ((VaultFileBean) -> Unit)?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
            val inflater = LayoutInflater.from(context)
            return if (gridMode) {
                GridHolder(inflater.inflate(R.layout.item_vault_grid, parent, false))
            } else {
                ListHolder(inflater.inflate(R.layout.item_vault_list, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Throws IndexOutOfBounds if items shrank without the adapter being notified.
            val item = items[position]
            (holder as BaseHolder).bind(item)
        }

        override fun getItemCount(): Int = items.size

        abstract inner class BaseHolder(view: View) : RecyclerView.ViewHolder(view) {
            abstract fun bind(bean: VaultFileBean)
        }

        inner class GridHolder(view: View) : BaseHolder(view) {
            private val binding: ItemVaultGridBinding

            init {
                // Cells are made square. Example: a 1080px screen with 3dp equal to 9px gives
                // (1080 - 27) / 4 = 263px per side.
                val screenWidth = ScreenUtils.getScreenWidth()
                val spacing = ConvertUtils.dp2px(3f)
                val itemSize = (screenWidth - spacing * 3) / 4
                // This writes into the inflated view's existing layout params, so the item layout
                // must carry params from its parent at inflation.
                itemView.layoutParams.width = itemSize
                itemView.layoutParams.height = itemSize
                // A required child view is missing from the item layout
                fun missingView(id: Int) = NullPointerException(
                    for__2.new__4(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(id)
                )
                val imageView = ViewFinder.findChildViewById(2131296692, view) as ImageView? ?: throw missingView(2131296692)
                val overlayView = ViewFinder.findChildViewById(2131296947, view) as ImageView? ?: throw missingView(2131296947)
                binding = ItemVaultGridBinding(view as FrameLayout, imageView, overlayView)
            }

            override fun bind(bean: VaultFileBean) {

                // Loads the thumbnail and the type icon from the file type and md5 into the two
                // image views.
                ImageLoader.loadFileImage(context, bean.fileType, bean.md5, binding.thumbnail, binding.typeIcon)
                // Set click
                itemView.setOnClickListener(ActionClickListener(3, this@VaultAdapter, bean))
            }
        }

        inner class ListHolder(view: View) : BaseHolder(view) {
            private val binding = ItemVaultListBinding.bind(view)


            override fun bind(bean: VaultFileBean) {
                // Hidden on every bind because this screen offers no selection.
                binding.checkBox.visibility = View.GONE

                ImageLoader.loadFileImage(context, bean.fileType, bean.md5, binding.iconView, binding.badgeView)
                // Shows the stored path rather than a separate display name.
                binding.nameView.text = bean.path
                binding.sizeView.text = SizeFormatter.formatSize(1, bean.size)
                // Set anew on each bind, so a recycled row always acts on its current bean.
                itemView.setOnClickListener(ViewClickDispatcher(1, this@VaultAdapter, bean))
            }
        }
    }
}
