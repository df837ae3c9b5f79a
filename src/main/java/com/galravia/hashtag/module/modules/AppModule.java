/*
 * Dagger module that puts the one application object into the graph, as a singleton Application
 * and also as a plain Context.
 */
package com.galravia.hashtag.module.modules;

import android.app.Application;
import android.content.Context;

import com.galravia.hashtag.TheApplication;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    private TheApplication mApplication;

    public AppModule(TheApplication app) {
        mApplication = app;
    }

    @Provides @Singleton public Application provideApplication() {
        return mApplication;
    }

    /**
     * This is unscoped, but it still yields the same instance on every call because it returns the
     * stored field.
     */
    @Provides Context provideContext() { return mApplication; }

}
