/*
 * Bus event telling which background step happened: a color was chosen, a picture was picked for
 * preview, or a picture was confirmed.
 */
package com.prilaren.gifjaw.lib.eventbus;

public class ChatBgSelectEvent {

    public static final int ColorType = 0;
    public static final int PicTypeSelect = 1;
    public static final int PicTypeDone = 2;

    public int type;

    public ChatBgSelectEvent(int type){
        this.type = type;
    }

}
