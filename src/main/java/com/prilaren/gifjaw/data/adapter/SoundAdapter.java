/*
 * Lists the available sounds using one row layout; each row shows the sound's name, marks the
 * selected one, and plays the sound when its play icon is tapped.
 */
package com.prilaren.gifjaw.data.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilaren.common.adapter.recycleview.RecyclerAdapter;
import com.prilaren.common.adapter.recycleview.RecyclerBindDataViewHolder;
import com.prilaren.common.adapter.recycleview.RecyclerCellLayout;
import com.prilaren.gifjaw.R;
import com.prilaren.gifjaw.data.model.other.SoundModel;
import com.prilaren.gifjaw.helper.SoundPlayerHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoundAdapter extends RecyclerAdapter<SoundModel> {

    /**
     * Holds the single layout entry, filled once when the class loads and shared by all instances.
     */
    public static final Map<Integer, RecyclerCellLayout> CellLayoutMap = new HashMap<>();

    static{
        configCellLayout(R.layout.dialog_chat_item_sound_item, SoundViewHolder.class);
    }

    static void configCellLayout(int layoutId, Class holderClass){
        CellLayoutMap.put(layoutId, new RecyclerCellLayout(layoutId, holderClass));
    }

    public SoundAdapter(List<SoundModel> datas){
        super(datas, CellLayoutMap);
    }

    public static class SoundViewHolder extends RecyclerBindDataViewHolder<SoundModel>{
        @BindView(R.id.cell_name) TextView cellName;
        @BindView(R.id.cell_selected) ImageView cellSelected;
        @BindView(R.id.cell_play) ImageView cellPlay;

        SoundViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int index, SoundModel soundModel) {
            cellName.setText(soundModel.name);

            // GONE rather than INVISIBLE, so unselected rows leave no space for the marker.
            int visibility = soundModel.selected ? View.VISIBLE : View.GONE;

            cellSelected.setVisibility(visibility);
            // The play icon's selected state follows the model as well.
            cellPlay.setSelected(soundModel.selected);

            // A new listener on every bind replaces the previous one, so a recycled row plays the
            // sound of the model it now shows.
            cellPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SoundPlayerHelper.playSound(soundModel.getPath());
                }
            });
        }
    }
}
