package com.obmero.clickandearn.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept for every screen and every later start. The context is first touched on the
 * first get or put, so the store may be created before an activity has its context.
 */
public class PrefsStore {

    private final Context context;

    public PrefsStore(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("PrefsStore", Context.MODE_PRIVATE);
    }

    /** Returns the stored value, or the key itself while unset. */
    public String getValue(String key) {
        return prefs().getString(key, key);
    }

    public void putValue(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
