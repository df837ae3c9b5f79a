/*
 * Dagger component implementation that wires the application's object graph. The Builder collects
 * module instances, requiring only AppModule and default-constructing the rest. The constructor
 * hands them to initialize, which chains providers in dependency order: Context feeds
 * DatabaseHelper, then DbSDKAPI, then DbManager; Gson and SharedPreferences feed the UserSettings
 * preference; Context and an OkHttp3Downloader feed Picasso. Every provider except Context is
 * memoized, so all inject methods and getters of one component share a single instance of each
 * object. The inject methods push these shared objects into activity and fragment fields through
 * the members injectors.
 */
package com.galravia.hashtag.module.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.galravia.hashtag.MainActivity;
import com.galravia.hashtag.TheApplication;
import com.galravia.hashtag.database.DatabaseHelper;
import com.galravia.hashtag.module.modules.AppModule;
import com.galravia.hashtag.module.modules.AppModule_ProvideContextFactory;
import com.galravia.hashtag.module.modules.GsonModule;
import com.galravia.hashtag.module.modules.GsonModule_ProvideLowerCaseGsonFactory;
import com.galravia.hashtag.module.modules.ManagerModule;
import com.galravia.hashtag.module.modules.ManagerModule_ProvidesDatabaseHelperFactory;
import com.galravia.hashtag.module.modules.ManagerModule_ProvidesDbManagerFactory;
import com.galravia.hashtag.module.modules.ManagerModule_ProvidesDbSDKAPIFactory;
import com.galravia.hashtag.module.modules.OkHttpClientModule;
import com.galravia.hashtag.module.modules.OkHttpDownloaderModule;
import com.galravia.hashtag.module.modules.OkHttpDownloaderModule_ProvidesPicassoOkHttpClientFactory;
import com.galravia.hashtag.module.modules.PicassoModule;
import com.galravia.hashtag.module.modules.PicassoModule_ProvidesPicassoFactory;
import com.galravia.hashtag.module.modules.PreferenceModule;
import com.galravia.hashtag.module.modules.PreferenceModule_ProvidesUserSettingsFactory;
import com.galravia.hashtag.module.modules.PreferenceModule_ProvidesSharedPreferencesFactory;
import com.galravia.hashtag.module.prefs.ObjectPreference;
import com.galravia.hashtag.module.service.DbManager;
import com.galravia.hashtag.module.service.DbSDKAPI;
import com.galravia.hashtag.objects.UserSettings;
import com.galravia.hashtag.ui.adapters.NavigationAdapter;
import com.galravia.hashtag.ui.base.activities.BaseRxActivity;
import com.galravia.hashtag.ui.base.activities.BaseRxActivity_MembersInjector;
import com.galravia.hashtag.ui.base.activities.NavigationActivity;
import com.galravia.hashtag.ui.base.activities.NavigationActivity_MembersInjector;
import com.galravia.hashtag.ui.base.dialogs.BaseRxDialogFragment;
import com.galravia.hashtag.ui.base.dialogs.BaseRxDialogFragment_MembersInjector;
import com.galravia.hashtag.ui.base.fragment.BaseRxFragment;
import com.galravia.hashtag.ui.base.fragment.BaseRxFragment_MembersInjector;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Not wrapped in DoubleCheck, so each get() calls the AppModule factory again rather than
   * returning a cached value.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Memoized, so it is created from the Context on the first get() and reused afterwards by the
   * DbSDKAPI provider.
   */
  private Provider<DatabaseHelper> providesDatabaseHelperProvider;

  private Provider<DbSDKAPI> providesDbSDKAPIProvider;

  /**
   * The single DbManager handed to every activity and fragment injected by this component; it is
   * built from DbSDKAPI on first use.
   */
  private Provider<DbManager> providesDbManagerProvider;

  private Provider<Gson> provideLowerCaseGsonProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  /**
   * Exposed as PREF_USERSETTINGS by AppComponent and built from the lowercase Gson and the
   * SharedPreferences.
   */
  private Provider<ObjectPreference<UserSettings>> providesUserSettingsProvider;

  private Provider<OkHttp3Downloader> providesPicassoOkHttpClientProvider;

  /**
   * Depends on the downloader above, so the first Picasso request also creates the
   * OkHttp3Downloader.
   */
  private Provider<Picasso> providesPicassoProvider;

  /**
   * Private, so only Builder.build reaches it, after non-null checks and defaults have been
   * applied to every module.
   */
  private DaggerAppComponent(
      AppModule appModuleParam,
      PreferenceModule preferenceModuleParam,
      ManagerModule managerModuleParam,
      OkHttpDownloaderModule okHttpDownloaderModuleParam,
      PicassoModule picassoModuleParam,
      GsonModule gsonModuleParam) {

    this.initialize(
        appModuleParam,
        preferenceModuleParam,
        managerModuleParam,
        okHttpDownloaderModuleParam,
        picassoModuleParam,
        gsonModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingMethodInJavadoc")
  private void initialize(
      final AppModule appModuleParam,
      final PreferenceModule preferenceModuleParam,
      final ManagerModule managerModuleParam,
      final OkHttpDownloaderModule okHttpDownloaderModuleParam,
      final PicassoModule picassoModuleParam,
      final GsonModule gsonModuleParam) {

    // Assignment order matters: each factory captures the provider fields passed to it at this
    // moment, so a provider assigned later would be captured as null.
    this.provideContextProvider = AppModule_ProvideContextFactory.create(appModuleParam);

    // DoubleCheck makes the first get() build the object under a lock, and every later get()
    // returns the cached one, giving one instance per component.
    this.providesDatabaseHelperProvider =
        DoubleCheck.provider(
            ManagerModule_ProvidesDatabaseHelperFactory.create(
                managerModuleParam, provideContextProvider));

    this.providesDbSDKAPIProvider =
        DoubleCheck.provider(
            ManagerModule_ProvidesDbSDKAPIFactory.create(
                managerModuleParam, providesDatabaseHelperProvider));

    this.providesDbManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvidesDbManagerFactory.create(
                managerModuleParam, providesDbSDKAPIProvider));

    // Gson and SharedPreferences must be assigned before the UserSettings provider below, which
    // takes both.
    this.provideLowerCaseGsonProvider =
        DoubleCheck.provider(GsonModule_ProvideLowerCaseGsonFactory.create(gsonModuleParam));

    this.providesSharedPreferencesProvider =
        DoubleCheck.provider(
            PreferenceModule_ProvidesSharedPreferencesFactory.create(
                preferenceModuleParam, provideContextProvider));

    this.providesUserSettingsProvider =
        DoubleCheck.provider(
            PreferenceModule_ProvidesUserSettingsFactory.create(
                preferenceModuleParam,
                provideLowerCaseGsonProvider,
                providesSharedPreferencesProvider));

    this.providesPicassoOkHttpClientProvider =
        DoubleCheck.provider(
            OkHttpDownloaderModule_ProvidesPicassoOkHttpClientFactory.create(
                okHttpDownloaderModuleParam, provideContextProvider));

    this.providesPicassoProvider =
        DoubleCheck.provider(
            PicassoModule_ProvidesPicassoFactory.create(
                picassoModuleParam, provideContextProvider, providesPicassoOkHttpClientProvider));
  }

  /**
   * TheApplication has no injected members here, so this call has no effect.
   */
  @Override
  public void inject(final TheApplication application) {
  }

  @Override
  public Picasso getPicasso() {
    // The first call builds the OkHttp3Downloader and then Picasso; every later call returns that
    // same Picasso.
    return this.providesPicassoProvider.get();
  }

  @Override
  public ObjectPreference<UserSettings> getUserSettings() {
    return this.providesUserSettingsProvider.get();
  }

  @Override
  public void inject(final MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(final BaseRxActivity baseActivity) {
    injectBaseRxActivity(baseActivity);
  }

  @Override
  public void inject(final BaseRxFragment fragment) {
    injectBaseRxFragment(fragment);
  }

  @Override
  public void inject(final BaseRxDialogFragment fragment) {
    injectBaseRxDialogFragment(fragment);
  }

  @Override
  public void inject(final NavigationActivity navigationActivity) {
    injectNavigationActivity(navigationActivity);
  }

  /**
   * MainActivity receives both the BaseRxActivity fields and the NavigationActivity adapter, which
   * the type system allows only because it is a subtype of both.
   */
  private MainActivity injectMainActivity(final MainActivity instance) {
    BaseRxActivity_MembersInjector.injectDbManager(
        instance, this.providesDbManagerProvider.get());
    BaseRxActivity_MembersInjector.injectUserSettingsPref(
        instance, this.providesUserSettingsProvider.get());
    // The adapter has no binding scope and is constructed directly, so each injection gets a fresh
    // NavigationAdapter rather than a shared one.
    NavigationActivity_MembersInjector.injectNavigationAdapter(instance, new NavigationAdapter());
    return (instance);
  }

  private BaseRxActivity injectBaseRxActivity(final BaseRxActivity instance) {
    BaseRxActivity_MembersInjector.injectDbManager(
        instance, this.providesDbManagerProvider.get());
    BaseRxActivity_MembersInjector.injectUserSettingsPref(
        instance, this.providesUserSettingsProvider.get());
    return (instance);
  }

  /**
   * Fragments receive only the shared DbManager; the user-settings preference is not injected into
   * them.
   */
  private BaseRxFragment injectBaseRxFragment(final BaseRxFragment instance) {
    BaseRxFragment_MembersInjector.injectMDbManager(
        instance, this.providesDbManagerProvider.get());
    return (instance);
  }

  private BaseRxDialogFragment injectBaseRxDialogFragment(final BaseRxDialogFragment instance) {
    BaseRxDialogFragment_MembersInjector.injectMDbManager(
        instance, this.providesDbManagerProvider.get());
    return (instance);
  }

  private NavigationActivity injectNavigationActivity(final NavigationActivity instance) {
    BaseRxActivity_MembersInjector.injectDbManager(
        instance, this.providesDbManagerProvider.get());
    BaseRxActivity_MembersInjector.injectUserSettingsPref(
        instance, this.providesUserSettingsProvider.get());
    NavigationActivity_MembersInjector.injectNavigationAdapter(instance, new NavigationAdapter());
    return (instance);
  }

  /**
   * Collects modules before build. Each setter rejects null with a NullPointerException, and a
   * second call for the same module replaces the first.
   */
  public static final class Builder {
    private AppModule appModule;

    private PreferenceModule preferenceModule;

    private ManagerModule managerModule;

    private OkHttpDownloaderModule okHttpDownloaderModule;

    private PicassoModule picassoModule;

    private GsonModule gsonModule;

    private Builder() {}

    public final Builder appModule(final AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    @Deprecated
    @SuppressWarnings("javadoc")
    public final Builder okHttpClientModule(final OkHttpClientModule okHttpClientModule) {
      // The module is null-checked and then dropped, because no provider in this component takes
      // it.
      Preconditions.checkNotNull(okHttpClientModule);
      return this;
    }

    public final Builder preferenceModule(final PreferenceModule preferenceModule) {
      this.preferenceModule = Preconditions.checkNotNull(preferenceModule);
      return this;
    }

    public final Builder managerModule(final ManagerModule managerModule) {
      this.managerModule = Preconditions.checkNotNull(managerModule);
      return this;
    }

    public final Builder okHttpDownloaderModule(final OkHttpDownloaderModule okHttpDownloaderModule) {
      this.okHttpDownloaderModule = Preconditions.checkNotNull(okHttpDownloaderModule);
      return this;
    }

    public final Builder picassoModule(final PicassoModule picassoModule) {
      this.picassoModule = Preconditions.checkNotNull(picassoModule);
      return this;
    }

    public final Builder gsonModule(final GsonModule gsonModule) {
      this.gsonModule = Preconditions.checkNotNull(gsonModule);
      return this;
    }

    public AppComponent build() {
      // AppModule has no default: build throws IllegalStateException if appModule was never set,
      // since it supplies the Context that most other bindings depend on.
      Preconditions.checkBuilderRequirement(this.appModule, AppModule.class);

      // The remaining modules fall back to no-argument instances, so an uncalled setter simply
      // means the default module is used.
      if (this.preferenceModule == null) {
        this.preferenceModule = new PreferenceModule();
      }

      if (this.managerModule == null) {
        this.managerModule = new ManagerModule();
      }

      if (this.okHttpDownloaderModule == null) {
        this.okHttpDownloaderModule = new OkHttpDownloaderModule();
      }

      if (this.picassoModule == null) {
        this.picassoModule = new PicassoModule();
      }

      if (this.gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      // Each build call produces a separate component with its own cached instances, so two
      // components never share a DbManager or Picasso.
      return new DaggerAppComponent(
          this.appModule,
          this.preferenceModule,
          this.managerModule,
          this.okHttpDownloaderModule,
          this.picassoModule,
          this.gsonModule);
    }
  }
}
