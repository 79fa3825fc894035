/*
 * Selectable sound entry in a list. getPath prefixes the name with "sound/", so "ding.mp3" gives
 * "sound/ding.mp3", and every entry uses the same item layout.
 */
package com.prilaren.gifjaw.data.model.other;

import com.prilaren.common.adapter.recycleview.ICellViewType;
import com.prilaren.gifjaw.R;

public class SoundModel implements ICellViewType {

    public String name = "";
    public boolean selected;

    public SoundModel(String name){

        this.name = name;
        selected = false;
    }

    public String getPath(){
        return "sound/" + name;
    }

    @Override
    public int viewType() {
        return R.layout.dialog_chat_item_sound_item;
    }
}
