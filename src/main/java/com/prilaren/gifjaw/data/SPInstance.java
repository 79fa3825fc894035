/*
 * Stores and reads the selected arena index in a named preference store that is registered when
 * the singleton is created.
 */
package com.prilaren.gifjaw.data;

import com.prilaren.common.sp.SharedPreferenceUtil;
import com.prilaren.common.sp.SharedPreferenceWrapper;

public class SPInstance {
    public static final SPInstance instance = new SPInstance();

    private SPInstance(){
    }

    SharedPreferenceWrapper sp = SharedPreferenceUtil.instance.registerSp("crs");

    public static final String SP_Select_Arena_Index = "SP_Select_Arena_Index";

    public void setArenaIndex(int index){
        sp.putInt(SP_Select_Arena_Index, index);
    }

    public int getArenaIndex(){
        // Returns 1 when no index has been stored yet.
        return sp.getInt(SP_Select_Arena_Index, 1);
    }
}
