package com.galravia.hashtag.module.modules;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class GsonModule {

    public static final String LOWER_CASE_WITH_UNDERSCORES = "LOWER_CASE_WITH_UNDERSCORES";

    /**
     * Injection sites must use this same qualifier string. One instance is shared.
     */
    @Provides @Named(LOWER_CASE_WITH_UNDERSCORES) @Singleton
    public Gson provideLowerCaseGson() {
        final Gson gson = build(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return gson;
    }

    private Gson build(FieldNamingPolicy fieldNamingPolicy) {
        // Field userName maps to JSON key user_name. The quoted 'Z' is written as a literal
        // letter, not taken from the time zone.
        return new GsonBuilder()
                .setFieldNamingPolicy(fieldNamingPolicy)
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .create();
    }
}
