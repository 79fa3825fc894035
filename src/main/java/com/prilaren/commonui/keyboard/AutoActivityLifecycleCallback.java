/*
 * Lifecycle callback tied to one activity: only onActivityDestroyed acts, and only for the
 * activity passed in. The subclass's hook runs first, then the callback removes itself from the
 * application, so no later event reaches it. It hears nothing until registered with the
 * application's registerActivityLifecycleCallbacks.
 */
package com.prilaren.commonui.keyboard;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches one activity: when it is destroyed, onTargetActivityDestroyed runs and the callback
 * unregisters itself.
 */
public abstract class AutoActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    private final Activity targetActivity;

    public AutoActivityLifecycleCallback(Activity targetActivity) {
        this.targetActivity = targetActivity;
    }

    protected abstract void onTargetActivityDestroyed();

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compares by identity, so a new instance of the same activity class, as after rotation,
        // does not match.
        if (activity == targetActivity) {
            onTargetActivityDestroyed();
            // Unregistering also lets the application drop this callback and with it the reference
            // to the destroyed activity.
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
