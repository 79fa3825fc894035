/*
 * Decides when ads are shown. It uses a singleton holding a preference store named "ad.config".
 * The toolbox ad is shown on every other call, based on a persisted counter, and waits until the
 * activity is created before popping the next ad over its decor view. The self ad starts
 * AdActivity from the application context.
 */
package com.prilaren.gifjaw.assist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.prilaren.adproject.AdActivity;
import com.prilaren.adproject.AdManager;
import com.prilaren.adproject.cache.AdConfig;
import com.prilaren.common.handler.HandlerUtil;
import com.prilaren.common.init.UtilsInitiator;
import com.prilaren.common.sp.SharedPreferenceUtil;
import com.prilaren.common.sp.SharedPreferenceWrapper;

public class AdHandler {
    /**
     * This is the application context, not an activity, which is why the self ad launch adds a
     * new-task flag.
     */
    private static final Context context = UtilsInitiator.instance.getApplicationContext();
    public static final AdHandler instance = new AdHandler();

    private SharedPreferenceWrapper sp;

    private AdHandler() {
        sp = SharedPreferenceUtil.instance.registerSp("ad.config");
    }

    public void init(Context mContext, AdConfig config) {
        AdManager.getInstance().init(mContext, config);
    }

    public void popToolboxInsertedAd(final Activity activity) {
        final String key = "toolbox";
        // The counter is read and then stored incremented before the check: count 0 shows the ad
        // and stores 1, and the next call reads 1 and skips.
        long count = sp.getLong(key, 0);
        sp.putLong(key, count + 1);
        // Show the ad on every second toolbox visit, starting with the first
        if (count % 2 == 0) {

            HandlerUtil.instance.tryWaitActivityCreated(activity, new HandlerUtil.ActivityCreatedListener() {
                @Override
                public void onActivityCreated() {
                    // The activity's decor view is passed as the view the next ad pops up over.
                    AdManager.getInstance().popupNextAd(activity.getWindow().getDecorView());
                }
            });
        }
    }

    public void popSelfAd(final Activity activity) {
        HandlerUtil.instance.tryWaitActivityCreated(activity, new HandlerUtil.ActivityCreatedListener() {
            @Override
            public void onActivityCreated() {
                // Starting an activity from a non-activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                context.startActivity(new Intent(context, AdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

}
