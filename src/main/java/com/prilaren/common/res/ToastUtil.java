/*
 * Shows a short toast with the application context, so it needs no activity once
 * UtilsInitiator.init has run.
 */
package com.prilaren.common.res;

import android.widget.Toast;

import com.prilaren.common.init.UtilsInitiator;

public class ToastUtil {
    public static final ToastUtil instance = new ToastUtil();

    private ToastUtil() {
    }

    public void show(String text) {
        Toast.makeText(UtilsInitiator.instance.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
