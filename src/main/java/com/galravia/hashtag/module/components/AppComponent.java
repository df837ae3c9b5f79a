/*
 * Declares the application-wide dependency graph, implemented by DaggerAppComponent and built from
 * the listed modules. It carries both the Singleton and ForApplication scopes. The inject methods
 * fill the injectable fields of the application, activities and fragments. getPicasso and
 * getUserSettings return the graph's shared objects directly, without an injection target.
 */
package com.galravia.hashtag.module.components;

import com.galravia.hashtag.MainActivity;
import com.galravia.hashtag.TheApplication;
import com.galravia.hashtag.module.annotations.ForApplication;
import com.galravia.hashtag.module.modules.AppModule;
import com.galravia.hashtag.module.modules.GsonModule;
import com.galravia.hashtag.module.modules.ManagerModule;
import com.galravia.hashtag.module.modules.OkHttpClientModule;
import com.galravia.hashtag.module.modules.OkHttpDownloaderModule;
import com.galravia.hashtag.module.modules.PicassoModule;
import com.galravia.hashtag.module.modules.PreferenceModule;
import com.galravia.hashtag.module.prefs.ObjectPreference;
import com.galravia.hashtag.objects.UserSettings;
import com.galravia.hashtag.ui.base.activities.BaseRxActivity;
import com.galravia.hashtag.ui.base.activities.NavigationActivity;
import com.galravia.hashtag.ui.base.dialogs.BaseRxDialogFragment;
import com.galravia.hashtag.ui.base.fragment.BaseRxFragment;
import com.squareup.picasso.Picasso;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

@ForApplication
@Singleton
@Component(modules = { AppModule.class, OkHttpClientModule.class, PreferenceModule.class  , ManagerModule.class, OkHttpDownloaderModule.class, PicassoModule.class, GsonModule.class})
public interface AppComponent {

  // The implementation injects nothing into the application object.
  void inject(TheApplication application);

  void inject(MainActivity target);

  void inject(BaseRxActivity baseActivity);

  void inject(NavigationActivity navigationActivity);

  void inject(BaseRxDialogFragment fragment);

  void inject(BaseRxFragment fragment);

  // Returns the same Picasso instance on every call to a given component, since its binding is
  // memoized.
  Picasso getPicasso();

  // The Named qualifier selects which ObjectPreference binding is returned and must match the name
  // on the providing method.
  @Named("PREF_USERSETTINGS")
  ObjectPreference<UserSettings> getUserSettings();

}
