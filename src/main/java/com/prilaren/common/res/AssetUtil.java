package com.prilaren.common.res;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import com.prilaren.common.init.UtilsInitiator;

import java.io.IOException;

public class AssetUtil {
    public static final AssetUtil instance = new AssetUtil();

    private AssetUtil() {
    }

    private AssetManager getAssets() {
        return UtilsInitiator.instance.getApplicationContext().getAssets();
    }

    /**
     * The names of the files under an assets folder; none when it can't be read.
     */
    public String[] listFiles(String folder) {
        try {
            return getAssets().list(folder);
        } catch (IOException e) {
            return new String[0];
        }
    }

    /**
     * Null when the asset is missing.
     */
    public AssetFileDescriptor getAssetFileDescriptor(String path) {
        try {
            return getAssets().openFd(path);
        } catch (IOException e) {
            return null;
        }
    }
}
