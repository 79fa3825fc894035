/*
 * Stand-in for RxGalleryFinal's RxBusResultSubscriber (not served by any registry): the gallery
 * hands each pick to onNext, which passes it to the app's onEvent.
 */
package cn.finalteam.rxgalleryfinal.rxbus;

import android.util.Log;

public abstract class RxBusResultSubscriber<T> {

    protected abstract void onEvent(T t) throws Exception;

    public void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            Log.e("RxBusResultSubscriber", "onEvent failed", e);
        }
    }
}
