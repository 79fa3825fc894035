/*
 * Receives RecyclerAdapter's taps and long presses with the current adapter position and the item.
 */
package com.prilaren.common.adapter.recycleview;

import android.view.View;

public interface RecyclerItemClickLitener<T> {
    void OnItemClick(View view, int position, T data);

    void OnItemLongClick(View view, int position, T data);
}
