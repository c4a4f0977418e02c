/*
 * Shows a titled in-app web page. WebActivityLauncher.start packs a title and a URL into an
 * intent. onCreate reads them back, sets the toolbar title and loads the URL into an AgentWeb view
 * added to the root layout. The toolbar lookup must succeed first, because the binding needs it.
 */
package app.norroria.cleaner.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import app.layout.binding.WebBinding
import app.norroria.cleaner.ui.base.BaseActivity
import com.google.gson.internal.for__2
import com.just.agentweb.AgentWeb
import app.views.ViewFinder

class WebActivity : BaseActivity() {
    lateinit var layoutBinding: WebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(2131492930, null, false)
        // A missing toolbar is fatal; the exception message ends with that view's resource name.
        val toolbar = ViewFinder.findChildViewById(2131297149, root) as Toolbar?
            ?: throw NullPointerException(
                for__2.new__4(byteArrayOf(), byteArrayOf()) +
                    root.resources.getResourceName(
                        2131297149
                    )
            )
        layoutBinding = WebBinding(root as LinearLayout, toolbar)
        darkStatusFont = true
        setContentView(layoutBinding.root)
        // Either extra may be absent, leaving pageTitle or url null.
        pageTitle = getIntent().getStringExtra(for__2.new__4(byteArrayOf(), byteArrayOf()))
        url = getIntent().getStringExtra(for__2.new__4(byteArrayOf(), byteArrayOf()))
        layoutBinding.toolbar.title = pageTitle

        val webViewGroup = layoutBinding.root
        // AgentWeb is added to the root LinearLayout at full width and height, shows its default
        // indicator, uses a custom error layout for main-frame failures, and then loads url.
        AgentWeb.with(this)
            .setAgentWebParent(webViewGroup, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .setMainFrameErrorView(2131493027, 2131297173)
            .createAgentWeb()
            .ready()
            .go(url)
    }

    /**
     * Assigned in onCreate from the intent extras; null before that.
     */
    var url: String? = null
    var pageTitle: String? = null

    override fun getToolbar(): View {
        return layoutBinding.toolbar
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
