/*
 * Lists every known language except the current one and puts the current language's name in the
 * title. onCreate reads the stored language code, with the device language as default, and matches
 * it against LocaleKeys.all; it then fills the shared languages list, sorts it and hands it to
 * LanguageAdapter. Tapping a row starts MainActivity with the chosen language and country as
 * extras, then finishes the task's activities.
 */
package app.norroria.cleaner.ui.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.views.DebouncedClicks
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.base.BaseActivity
import app.layout.binding.RecyclerListBinding
import app.layout.binding.ItemSecondaryBinding
import app.locale.LocaleKey
import app.guide.splash.ItemFlagComparator
import app.locale.LocaleKeys
import app.norroria.cleaner.ui.home.MainActivity
import app.storage.KeyValueStore
import java.util.Locale
import app.views.ViewFinder

class LanguageActivity : BaseActivity() {

    // Inflate the layout and bind its views; a missing view fails with its resource name
    private val binding: RecyclerListBinding by lazy {
        // Because the binding is lazy, inflation happens on first access, which is the
        // setContentView call in onCreate.
        val view = layoutInflater.inflate(2131492914, null, false)
        var id = 2131296562
        val titleView = ViewFinder.findChildViewById(2131296562, view) as TextView?
        if (titleView != null) {
            id = 2131296943
            val listView = ViewFinder.findChildViewById(2131296943, view) as RecyclerView?
            if (listView != null) {
                id = 2131297149
                val toolbar = ViewFinder.findChildViewById(2131297149, view) as Toolbar?
                if (toolbar != null) {
                    id = 2131297200
                    // This view only has to exist; it is not passed to the binding, but if it is
                    // missing, construction still fails.
                    if ((ViewFinder.findChildViewById(2131297200, view) as TextView?) != null) {
                        id = 2131297211
                        val divider = ViewFinder.findChildViewById(2131297211, view)
                        if (divider != null) {
                            return@lazy RecyclerListBinding(view as ConstraintLayout, titleView, listView, toolbar, divider)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(
            com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName
        )
    }

    /**
     * Holds the language code of the current choice; onCreate overwrites it before the list is
     * built.
     */
    private var selectedLanguage = com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
    /**
     * The adapter shares this same list instance, so the adapter shows whatever onCreate puts in
     * it.
     */
    private val languages = arrayListOf<LocaleKey>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so any use of it inside BaseActivity.onCreate already sees
        // true.
        darkStatusFont = true

        super.onCreate(savedInstanceState)

        setContentView(binding.rootLayout)

        // The list is cleared before refilling, so it holds only the entries from this pass.
        languages.clear()

        // If nothing is stored, the device language is used; for example, a French device yields
        // "fr".
        selectedLanguage = KeyValueStore.getStringValue(
            com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()),
            Locale.getDefault().language
        )

        var currentLocaleKey = LocaleKeys.all.find { it.locale.language == selectedLanguage }

        // A stored code that matches no known locale is replaced by the fallback value.
        if (currentLocaleKey == null) {
            selectedLanguage = com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
        }

        // The current language is left out of the list; for example, with en, fr and de known and
        // fr selected, the list holds en and de, ordered by ItemFlagComparator.
        languages.addAll(LocaleKeys.all.filter { it.locale.language != selectedLanguage }.sortedWith(ItemFlagComparator<LocaleKey>()))

        binding.toolbar.setNavigationOnClickListener { finishAfterTransition() }

        // The lookup is repeated because selectedLanguage may have been reset just above.
        currentLocaleKey = LocaleKeys.all.find { it.locale.language == selectedLanguage }

        // Falls back to the default label when no locale matches
        binding.titleView.text = getString(currentLocaleKey?.nameRes ?: 2131755051)

        binding.listView.layoutManager = LinearLayoutManager(this)
        // The activity itself is passed as context, and onBindViewHolder relies on this by casting
        // it to Activity.
        binding.listView.adapter = LanguageAdapter(this, languages)
    }

    override fun getToolbar(): View = binding.toolbar

    class LanguageAdapter(val context: Context, private val languages: ArrayList<LocaleKey>) :
        RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_secondary, parent, false)
            return LanguageViewHolder(view)
        }

        override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
            val item = languages[position]

            holder.binding.textView.text = context.getString(item.nameRes)

            // The click handler is registered through DebouncedClicks, not with a plain
            // setOnClickListener.
            DebouncedClicks.setOnClick(holder.itemView) {
                val activity = context as Activity

                // MainActivity receives a flag marking the language change, plus the chosen
                // locale's language and country codes.
                activity.startActivity(Intent(activity, MainActivity::class.java)
                    .putExtra(AppConfig.Constant.TRANSLATION_CHANGED, true)
                    .putExtra(PHONE_DOCTOR_LANGUAGE, item.locale.language)
                    .putExtra(PHONE_DOCTOR_INVOKE_COUNTRY_CODE, item.locale.country))

                // This runs after startActivity, so the new MainActivity is launched before this
                // activity and the ones below it in the task are finished.
                activity.finishAffinity()
            }

        }

        override fun getItemCount(): Int = languages.size

        inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The view binding is created once per holder and reused each time the holder is
             * rebound.
             */
            val binding: ItemSecondaryBinding = ItemSecondaryBinding.bind(itemView)
        }
    }

    companion object {
        private const val ZERO = 0
    }
}
