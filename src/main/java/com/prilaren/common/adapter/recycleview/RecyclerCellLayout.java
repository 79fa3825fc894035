package com.prilaren.common.adapter.recycleview;

/**
 * A cell's layout and the holder class that binds it.
 */
public class RecyclerCellLayout {
    public final int layoutId;
    public final Class holderClass;

    public RecyclerCellLayout(int layoutId, Class holderClass) {
        this.layoutId = layoutId;
        this.holderClass = holderClass;
    }
}
