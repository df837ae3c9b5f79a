package com.galravia.hashtag.module.prefs;

import android.content.SharedPreferences;

/**
 * One value under one key of the shared preferences; subclasses read and write its type.
 */
public abstract class BasePreference<T> {
    private final SharedPreferences mPrefs;
    private final String mKey;
    private final T mDefaultValue;

    public BasePreference(SharedPreferences prefs, String key, T defaultValue) {
        mPrefs = prefs;
        mKey = key;
        mDefaultValue = defaultValue;
    }

    protected abstract T acquire(SharedPreferences prefs, String key, T defaultValue);

    protected abstract void update(SharedPreferences.Editor editor, String key, T value);

    public T get() {
        return acquire(mPrefs, mKey, mDefaultValue);
    }

    /**
     * A null value removes the key, so get() returns the default again.
     */
    public void set(T value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        if (value == null) {
            editor.remove(mKey);
        } else {
            update(editor, mKey, value);
        }
        editor.apply();
    }

    public T getDefaultValue() {
        return mDefaultValue;
    }
}
