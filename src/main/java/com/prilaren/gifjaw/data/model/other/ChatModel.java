package com.prilaren.gifjaw.data.model.other;

public class ChatModel {

    public enum ChatBgSelectIndex{

        BgSelectIndexColor,
        BgSelectIndexPic,

    }

    /**
     * Selects which of chatBgColor or chatBgPic is the active background.
     */
    public ChatBgSelectIndex bgSelectIndex;

    public String title = "";
    public int chatBgColor;
    public String chatBgPic;

    /**
     * isRight picks avatar, name and bubble color: false for left, true for right.
     */
    public UserModel leftUser = new UserModel(false);
    public UserModel rightUser = new UserModel(true);

}
