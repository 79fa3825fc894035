package com.prilaren.common.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class HandlerUtil {
    public static final HandlerUtil instance = new HandlerUtil();

    private Handler handler = new Handler(Looper.getMainLooper());

    private HandlerUtil() {
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Runs the listener once the activity's window is attached: a post on the decor view waits
     * for that.
     */
    public void tryWaitActivityCreated(Activity activity, final ActivityCreatedListener listener) {
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                listener.onActivityCreated();
            }
        });
    }

    public interface ActivityCreatedListener {
        void onActivityCreated();
    }
}
