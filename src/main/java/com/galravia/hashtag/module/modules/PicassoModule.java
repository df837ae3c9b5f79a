/*
 * Dagger module that builds the app's singleton Picasso from the application context and a
 * downloader chosen by name. It attaches a listener that logs failed image loads and an executor
 * that has one thread.
 */
package com.galravia.hashtag.module.modules;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.galravia.hashtag.module.annotations.ForApplication;
import com.squareup.picasso.Picasso;

import dagger.Provides;

import java.util.concurrent.Executors;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class PicassoModule {

    @Provides @Singleton
    Picasso providesPicasso(@ForApplication Context context, @Named("PICASSO_OKHTTPDOWNLOADER") OkHttp3Downloader okHttp3Downloader) {
        return new Picasso.Builder(context)
                .listener(new Picasso.Listener() {
                    @Override
                    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                        // The Uri can be null, so it is only appended when present. If the
                        // exception's message is null, it shows up in the log as the text "null".
                        if (uri != null) {
                            Log.d("", "Picasso onImageLoadFailed" + e.getMessage() + ": " + uri.toString());
                        } else {
                            Log.d("", "Picasso onImageLoadFailed" + e.getMessage());
                        }
                    }
                })
                .downloader(okHttp3Downloader)
                .executor(Executors.newSingleThreadExecutor())
                .build();
    }

}
