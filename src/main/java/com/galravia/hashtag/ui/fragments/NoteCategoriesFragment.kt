/*
 * Lists the note categories for one language, loaded from the database through a subscription and
 * reloaded when the language switch changes. Categories created elsewhere arrive over the default
 * EventBus and are appended to the same adapter. When a query returns an empty list, the
 * create-category dialog opens on its own. Tapping a category reports the event, opens that
 * category's note list and then shows a full-screen ad.
 */
package com.galravia.hashtag.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.galravia.hashtag.MainActivity
import com.galravia.hashtag.R
import com.galravia.hashtag.ext.setFragment
import com.galravia.hashtag.manager.YandexMetricaHelper
import com.galravia.hashtag.objects.CategoryDbParam
import com.galravia.hashtag.objects.NoteCategory
import com.galravia.hashtag.objects.YandexEvents
import com.galravia.hashtag.ui.adapters.NoteCategoryAdapter
import com.galravia.hashtag.ui.base.fragment.SmoothBarFragment
import com.galravia.hashtag.ui.dialogs.CreateNoteCategoryDialog
import com.galravia.hashtag.ui.dialogs.CreateNoteCategoryDialogBuilder
import com.galravia.hashtag.ui.views.LanguageSwitch
import com.galravia.hashtag.ui.views.NoteCategoryView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.Subscription
import rx.functions.Action1

class NoteCategoriesFragment : SmoothBarFragment(),
        NoteCategoryView.OnNoteCategoryClickListener,
        LanguageSwitch.LanguageSwitchListener {

    companion object {
        const val TAG = "NoteCategoriesFragment"

        @JvmField
        val VIEW_LAYOUT = R.layout.fragment_note_categories
    }

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.language_switch)
    lateinit var languageSwitch: LanguageSwitch

    @BindView(R.id.language_text_view)
    lateinit var languageTextView: TextView

    /**
     * Lazy and tied to the fragment instance rather than the view, so the same adapter and its
     * items are reattached in initRecyclerView whenever the view is recreated.
     */
    private val adapter: NoteCategoryAdapter by lazy { NoteCategoryAdapter() }

    override fun onResume() {
        super.onResume()
        if (!isFinishing(activity)) {
            activity!!.title = getString(R.string.app_name)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, longer than the view, so created-category
        // events still reach the adapter while no view exists.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(VIEW_LAYOUT, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        setupLanguageSwitch()
    }

    private fun setupLanguageSwitch() {
        languageSwitch.setLanguageSwitchListener(this)
        // If the current language resolves to the same string as the default, there is nothing to
        // switch to, so both the label and the switch are hidden and only default-language
        // categories are ever loaded.
        if (getString(LanguageSwitch.Language.DEFAULT.id) == getString(LanguageSwitch.Language.CURRENT.id)) {
            languageTextView.visibility = View.GONE
            languageSwitch.visibility = View.GONE
        } else {
            languageTextView.visibility = View.VISIBLE
            languageSwitch.visibility = View.VISIBLE
        }
    }

    override fun createSubscriptions(): List<Subscription> {
        // The first load always uses the default language, whatever the switch shows.
        return listOf(
                receiveFromDB(getString(LanguageSwitch.Language.DEFAULT.id))
        )
    }

    override fun onLanguageChecked(language: LanguageSwitch.Language) {
        val lang = getString(language.id)
        // Each change starts a new query whose result replaces the adapter's items.
        receiveFromDB(lang)
    }

    private fun receiveFromDB(lang: String): Subscription {
        val param = CategoryDbParam()
        param.mLang = lang
        return createAndAddSubscription(bindOnNextAction(dbManager.getNoteCategoriesFromDB(param), Action1<List<NoteCategory>> { list ->
            adapter.setItems(list)
            // No categories yet for this language: offer to create one
            if (list.size == 0) {
                // Runs on every empty result, including one that follows a language change.
                fabOnClick()
            }
        }))
    }

    @OnClick(R.id.fab)
    fun fabOnClick() {
        // The dialog uses the switch's selected language, which can differ from the language of
        // the list loaded by createSubscriptions.
        CreateNoteCategoryDialogBuilder(languageSwitch.selectedLanguage).build().show(activity!!.supportFragmentManager, CreateNoteCategoryDialog.TAG)
    }

    @Subscribe
    fun onNoteCategoryCreated(item: NoteCategory) {
        // Appended as is, with no check against the shown language or existing items.
        adapter.addItem(item)
    }

    private fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter.setOnNoteCategoryClickListener(this)
        recyclerView.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onNoteCategoryClick(item: NoteCategory) {
        // Reported before navigating, so the event is recorded even if the transaction fails.
        YandexMetricaHelper.reportCategory(YandexEvents.NOTE_CATEGORY.OPEN, item)
        val fragment = NoteListFragmentBuilder().noteCategory(item).build()
        activity?.setFragment(fragment, NoteListFragment.TAG, true)
        (activity as MainActivity).showFullScreenAds()
    }
}
