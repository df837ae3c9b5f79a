package com.galravia.hashtag.ui.base.activities;

import com.galravia.hashtag.module.prefs.ObjectPreference;
import com.galravia.hashtag.module.service.DbManager;
import com.galravia.hashtag.objects.UserSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector that fills BaseRxActivity.dbManager and BaseRxActivity.userSettingsPref.
 */
public final class BaseRxActivity_MembersInjector implements MembersInjector<BaseRxActivity> {
  private final Provider<DbManager> dbManagerProvider;

  private final Provider<ObjectPreference<UserSettings>> userSettingsPrefProvider;

  public BaseRxActivity_MembersInjector(
      Provider<DbManager> dbManagerProvider,
      Provider<ObjectPreference<UserSettings>> userSettingsPrefProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.userSettingsPrefProvider = userSettingsPrefProvider;
  }

  public static MembersInjector<BaseRxActivity> create(
      Provider<DbManager> dbManagerProvider,
      Provider<ObjectPreference<UserSettings>> userSettingsPrefProvider) {
    return new BaseRxActivity_MembersInjector(dbManagerProvider, userSettingsPrefProvider);
  }

  @Override
  public void injectMembers(BaseRxActivity instance) {
    injectDbManager(instance, dbManagerProvider.get());
    injectUserSettingsPref(instance, userSettingsPrefProvider.get());
  }

  public static void injectDbManager(BaseRxActivity instance, DbManager dbManager) {
    instance.dbManager = dbManager;
  }

  public static void injectUserSettingsPref(BaseRxActivity instance, ObjectPreference<UserSettings> userSettingsPref) {
    instance.userSettingsPref = userSettingsPref;
  }
}
