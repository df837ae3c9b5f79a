package com.galravia.hashtag.module.modules;

import android.content.Context;

import com.galravia.hashtag.module.annotations.ForApplication;
import com.jakewharton.picasso.OkHttp3Downloader;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The downloader Picasso fetches through; it keeps its disk cache in the app's cache folder.
 */
@dagger.Module
public class OkHttpDownloaderModule {

    @Provides @Singleton @Named("PICASSO_OKHTTPDOWNLOADER")
    OkHttp3Downloader providesPicassoOkHttpClient(@ForApplication Context context) {
        return new OkHttp3Downloader(context);
    }
}
