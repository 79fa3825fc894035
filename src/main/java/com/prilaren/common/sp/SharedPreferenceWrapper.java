/*
 * Typed reads and writes of long and int values on one SharedPreferences file.
 */
package com.prilaren.common.sp;

import android.content.SharedPreferences;

/**
 * One preference file; each put is written at once.
 */
public class SharedPreferenceWrapper {
    private SharedPreferences sp;

    SharedPreferenceWrapper(SharedPreferences sp) {
        this.sp = sp;
    }

    public long getLong(String key, long defValue) {
        // A key stored as another type makes SharedPreferences throw ClassCastException instead of
        // returning defValue.
        return sp.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        // apply updates the in-memory values at once, so a following get sees them, and writes the
        // file in the background.
        sp.edit().putLong(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
