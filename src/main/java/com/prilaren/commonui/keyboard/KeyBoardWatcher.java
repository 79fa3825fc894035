/*
 * Detects the soft keyboard opening and closing for one activity by watching the height of its
 * content view after each global layout. The constructor requires the window to use adjustResize.
 * It then hooks a layout listener onto the content view and registers an activity lifecycle
 * callback whose destroy hook calls onDestory to unhook that listener. The first layout records a
 * baseline height, and later layouts compare against it to report shown or hidden, with the
 * keyboard height, to the listener passed to setListener. The activity, view and listener are all
 * held weakly, so the caller must keep its own reference to the listener.
 */
package com.prilaren.commonui.keyboard;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * 监听 软键盘是否显示
 */

public class KeyBoardWatcher {

    private static final String TAG = KeyBoardWatcher.class.getSimpleName();

    private WeakReference<Activity> activityRef;
    private WeakReference<View> rootViewRef;

    private WeakReference<OnKeyboardToggleListener> onKeyboardToggleListenerRef;

    private ViewTreeObserver.OnGlobalLayoutListener viewTreeObserverListener;

    public KeyBoardWatcher(Activity activity) {
        activityRef = new WeakReference<>(activity);
        initialize();
    }

    /**
     * Set keyboard toggle listener
     *
     * @param onKeyboardToggleListener {@link OnKeyboardToggleListener}
     */
    public void setListener(OnKeyboardToggleListener onKeyboardToggleListener) {
        onKeyboardToggleListenerRef = new WeakReference<>(onKeyboardToggleListener);
    }

    public void onDestory() {
        if (rootViewRef.get() != null) {
            // removeOnGlobalLayoutListener exists only from API 16; older releases offer only the
            // deprecated removeGlobalOnLayoutListener name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                rootViewRef.get().getViewTreeObserver().removeOnGlobalLayoutListener(viewTreeObserverListener);
            } else {
                rootViewRef.get().getViewTreeObserver().removeGlobalOnLayoutListener(viewTreeObserverListener);
            }
            Log.e(TAG, "onDestory");
        }
    }

    private void initialize() {
        boolean hasAdjustResizeInputMode = hasAdjustResizeInputMode();
        // Without adjustResize the content view does not shrink when the keyboard opens, so the
        // height comparison in the layout listener would never see a change.
        if (!hasAdjustResizeInputMode) {
            throw new IllegalArgumentException(String.format("Activity %s should have windowSoftInputMode=\"adjustResize\"" +
                            "to make KeyboardWatcher working. You can set it in AndroidManifest.xml",
                    activityRef.get().getClass().getSimpleName()));
        }
        viewTreeObserverListener = new GlobalLayoutListener();
        rootViewRef = new WeakReference<>(activityRef.get().findViewById(android.R.id.content));
        rootViewRef.get().getViewTreeObserver().addOnGlobalLayoutListener(viewTreeObserverListener);

        activityRef.get().getApplication().registerActivityLifecycleCallbacks(
                new AutoActivityLifecycleCallback(activityRef.get()) {
                    @Override
                    protected void onTargetActivityDestroyed() {
                        onDestory();
                    }
                }
        );
    }

    private boolean hasAdjustResizeInputMode() {
        // Only the adjust bits of softInputMode are compared, so a mode that combines adjustResize
        // with a state flag such as stateHidden still passes.
        return (activityRef.get().getWindow().getAttributes().softInputMode
                & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        int initialValue;
        boolean isKeyboardShown;
        int keyboardHeight;
        boolean hasSentInitialAction;

        @Override
        public void onGlobalLayout() {
            // A stored value of 0 means there is no baseline yet, and a layout that reports height
            // 0 leaves it unset; the first nonzero height becomes the reference for all later
            // comparisons.
            if (initialValue == 0) {
                initialValue = rootViewRef.get().getHeight();
            } else {
                if (initialValue > rootViewRef.get().getHeight()) {
                    // Repeated shrink layouts while the keyboard is already reported open are
                    // skipped. A shrink with no live listener is also swallowed, yet it still
                    // counts as the first event sent.
                    if (onKeyboardToggleListenerRef.get() == null || (hasSentInitialAction && isKeyboardShown)) {
                        hasSentInitialAction = true;
                        return;
                    }
                    // keyboard is shown
                    isKeyboardShown = true;
                    if (keyboardHeight == 0) {
                        // The height is measured only on the first shrink and then reused; for
                        // example, a baseline of 1800 and a shrunk height of 1000 give 800, even
                        // if later shrinks differ.
                        keyboardHeight = initialValue - rootViewRef.get().getHeight();
                    }
                    onKeyboardToggleListenerRef.get().onKeyboardChange(true, keyboardHeight);
                } else {
                    // Equivalent to hasSentInitialAction && !isKeyboardShown, so an already
                    // reported hidden state is not reported again. The first non-shrunk layout
                    // after the baseline still reports hidden once.
                    if (!(!hasSentInitialAction || isKeyboardShown)) {
                        hasSentInitialAction = true;
                        return;
                    }

                    isKeyboardShown = false;

                    // The hidden event is posted to a later turn of the message queue rather than
                    // fired inside the layout pass, and the listener is checked again at that
                    // point. It carries the last measured keyboard height, which is 0 if the
                    // keyboard was never shown.
                    rootViewRef.get().post(new Runnable() {
                        @Override
                        public void run() {
                            if (onKeyboardToggleListenerRef.get() != null) {
                                onKeyboardToggleListenerRef.get().onKeyboardChange(false, keyboardHeight);
                            }
                        }
                    });
                }
                hasSentInitialAction = true;
            }
        }
    }

    public interface OnKeyboardToggleListener {
        void onKeyboardChange(boolean isKeyBoardShow, int keyBoardHeight);
    }
}
