package com.prilaren.common.res;

import android.os.Environment;

import java.io.File;

/**
 * The app's own folder on external storage, named after its package.
 */
public class SdUtil {
    public static final SdUtil instance = new SdUtil();

    private File appPath;

    private SdUtil() {
    }

    public void resetAppPath(String packageName) {
        appPath = new File(Environment.getExternalStorageDirectory(), packageName);
    }

    /**
     * Creates the sub-folder when it is missing. The path ends in a separator, so a file name can
     * be appended to it.
     */
    public String getAppSubPath(String name) {
        File subPath = new File(appPath, name);
        subPath.mkdirs();
        return subPath.getAbsolutePath() + File.separator;
    }
}
