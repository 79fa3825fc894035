/*
 * Stand-in for the feedback SDK (not served by any registry). There is no feedback server: until
 * initAnnoy has been called the page can't open and the unread count fails; after it the page
 * "opens" (logged) and there are no unread messages.
 */
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.feedback.util.IWxCallback;

import java.util.Map;

public class FeedbackAPI {
    private static final String TAG = "FeedbackAPI";
    private static String appKey;

    public static void initAnnoy(Application application, String key) {
        appKey = key;
    }

    public static void setCustomContact(String contact, boolean hidden) {
    }

    public static void setUICustomInfo(Map map) {
    }

    /**
     * Null when the page opened, else the reason it did not.
     */
    public static String openFeedbackActivity(Context context) {
        if (appKey == null) {
            return "Error init the Feedback Activity, username and password is required, please check the parameter";
        }
        Log.i(TAG, "feedback page for " + appKey);
        return null;
    }

    public static void getFeedbackUnreadCount(Context context, String userNick, IWxCallback callback) {
        if (appKey == null) {
            callback.onError(-1, "feedback is not initialised");
        } else {
            callback.onSuccess(0);
        }
    }
}
