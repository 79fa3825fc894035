/*
 * Shows a loading indicator over a whole activity by adding a full-screen, tagged overlay to the
 * window's decor view. The overlay is removed again either by looking up that tag or through the
 * indicator's parent.
 */
package com.prilaren.commonui.loading;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prilaren.commonui.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingHelper {

	public static final String TAG = LoadingHelper.class.getSimpleName();

	public static AVLoadingIndicatorView show(Activity activity) {
		AVLoadingIndicatorView loadingView = (AVLoadingIndicatorView) LayoutInflater.from(activity).inflate(R.layout.cu_av_loading_view, null, false);

		FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
		FrameLayout loadingFrameLayout = new FrameLayout(activity);
		loadingFrameLayout.setTag(TAG);
		// Setting even a null click listener makes the overlay clickable, so it consumes taps
		// instead of passing them to the views beneath.
		loadingFrameLayout.setOnClickListener(null);
		decorView.addView(loadingFrameLayout, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		loadingFrameLayout.addView(loadingView, layoutParams);
		loadingView.show();
		return loadingView;
	}

	public static void hide(Activity activity){
		if (activity != null) {
			FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
			// findViewWithTag returns the first match, so after two show calls each hide removes
			// only one overlay.
			ViewGroup loadingFrameLayout = ((ViewGroup)decorView.findViewWithTag(TAG));
			decorView.removeView(loadingFrameLayout);
		}
	}


	public static void hide(AVLoadingIndicatorView loadingView){
		ViewGroup loadingFrameLayout = (ViewGroup) loadingView.getParent();
		// A null parent means the overlay is already detached, so nothing is removed.
		ViewGroup decorView = (ViewGroup) loadingFrameLayout.getParent();
		if (decorView != null){
			decorView.removeView(loadingFrameLayout);
		}
	}
}
