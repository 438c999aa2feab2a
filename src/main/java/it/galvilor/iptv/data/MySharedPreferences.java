/*
 * Wraps an injected SharedPreferences for string values only: writes go through an editor and
 * apply(), which updates memory at once and saves to disk in the background.
 */
package it.galvilor.iptv.data;

import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * Reads and writes string preferences. getString returns null for a key that was never set.
 */
public class MySharedPreferences {

    private SharedPreferences mSharedPreferences;

    @Inject
    public MySharedPreferences(SharedPreferences mSharedPreferences) {
        this.mSharedPreferences = mSharedPreferences;
    }

    public void putString(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return mSharedPreferences.getString(key, null);
    }
}
