/*
 * Reports the debug flag held by UtilsInitiator, which is false until UtilsInitiator.init has
 * stored one.
 */
package com.prilaren.common.debug;

import com.prilaren.common.init.UtilsInitiator;

public class Debugger {

    private static boolean printDebugInfo = true;

    /**
     * Answers the flag given to UtilsInitiator.init.
     */
    public static boolean isDebug() {
        return UtilsInitiator.instance.isDebug();
    }

    public static void setPrintDebugInfoFalse() {
        printDebugInfo = false;
    }
}
