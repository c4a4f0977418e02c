/*
 * Builds a language-picker screen. It inflates the layout, checks that each required child view
 * exists, wraps them in a GuideLanguageBinding and fills a RecyclerView with LocaleKey entries.
 * The entry whose language matches the configuration locale is marked selected and its locale
 * copied into the locale field; if none matches, a fallback entry chosen by a single language code
 * is marked instead. The sorted list goes to GuideLanguageAdapter, which reports row taps to a
 * LanguageSelectedHandler built around this fragment. Title taps go to a
 * LanguageSelectionListener, and a banner ad is loaded before the root view is returned.
 */
package app.norroria.cleaner.ui.guide

import app.analytics.EventLogger
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.views.DebouncedClicks
import app.norroria.cleaner.ad.GlobalBannerAd
import app.norroria.cleaner.ui.base.BaseFragment
import app.layout.binding.GuideLanguageBinding
import bindings.LanguageItemBinding
import com.google.gson.internal.for__2
import com.gyf.immersionbar.ImmersionBar
import app.barcode.ConfigStrings
import app.guide.splash.ItemFlagComparator
import app.locale.LocaleKey
import app.locale.LocaleKeys
import app.guide.splash.LanguageSelectedHandler
import app.guide.splash.LanguageSelectionListener
import app.views.ViewFinder
import java.util.Locale

class GuideLanguageFragment : BaseFragment() {


    /**
     * Holds the locale of the selected entry; onCreateView first sets it to the configuration
     * locale, then replaces it with the matching entry's own locale.
     */
    var locale: Locale = Locale(for__2.new__4(byteArrayOf(), byteArrayOf()))
    /**
     * Stays null until onCreateView has found every required view.
     */
    var adapter: GuideLanguageAdapter? = null
    /**
     * The adapter is given this same list instance, so it shows these entries in the order they
     * were added.
     */
    val languages: ArrayList<LocaleKey> = arrayListOf()
    private lateinit var binding: GuideLanguageBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        EventLogger.trackEvent(for__2.new__4(byteArrayOf(), byteArrayOf()))

        // Look up the required views; a missing one fails with its resource name
        val view = layoutInflater.inflate(2131492969, container, false)
        // The variable id always holds the id of the view being looked up, so a failed lookup
        // leaves behind the id that the failure path below reports.
        var id = 2131296352
        val adContainer = ViewFinder.findChildViewById(id, view) as FrameLayout?
        if (adContainer != null) {
            id = 2131296886
            val backButton = ViewFinder.findChildViewById(id, view) as ImageView?
            if (backButton != null) {
                id = 2131296967
                val languageList = ViewFinder.findChildViewById(id, view) as RecyclerView?
                if (languageList != null) {
                    id = 2131297154
                    val titleBar = ViewFinder.findChildViewById(id, view)
                    if (titleBar != null) {
                        id = 2131297200
                        val title = ViewFinder.findChildViewById(id, view) as TextView?
                        if (title != null) {
                            binding = GuideLanguageBinding(
                                view as ConstraintLayout,
                                adContainer,
                                backButton,
                                languageList,
                                titleBar,
                                title
                            )
                            val tempLevels = arrayListOf<LocaleKey>()
                            // Only the language part is compared below, so a configuration locale
                            // of en-GB matches an entry whose language is en.
                            locale = resources.configuration.locale
                            tempLevels.addAll(LocaleKeys.locales)
                            // Every matching entry is marked selected, not only the first; if
                            // several match, locale ends up as the last one's locale.
                            tempLevels.forEach {
                                if (it.locale.language == locale.language) {
                                    it.selected = true
                                    locale = it.locale
                                }
                            }

                            // Select a fallback language when none matches the system locale
                            if (tempLevels.firstOrNull { it.selected } == null) {
                                // If no entry has the fallback language either, nothing is
                                // selected and locale keeps the configuration locale.
                                val anotherone = tempLevels.firstOrNull {
                                    it.locale.language == for__2.new__4(byteArrayOf(), byteArrayOf())
                                }
                                anotherone?.let {
                                    it.selected = true
                                    locale = it.locale
                                }
                            }
                            // The selected flags are set before sorting, and only the sorted
                            // result is added to languages.
                            languages.addAll(tempLevels.sortedWith(ItemFlagComparator<LocaleKey>()))

                            // The debounced back button removes the top entry of the activity's
                            // fragment back stack.
                            DebouncedClicks.setOnClick(binding.backButton) {
                                requireActivity().supportFragmentManager.popBackStack()
                            }
                            binding.languageList.layoutManager = LinearLayoutManager(requireContext())
                            adapter = GuideLanguageAdapter(requireContext(), languages, LanguageSelectedHandler(this))
                            DebouncedClicks.setOnClick(binding.title, LanguageSelectionListener(this))
                            binding.languageList.adapter = adapter

                            // ImmersionBar pads titleBar for the status bar and switches the
                            // status bar to dark icons on this screen.
                            ImmersionBar.with(this, false).statusBarDarkFont(true).titleBar(binding.titleBar)
                                .init()

                            // Loads a banner for the BANNER_PLACEMENT key into adContainer, with
                            // the GlobalBannerAd created for this fragment.
                            GlobalBannerAd.loadAd(
                                GlobalBannerAd(fragment = this),
                                ConfigStrings.BANNER_PLACEMENT,
                                binding.adContainer,
                                null,
                                0
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still names that view, and its resource
        // name is added to the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
    }


    /**
     * Shows each LocaleKey as one row with its localized name. The selected flag drives both the
     * text's and the row's selected state, and a tap passes the row's entry to onItemClick.
     */
    class GuideLanguageAdapter(
        val context: Context,
        val items: ArrayList<LocaleKey>,
        val onItemClick: (LocaleKey) -> Unit
    ) : RecyclerView.Adapter<GuideLanguageAdapter.LanguageViewHolder>() {

        override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
            val item = items[position]
            val itemBinding = holder.binding
            itemBinding.languageName.text = context.getString(item.nameRes)
            itemBinding.languageName.isSelected = item.selected
            holder.itemView.isSelected = item.selected
            // A new listener is set on every bind and captures the current item, so a recycled row
            // always reports the entry it now shows.
            holder.itemView.setOnClickListener { onItemClick(item) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
            val view = LayoutInflater.from(context).inflate(2131492995, parent, false)
            return LanguageViewHolder(view)
        }

        override fun getItemCount(): Int = items.size

        inner class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The row's views are bound once, when the holder is created, so each bind reuses the
             * same references.
             */
            val binding: LanguageItemBinding = LanguageItemBinding.bind(view)
        }
    }
}
