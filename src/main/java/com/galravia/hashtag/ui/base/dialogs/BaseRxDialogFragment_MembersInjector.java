/*
 * Sets the mDbManager field of a BaseRxDialogFragment from a Dagger Provider: each injectMembers
 * call takes the provider's get() result and writes it through the static injectMDbManager, which
 * can also be called directly with a DbManager already in hand.
 */
package com.galravia.hashtag.ui.base.dialogs;

import com.galravia.hashtag.module.service.DbManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRxDialogFragment_MembersInjector implements MembersInjector<BaseRxDialogFragment> {
  private final Provider<DbManager> mDbManagerProvider;

  public BaseRxDialogFragment_MembersInjector(Provider<DbManager> mDbManagerProvider) {
    this.mDbManagerProvider = mDbManagerProvider;
  }

  public static MembersInjector<BaseRxDialogFragment> create(Provider<DbManager> mDbManagerProvider) {
    return new BaseRxDialogFragment_MembersInjector(mDbManagerProvider);
  }

  @Override
  public void injectMembers(BaseRxDialogFragment instance) {
    injectMDbManager(instance, mDbManagerProvider.get());
  }

  public static void injectMDbManager(BaseRxDialogFragment instance, DbManager mDbManager) {
    instance.mDbManager = mDbManager;
  }
}
