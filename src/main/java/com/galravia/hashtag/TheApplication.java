package com.galravia.hashtag;

import android.app.Application;
import android.content.Context;

import com.galravia.hashtag.module.components.AppComponent;
import com.galravia.hashtag.module.components.DaggerAppComponent;
import com.galravia.hashtag.module.modules.AppModule;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

/**
 * Builds the application's Dagger component at start; every inject call goes through it.
 */
public class TheApplication extends Application {

    private static TheApplication sInstance;

    private AppComponent mComponent;

    public static TheApplication get() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }

    public AppComponent getComponent() {
        return mComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        mComponent.inject(this);
        // Events are reported only after activation.
        YandexMetrica.activate(this, YandexMetricaConfig.newConfigBuilder(getString(R.string.yandex_metrica_api_key)).build());
    }
}
