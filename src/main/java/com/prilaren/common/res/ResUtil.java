package com.prilaren.common.res;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.prilaren.common.init.UtilsInitiator;

import java.io.File;

public class ResUtil {
    public static final ResUtil instance = new ResUtil();

    private ResUtil() {
    }

    public Resources getResources() {
        return UtilsInitiator.instance.getApplicationContext().getResources();
    }

    /**
     * A file:// URI string for a path on the device's storage.
     */
    public static String getUrifromSd(String path) {
        return Uri.fromFile(new File(path)).toString();
    }

    /**
     * An android.resource:// URI string for one of the app's own resources.
     */
    public static String getUrifromResId(int resId) {
        Context context = UtilsInitiator.instance.getApplicationContext();
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId;
    }
}
