/*
 * Base for the holders RecyclerAdapter builds; a subclass needs a constructor taking only the item
 * View.
 */
package com.prilaren.common.adapter.recycleview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerBindDataViewHolder<T> extends RecyclerView.ViewHolder {

    public RecyclerBindDataViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(int index, T data);
}
