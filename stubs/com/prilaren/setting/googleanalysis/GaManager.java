/*
 * Stand-in for the analytics wrapper (its SDK is not served by any registry): it keeps the
 * tracker config and logs each event. No network.
 */
package com.prilaren.setting.googleanalysis;

import android.content.Context;
import android.util.Log;

public class GaManager {
    private static final String TAG = "GaManager";
    private static int trackerXml;

    public static void initAppTracker(Context context, int xmlRes) {
        trackerXml = xmlRes;
    }

    public static void sendEvent(String category) {
        Log.i(TAG, "event " + category + " (tracker " + trackerXml + ")");
    }
}
