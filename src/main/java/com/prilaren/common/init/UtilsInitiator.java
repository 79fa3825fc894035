package com.prilaren.common.init;

import android.content.Context;

/**
 * Holds the application context and the debug flag for the other utilities. The application
 * calls init before anything else reads them.
 */
public class UtilsInitiator {
    public static final UtilsInitiator instance = new UtilsInitiator();

    private Context applicationContext;
    private boolean debug;

    private UtilsInitiator() {
    }

    public void init(Context context, boolean debug) {
        this.applicationContext = context.getApplicationContext();
        this.debug = debug;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public boolean isDebug() {
        return debug;
    }
}
