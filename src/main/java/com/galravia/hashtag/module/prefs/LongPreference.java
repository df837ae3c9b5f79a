/*
 * Binds a Long to one SharedPreferences key: acquire reads with getLong, returning the default
 * when the key is absent, and update writes with putLong into the given editor.
 */
package com.galravia.hashtag.module.prefs;

import android.content.SharedPreferences;

public class LongPreference extends BasePreference<Long> {

    public LongPreference(SharedPreferences prefs, String key, Long defaultValue) {
        super(prefs, key, defaultValue);
    }

    @Override protected Long acquire(SharedPreferences prefs, String key, Long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    @Override protected void update(SharedPreferences.Editor editor, String key, Long value) {
        editor.putLong(key, value);
    }
}
