package com.galravia.hashtag.ui.adapters;

import dagger.internal.Factory;

/**
 * A {@link Factory} implementation that constructs instances of
 *
 * @see NoteCategoryAdapter along with any additional parameters from the {@link Inject} annotated
 * constructor.
 */
public final class NoteCategoryAdapter_Factory implements Factory<NoteCategoryAdapter> {
  @Override
  public NoteCategoryAdapter get() {
    return newInstance();
  }

  /**
   * Hands out the single shared factory, which the holder class creates lazily and thread-safely
   * on first access.
   */
  public static NoteCategoryAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoteCategoryAdapter newInstance() {
    return new NoteCategoryAdapter();
  }

  private static final class InstanceHolder {
    private static final NoteCategoryAdapter_Factory INSTANCE = new NoteCategoryAdapter_Factory();
  }
}
