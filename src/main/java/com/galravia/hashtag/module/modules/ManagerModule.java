/*
 * Dagger module that builds the database stack as a chain of singletons. The helper is made from
 * the application context, the SDK wrapper from the helper, and the manager from the wrapper, so
 * asking for DbManager builds all three in that order.
 */
package com.galravia.hashtag.module.modules;

import android.content.Context;

import com.galravia.hashtag.database.DatabaseHelper;
import com.galravia.hashtag.module.annotations.ForApplication;
import com.galravia.hashtag.module.service.DbManager;
import com.galravia.hashtag.module.service.DbSDKAPI;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ManagerModule {

    @Provides @Singleton
    DatabaseHelper providesDatabaseHelper( @ForApplication Context context) {
        return new DatabaseHelper(context);
    }

    @Provides @Singleton
    DbSDKAPI providesDbSDKAPI(DatabaseHelper databaseHelper) {
        return new DbSDKAPI(databaseHelper);
    }

    @Provides @Singleton
    DbManager providesDbManager(DbSDKAPI dbSDKAPI) {
        return new DbManager(dbSDKAPI);
    }


}
