/*
 * Converts dp to pixels with the screen density held in ResUtil's resources.
 */
package com.prilaren.common.res;

public class PxUtil {
    public static final PxUtil instance = new PxUtil();

    private PxUtil() {
    }

    public int dp2px(int dp) {
        float density = ResUtil.instance.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * density + 0.5f);
    }
}
