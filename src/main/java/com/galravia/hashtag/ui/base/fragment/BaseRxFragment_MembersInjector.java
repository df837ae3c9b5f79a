/*
 * Sets the DbManager field of a BaseRxFragment from a Provider. injectMembers calls get once per
 * injection and passes the result to the static setter, which writes the package-private field
 * directly.
 */
package com.galravia.hashtag.ui.base.fragment;

import com.galravia.hashtag.module.service.DbManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseRxFragment_MembersInjector implements MembersInjector<BaseRxFragment> {
  private final Provider<DbManager> mDbManagerProvider;

  public BaseRxFragment_MembersInjector(Provider<DbManager> mDbManagerProvider) {
    this.mDbManagerProvider = mDbManagerProvider;
  }

  public static MembersInjector<BaseRxFragment> create(Provider<DbManager> mDbManagerProvider) {
    return new BaseRxFragment_MembersInjector(mDbManagerProvider);
  }

  @Override
  public void injectMembers(BaseRxFragment instance) {
    injectMDbManager(instance, mDbManagerProvider.get());
  }

  public static void injectMDbManager(BaseRxFragment instance, DbManager mDbManager) {
    instance.mDbManager = mDbManager;
  }
}
