package com.prilaren.common.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;

import com.prilaren.common.res.ResUtil;

public class BitmapZoomUtil {

    /**
     * A nine-patch resource with its stretch chunk, scaled to the screen's density.
     */
    public static NinePatch decodeNinePatch(int resId) {
        Bitmap bitmap = decodeStreamBydpi(resId);
        return new NinePatch(bitmap, bitmap.getNinePatchChunk(), null);
    }

    /**
     * Decodes a drawable resource scaled from its folder's density to the screen's.
     */
    public static Bitmap decodeStreamBydpi(int resId) {
        return BitmapFactory.decodeResource(ResUtil.instance.getResources(), resId);
    }
}
