package app.norroria.cleaner.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.paging.ConflatedEventBus
import app.norroria.cleaner.ui.base.BaseActivity
import collection.CompactMap
import com.google.gson.internal.for__2
import com.just.agentweb.AgentWeb
import com.just.agentweb.break__2
import app.views.ViewFinder

class WebActivity : BaseActivity() {
    lateinit var layoutBinding: ConflatedEventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(2131492930, null, false)
        val toolbar = ViewFinder.findChildViewById(2131297149, root) as Toolbar?
            ?: throw NullPointerException(
                for__2.new__4(byteArrayOf(), byteArrayOf()) +
                    root.resources.getResourceName(
                        2131297149
                    )
            )
        layoutBinding = ConflatedEventBus(2, root as LinearLayout, toolbar)
        darkStatusFont = true
        setContentView(layoutBinding.try__4 as LinearLayout)
        pageTitle = getIntent().getStringExtra(for__2.new__4(byteArrayOf(), byteArrayOf()))
        url = getIntent().getStringExtra(for__2.new__4(byteArrayOf(), byteArrayOf()))
        (layoutBinding.case__4 as Toolbar).title = pageTitle

        val webViewGroup = layoutBinding.try__4 as LinearLayout
        val builder = AgentWeb.do__2(this).also {
            it.if__4 = webViewGroup
            it.new__4 = LinearLayout.LayoutParams(-1, -1)
            it.for__4 = true
            it.goto__3 = 2131493027
            it.this__3 = 2131297173
        }
        if (builder.break__3 == 1 && builder.if__4 == null) {
            throw NullPointerException("ViewGroup is null,Please check your parameters .")
        }
        AgentWeb(builder).also {
            val preparer = AgentWeb.if__2(it)
            preparer.do__5()
            val pageUrl = url
            if (!preparer.if__4) {
                preparer.do__5()
            }
            val loader = it.catch__3
            val headerRegistry = loader.if__4
            // Headers are kept per scheme://authority of the page
            val origin: String? = if (TextUtils.isEmpty(pageUrl)) {
                pageUrl
            } else {
                val uri = try {
                    Uri.parse(pageUrl)
                } catch (e: Throwable) {
                    null
                }
                if (uri != null && !TextUtils.isEmpty(uri.scheme) && !TextUtils.isEmpty(uri.authority)) {
                    uri.scheme + "://" + uri.authority
                } else {
                    ""
                }
            }
            @Suppress("UNCHECKED_CAST")
            val headerMaps = headerRegistry.headerMaps as MutableMap<String?, MutableMap<String, String>?>
            val headers = headerMaps[origin]
                ?: CompactMap<String, String>().also { map -> headerMaps[origin] = map }
            loader.do__5(pageUrl, headers)

            if (!TextUtils.isEmpty(pageUrl)) {
                (it.try__4?.indicator as break__2?)?.show()
            }
        }
    }

    var url: String? = null
    var pageTitle: String? = null

    override fun getToolbar(): View {
        return layoutBinding.case__4 as Toolbar
    }

    object WebActivityLauncher {
        @JvmStatic
        fun start(context: BaseActivity, title: String?, url: String?) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), url)
            intent.putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), title)
            context.startActivity(intent)
        }
    }
}
