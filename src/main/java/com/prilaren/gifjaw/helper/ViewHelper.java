/*
 * Visibility and root-view helpers.
 */
package com.prilaren.gifjaw.helper;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public class ViewHelper {

    public static int getVisible(boolean flag){
        return flag ? View.VISIBLE : View.GONE;
    }

    public static int switchVisible(int visible){
        // Anything that is not VISIBLE, including INVISIBLE, flips to VISIBLE.
        if(visible == View.VISIBLE) return View.GONE;
        return View.VISIBLE;
    }

    public static View getActivityRootView(Activity activity) {

        // The first child of the content frame is the view set by setContentView.
        return ((FrameLayout)activity.findViewById(android.R.id.content)).getChildAt(0);

    }

}
