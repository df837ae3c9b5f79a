/*
 * Base activity that attaches a left navigation drawer to the toolbar and keeps it in step with
 * the fragment back stack. Subclasses call setContentView. That call configures the action bar,
 * creates the drawer toggle, fills the navigation list from the injected adapter and applies the
 * current back-stack state. While the activity is resumed, a listener locks the drawer closed and
 * shows a back arrow whenever any fragment entry is stacked. It unlocks the drawer and restores
 * the drawer indicator once the stack is empty. Back presses pop fragments first, then hand off to
 * the superclass if the drawer is open, and otherwise open it.
 */
package com.galravia.hashtag.ui.base.activities

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.google.android.material.navigation.NavigationView
import com.galravia.hashtag.R
import com.galravia.hashtag.TheApplication
import com.galravia.hashtag.module.DependencyInjection
import com.galravia.hashtag.objects.navigation.NavigationItem
import com.galravia.hashtag.ui.adapters.NavigationAdapter
import com.galravia.hashtag.ui.views.NavigationHeaderView
import com.galravia.hashtag.utils.DividerItemDecoration
import com.galravia.hashtag.utils.KeyboardUtil
import javax.inject.Inject

abstract class NavigationActivity : BaseToolbarActivity(),
    NavigationAdapter.OnNavigationItemClickListener, NavigationHeaderView.OnNavigationHeaderListener {

    @BindView(R.id.drawer_layout)
    lateinit var drawerLayout: DrawerLayout

    @BindView(R.id.navigation_view)
    lateinit var mNavigationView: NavigationView

    @BindView(R.id.navigation_recycler_view)
    lateinit var mNavigationRecyclerView: RecyclerView

    @BindView(R.id.navigation_header_view)
    lateinit var navigationHeaderView: NavigationHeaderView

    @Inject
    lateinit var navigationAdapter: NavigationAdapter

    private lateinit var drawerToggle: ActionBarDrawerToggle

    /**
     * Held in a field so that onPause removes the same instance that onResume added.
     */
    private val backStackChangedListener = object : FragmentManager.OnBackStackChangedListener {
        override fun onBackStackChanged() {
            updateDrawerToggle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills navigationAdapter, which setContentView uses, so subclasses must call
        // setContentView only after this super.onCreate has returned.
        DependencyInjection.inject(this)
    }

    /**
     * Views are read right after super.setContentView, so that call is expected to bind them.
     * drawerToggle is assigned only here, so onPostCreate and onConfigurationChanged depend on
     * this method having run.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)

        val actionBar = supportActionBar
        actionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        drawerToggle =
            object : ActionBarDrawerToggle(this, drawerLayout, mToolbar, R.string.drawer_open, R.string.drawer_close) {
                override fun onDrawerOpened(drawerView: View) {
                    super.onDrawerOpened(drawerView)
                    KeyboardUtil.hideKeyboard(this@NavigationActivity)
                }
            }

        drawerLayout.addDrawerListener(drawerToggle)
        // Top padding equal to the status bar height keeps the drawer contents from sitting under
        // the status bar.
        mNavigationView.setPadding(0, getStatusBarHeight(), 0, 0)

        setupNavigationRecyclerView()

        navigationHeaderView.setOnNavigationHeaderListener(this)

        // Update the drawer toggle for the current back stack:
        updateDrawerToggle()
    }

    private fun setupNavigationRecyclerView() {
        mNavigationRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@NavigationActivity)
            addItemDecoration(DividerItemDecoration(TheApplication.getContext(), R.drawable.divider))
            adapter = navigationAdapter
        }
        // Item clicks come back to onNavigationItemClick, which closes the drawer and marks the
        // clicked item as selected.
        navigationAdapter.run {
            setOnNavigationItemClickListener(this@NavigationActivity)
            addNavigationItems(NavigationItem.getNavigationItems())
        }
    }

    override fun onResume() {
        super.onResume()
        supportFragmentManager.addOnBackStackChangedListener(backStackChangedListener)
    }

    override fun onPause() {
        super.onPause()
        supportFragmentManager.removeOnBackStackChangedListener(backStackChangedListener)
    }

    override fun onNavigationItemClick(item: NavigationItem) {
        closeDrawer()
        navigationAdapter.setItemSelected(item)
    }

    private fun updateDrawerToggle() {
        supportFragmentManager.apply {
            // With one fragment pushed the count is 1, so the drawer is disabled and a back arrow
            // appears. Popping back to 0 re-enables the drawer and its indicator.
            setDrawerEnabled(backStackEntryCount == 0)
        }
    }

    private fun setDrawerEnabled(enabled: Boolean) {
        // LOCK_MODE_LOCKED_CLOSED also stops the drawer from being swiped open while a fragment is
        // stacked.
        drawerLayout.setDrawerLockMode(if (!enabled) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
        drawerToggle.isDrawerIndicatorEnabled = enabled
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(!enabled)
        actionBar?.setDisplayShowHomeEnabled(enabled)
        actionBar?.setHomeButtonEnabled(enabled)
        // The up indicator and its description are only replaced when disabling. When enabling,
        // the drawer indicator is shown instead.
        if (!enabled) {
            actionBar?.setHomeAsUpIndicator(R.drawable.ic_left)
            actionBar?.setHomeActionContentDescription(getString(R.string.go_back))
        }
        // Keep the states of the ActionBar and the ActionBarDrawerToggle synchronized.
        drawerToggle.syncState()
        // Replaced on every call. In the back-arrow state a toolbar click goes to onBackPressed,
        // which pops the top fragment. While the drawer indicator shows, the listener returns
        // without acting.
        drawerToggle.setToolbarNavigationClickListener {
            if (drawerToggle.isDrawerIndicatorEnabled)
                return@setToolbarNavigationClickListener
            onBackPressed()
        }
    }

    private fun closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Resyncs the indicator after state restore so that it matches whether the drawer is open.
        drawerToggle.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle.onConfigurationChanged(newConfig)
    }

    private val isDrawerOpened: Boolean
        get() = drawerLayout.isDrawerOpen(GravityCompat.START)

    private fun openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * Called by the navigation header when it asks for the drawer to close.
     */
    override fun navigationCloseOnClick() {
        closeDrawer()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else if (isDrawerOpened) {
            super.onBackPressed()
        } else {
            openDrawer()
        }
    }

}
