/*
 * Opens a named preference file in private mode with the application context and wraps it; the
 * same name reaches the same file on every call.
 */
package com.prilaren.common.sp;

import android.content.Context;

import com.prilaren.common.init.UtilsInitiator;

public class SharedPreferenceUtil {
    public static final SharedPreferenceUtil instance = new SharedPreferenceUtil();

    private SharedPreferenceUtil() {
    }

    public SharedPreferenceWrapper registerSp(String name) {
        return new SharedPreferenceWrapper(UtilsInitiator.instance.getApplicationContext()
                .getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
