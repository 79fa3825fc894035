/*
 * Stand-in for RxGalleryFinal's ModelUtils (not served by any registry).
 */
package cn.finalteam.rxgalleryfinal.utils;

public class ModelUtils {

    private static boolean debugModel;

    public static void setDebugModel(boolean debug) {
        debugModel = debug;
    }
}
