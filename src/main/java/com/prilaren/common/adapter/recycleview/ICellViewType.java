package com.prilaren.common.adapter.recycleview;

/**
 * An item of a RecyclerAdapter: its view type is the layout id of its cell.
 */
public interface ICellViewType {
    int viewType();
}
