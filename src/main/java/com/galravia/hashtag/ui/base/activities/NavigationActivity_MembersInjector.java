/*
 * Dagger member injection for NavigationActivity. Each injectMembers call takes one
 * NavigationAdapter from the provider and writes it straight into the activity's package-visible
 * field through the static setter, which callers can also use on their own.
 */
package com.galravia.hashtag.ui.base.activities;

import com.galravia.hashtag.ui.adapters.NavigationAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector that fills NavigationActivity.navigationAdapter.
 */
public final class NavigationActivity_MembersInjector implements MembersInjector<NavigationActivity> {
  private final Provider<NavigationAdapter> navigationAdapterProvider;

  public NavigationActivity_MembersInjector(Provider<NavigationAdapter> navigationAdapterProvider) {
    this.navigationAdapterProvider = navigationAdapterProvider;
  }

  public static MembersInjector<NavigationActivity> create(Provider<NavigationAdapter> navigationAdapterProvider) {
    return new NavigationActivity_MembersInjector(navigationAdapterProvider);
  }

  @Override
  public void injectMembers(NavigationActivity instance) {
    // get() is called on every injection, so whether two activities share an adapter depends on
    // the provider's scope.
    injectNavigationAdapter(instance, navigationAdapterProvider.get());
  }

  public static void injectNavigationAdapter(NavigationActivity instance, NavigationAdapter navigationAdapter) {
    instance.navigationAdapter = navigationAdapter;
  }
}
