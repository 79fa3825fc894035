/*
 * Setup screen for a chat story. The title field and two CharacterViewHolder panels edit the
 * shared ChatModel from DataInstance. The start button writes them back, resets the video saver
 * and opens ChatActivity. Two ChatBgViewHolder panels, one for color and one for picture, are kept
 * mutually exclusive through ChatBgSelectEvent on the default EventBus, registered from onCreate
 * to onDestroy. Activity results are handed to AlbumUtil.
 */
package com.prilaren.gifjaw;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilaren.adproject.admob.banner.AdmobBannarActivity;
import com.prilaren.commonui.dialog.SettingDialog;
import com.prilaren.gifjaw.assist.GAManager;
import com.prilaren.gifjaw.data.DataInstance;
import com.prilaren.gifjaw.data.model.other.ChatModel;
import com.prilaren.gifjaw.helper.AlbumUtil;
import com.prilaren.gifjaw.lib.eventbus.ChatBgSelectEvent;
import com.prilaren.gifjaw.ui.vh.CharacterViewHolder;
import com.prilaren.gifjaw.ui.vh.ChatBgViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends AdmobBannarActivity {

    ChatModel chatModel;

    CharacterViewHolder leftCharacterViewHolder;

    CharacterViewHolder rightCharacterViewHolder;
    ChatBgViewHolder colorViewHolder;
    ChatBgViewHolder picViewHolder;

    @BindView(R.id.title_edit)
    EditText titleEdit;
    @BindView(R.id.chat_bg_color_select) ViewGroup chatBgColorSelect;
    @BindView(R.id.chat_bg_pic_select) ViewGroup chatBgPicSelect;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The window resizes when the keyboard opens, and the keyboard stays hidden when the
        // screen first appears even though titleEdit is present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Must follow ButterKnife.bind, since it fills titleEdit, and precede the view holders,
        // which take chatModel's left and right users.
        initChatModel();

        leftCharacterViewHolder = new CharacterViewHolder(findViewById(R.id.left_character_layout), chatModel.leftUser);
        rightCharacterViewHolder = new CharacterViewHolder(findViewById(R.id.right_character_layout), chatModel.rightUser);

        // true is passed for the color layout and false for the picture layout;
        // onChatBgSelectEvent toggles exactly these two holders.
        colorViewHolder = new ChatBgViewHolder(findViewById(R.id.chat_bg_color_select), true);
        picViewHolder = new ChatBgViewHolder(findViewById(R.id.chat_bg_pic_select), false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    void initChatModel() {
        chatModel =  DataInstance.instance.getChatModel();
        titleEdit.setText(chatModel.title);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to AlbumUtil, whatever its request code.
        AlbumUtil.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick(R.id.setting)
    public void onSettingClick() {

        new SettingDialog(this).show();

    }

    @OnClick(R.id.start)
    public void onStartClicked() {
        // The title and both character panels are written into the shared ChatModel just before
        // ChatActivity reads it in its initUI.
        chatModel.title = titleEdit.getText().toString();
        leftCharacterViewHolder.save();
        rightCharacterViewHolder.save();

        // Clears the video saver's state before a new story begins recording.
        DataInstance.instance.videoSaver.resetVideo();
        startActivity(new Intent(this, ChatActivity.class));
        GAManager.sendEvent(GAManager.GAKey_Start);
    }


    /**
     * Keeps the two background choices mutually exclusive. Types other than ColorType and
     * PicTypeDone change nothing.
     */
    @Subscribe
    public void onChatBgSelectEvent(ChatBgSelectEvent event) {
        // ColorType selects the color background, PicTypeDone the picture background
        if (event.type == ChatBgSelectEvent.ColorType) {
            colorViewHolder.selected(true);
            picViewHolder.selected(false);
        } else if (event.type == ChatBgSelectEvent.PicTypeDone) {
            colorViewHolder.selected(false);
            picViewHolder.selected(true);
        }
    }


}
