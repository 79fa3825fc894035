/*
 * Static wrapper that forwards tracker setup and events to GaManager, using the tracker
 * configuration in R.xml.app_tracker. The constants are the event category strings passed to
 * sendEvent.
 */
package com.prilaren.gifjaw.assist;

import android.content.Context;

import com.prilaren.gifjaw.R;
import com.prilaren.setting.googleanalysis.GaManager;

public class GAManager {
    public static final String GAKey_Start = "GAKey_Start";
    public static final String GAKey_Finish = "GAKey_Finish";
    public static final String GAKey_Save = "GAKey_Save";
    public static final String GAKey_Share = "GAKey_Share";

    public static void init(Context context) {
        GaManager.initAppTracker(context, R.xml.app_tracker);
    }

    public static void sendEvent(String category) {
        GaManager.sendEvent(category);
    }

    public static void sendEventToolbox(String id) {
        // The id is given a "_click" suffix, e.g. "crop" is sent as "crop_click".
        GaManager.sendEvent(String.format("%s_click", id));
    }
}
