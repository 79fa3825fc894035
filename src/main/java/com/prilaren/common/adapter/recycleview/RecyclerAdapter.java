/*
 * Shows a list of items in a RecyclerView where each item picks its own cell. getItemViewType
 * hands the item's viewType to onCreateViewHolder, which looks the cell up in cellLayouts,
 * inflates its layout and builds its holder by reflection. onBindViewHolder then gives the item to
 * bindData and routes taps and long presses to the one shared listener. The adapter keeps the
 * caller's list by reference, so addData and resetData are the calls that also notify the
 * RecyclerView.
 */
package com.prilaren.common.adapter.recycleview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

/**
 * Each item's viewType() is the layout id of its cell; the cell's holder class is built through
 * its one-View constructor.
 */
public class RecyclerAdapter<T extends ICellViewType> extends RecyclerView.Adapter<RecyclerBindDataViewHolder<T>> {

    private List<T> datas;
    private Map<Integer, RecyclerCellLayout> cellLayouts;
    private RecyclerItemClickLitener<T> itemClickLitener;

    public RecyclerAdapter(List<T> datas, Map<Integer, RecyclerCellLayout> cellLayouts) {
        this.datas = datas;
        this.cellLayouts = cellLayouts;
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).viewType();
    }

    @Override
    @SuppressWarnings("unchecked")
    public RecyclerBindDataViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType an item returns must be a key here; a missing key gives a null cellLayout
        // and the next line throws.
        RecyclerCellLayout cellLayout = cellLayouts.get(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(cellLayout.layoutId, parent, false);
        try {
            // getDeclaredConstructor finds a constructor of any access and setAccessible lets a
            // private one run; a holder with no (View) constructor ends in the
            // IllegalStateException below.
            Constructor constructor = cellLayout.holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (RecyclerBindDataViewHolder<T>) constructor.newInstance(itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't create " + cellLayout.holderClass, e);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerBindDataViewHolder<T> holder, int position) {
        // data is fixed at bind time, while the position is read again on each click through
        // getAdapterPosition, because items may move after this bind.
        final T data = datas.get(position);
        holder.bindData(position, data);
        // Holders are recycled for other items, so the listeners are set again on every bind and
        // replace the previous ones.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.OnItemClick(v, holder.getAdapterPosition(), data);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.OnItemLongClick(v, holder.getAdapterPosition(), data);
                }
                // With no listener the long press is reported as not consumed.
                return itemClickLitener != null;
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void addData(T data) {
        datas.add(data);
        // The item goes at the end: with three items, size becomes 4 after the add and position 3
        // is notified. datas must accept add.
        notifyItemInserted(datas.size() - 1);
    }

    public void resetData(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        // The live list: changes made through it need a notify call on this adapter.
        return datas;
    }

    public void setOnItemClickLitener(RecyclerItemClickLitener<T> itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }
}
