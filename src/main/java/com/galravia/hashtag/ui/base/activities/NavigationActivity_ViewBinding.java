/*
 * Butter Knife view binding for NavigationActivity. The constructor first lets the toolbar binding
 * bind its views, then looks up the drawer, the navigation view, its recycler list and its header
 * by id under the given root, and fails if any is missing or has the wrong type. unbind reverses
 * this: it nulls its four fields before handing on to the parent, so the activity stops holding
 * those views.
 */
package com.galravia.hashtag.ui.base.activities;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.galravia.hashtag.R;
import com.galravia.hashtag.ui.views.NavigationHeaderView;
import com.google.android.material.navigation.NavigationView;

/**
 * Binds the drawer and its contents on top of the toolbar bindings.
 */
public class NavigationActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private NavigationActivity target;

  @UiThread
  public NavigationActivity_ViewBinding(NavigationActivity target) {
    // With no root given, the views are searched for under the window's decor view, so the content
    // layout has to be in place before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavigationActivity_ViewBinding(NavigationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'mNavigationView'", NavigationView.class);
    target.mNavigationRecyclerView = Utils.findRequiredViewAsType(source, R.id.navigation_recycler_view, "field 'mNavigationRecyclerView'", RecyclerView.class);
    target.navigationHeaderView = Utils.findRequiredViewAsType(source, R.id.navigation_header_view, "field 'navigationHeaderView'", NavigationHeaderView.class);
  }

  @Override
  public void unbind() {
    NavigationActivity target = this.target;
    // target is cleared first, which makes unbind one-shot: a second call throws here instead of
    // reaching the parent binding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.mNavigationView = null;
    target.mNavigationRecyclerView = null;
    target.navigationHeaderView = null;

    super.unbind();
  }
}
