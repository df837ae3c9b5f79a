/*
 * Binds a Float to one SharedPreferences key: acquire reads with getFloat, returning the default
 * when the key is absent, and update writes with putFloat into the given editor.
 */
package com.galravia.hashtag.module.prefs;

import android.content.SharedPreferences;

public class FloatPreference extends BasePreference<Float> {
    public FloatPreference(SharedPreferences prefs, String key, Float defaultValue) {
        super(prefs, key, defaultValue);
    }

    @Override protected Float acquire(SharedPreferences prefs, String key, Float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    @Override protected void update(SharedPreferences.Editor editor, String key, Float value) {
        editor.putFloat(key, value);
    }
}
