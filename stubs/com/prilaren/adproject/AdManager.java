/*
 * Stand-in for the maker's ad library (not served by any registry): it keeps the config and
 * logs where an interstitial would show. No ad network is reached.
 */
package com.prilaren.adproject;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.prilaren.adproject.cache.AdConfig;

public class AdManager {
    private static final String TAG = "AdManager";
    private static final AdManager instance = new AdManager();

    private AdConfig config;

    public static AdManager getInstance() {
        return instance;
    }

    public void init(Context context, AdConfig config) {
        this.config = config;
    }

    public void popupNextAd(View view) {
        Log.i(TAG, "interstitial " + config.admobScreenId + " would show over " + view);
    }
}
