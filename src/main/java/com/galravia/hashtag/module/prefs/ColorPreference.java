/*
 * Stores a color as an int under one SharedPreferences key, accepting either an int or a color
 * string such as "#FF0000", which Color.parseColor turns into an ARGB int.
 */
package com.galravia.hashtag.module.prefs;

import android.content.SharedPreferences;
import android.graphics.Color;

public class ColorPreference extends BasePreference<Integer> {

    public ColorPreference(SharedPreferences prefs, String key, Integer defaultValue) {
        super(prefs, key, defaultValue);
    }

    public ColorPreference(SharedPreferences prefs, String key, String defaultValue) {
        // A string that Color.parseColor rejects gives a null default here.
        this(prefs, key, parseColor(defaultValue, null));
    }

    /**
     * Returns the fallback instead of throwing when Color.parseColor rejects the string.
     */
    private static Integer parseColor(String color, Integer defaultValue) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    @Override protected Integer acquire(SharedPreferences prefs, String key, Integer defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    @Override protected void update(SharedPreferences.Editor editor, String key,
            Integer value) {
        editor.putInt(key, value);
    }

    /** Set via a color string rather than an integer color. */
    public void set(String color) {
        // A null string is passed on as null; an unparseable string falls back to the default
        // value.
        super.set(color != null ? parseColor(color, getDefaultValue()) : null);
    }

}
