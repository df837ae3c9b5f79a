package com.galravia.hashtag.ui.adapters;

import dagger.internal.Factory;

/**
 * A {@link Factory} implementation that constructs instances of
 *
 * @see NavigationAdapter along with any additional parameters from the {@link Inject} annotated
 * constructor.
 */
public final class NavigationAdapter_Factory implements Factory<NavigationAdapter> {
  @Override
  public NavigationAdapter get() {
    return newInstance();
  }

  /**
   * Returns one shared factory, created lazily on first use. Each get() still builds a new
   * adapter.
   */
  public static NavigationAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationAdapter newInstance() {
    return new NavigationAdapter();
  }

  private static final class InstanceHolder {
    private static final NavigationAdapter_Factory INSTANCE = new NavigationAdapter_Factory();
  }
}
