package com.galravia.hashtag.module.modules;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@dagger.Module
public class OkHttpClientModule {

    @Provides @Singleton
    public OkHttpClient providesOkHttpClient() {
        return new OkHttpClient();
    }
}
