/*
 * Stand-in for the feedback SDK's callback (not served by any registry).
 */
package com.alibaba.sdk.android.feedback.util;

public interface IWxCallback {
    void onSuccess(Object... result);

    void onError(int code, String error);

    void onProgress(int progress);
}
