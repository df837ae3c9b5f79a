package com.galravia.hashtag.module.prefs;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * An object stored as Gson JSON under one key; the default object is returned while nothing is
 * stored.
 */
public class ObjectPreference<T> {
    private final Class<T> mClass;
    private final Gson mGson;
    private final SharedPreferences mPrefs;
    private final String mKey;
    private final T mDefaultObject;

    public ObjectPreference(Class<T> clazz, Gson gson, SharedPreferences prefs, String key, T defaultObject) {
        mClass = clazz;
        mGson = gson;
        mPrefs = prefs;
        mKey = key;
        mDefaultObject = defaultObject;
    }

    public T getObject() {
        String json = mPrefs.getString(mKey, null);
        return json == null ? mDefaultObject : mGson.fromJson(json, mClass);
    }

    public void setObject(T object) {
        mPrefs.edit().putString(mKey, mGson.toJson(object)).apply();
    }
}
