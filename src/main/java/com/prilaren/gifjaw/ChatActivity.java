/*
 * Hosts the chat-story screen. It reads the shared ChatModel from DataInstance to set the title,
 * the two avatars and the background. The message list then grows as MessageModel events arrive on
 * the default EventBus. A ScreenRecord helper owned by the activity is started and stopped by
 * ScreenEvent and ChatResetEvent. It gets the activity's onActivityResult calls so the capture
 * consent reply reaches it, and its started flag survives recreation through the saved-state
 * bundle. The right menu swaps which side sends, and both the back key and the nav back button go
 * through a confirmation dialog before the activity leaves.
 */
package com.prilaren.gifjaw;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilaren.common.input.InputUtil;
import com.prilaren.common.res.ToastUtil;
import com.prilaren.commonui.keyboard.KeyBoardWatcher;
import com.prilaren.gifjaw.assist.AdHandler;
import com.prilaren.gifjaw.data.DataInstance;
import com.prilaren.gifjaw.data.adapter.ChatAdapter;
import com.prilaren.gifjaw.data.model.message.MessageModel;
import com.prilaren.gifjaw.data.model.message.SenderType;
import com.prilaren.gifjaw.data.model.other.ChatModel;
import com.prilaren.gifjaw.helper.SoundPlayerHelper;
import com.prilaren.gifjaw.helper.ViewHelper;
import com.prilaren.gifjaw.lib.eventbus.ChatResetEvent;
import com.prilaren.gifjaw.lib.eventbus.ScreenEvent;
import com.prilaren.gifjaw.lib.glide.GlideHelper;
import com.prilaren.gifjaw.ui.dialog.TpDialog;
import com.prilaren.gifjaw.ui.vh.InputViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatActivity extends EasyPermissionsBaseActivity {
    /**
     * Bundle key for the recording flag, written in onSaveInstanceState and read back in onCreate.
     */
    private static final String RECORD_STATUS = "record_status";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.input_layout)
    RelativeLayout inputLayout;


    @BindView(R.id.nav_title) TextView navTitle;
    @BindView(R.id.nav_back)
    ImageView navBack;

    @BindView(R.id.nav_current_user)
    ImageView navCurrentUser;
    @BindView(R.id.nav_side_user)
    ImageView navSideUser;


    /**
     * Created in onCreate after initUI, so the event handlers that use it depend on onCreate
     * having finished.
     */
    ScreenRecord screenRecord;

    /**
     * Shared model fetched in initUI; its users, title and background choice drive the header and
     * backdrop.
     */
    ChatModel chatModel;
    @BindView(R.id.chat_bg)
    ImageView chatBg;

    ChatAdapter adapter;

    InputViewHolder inputViewHolder;

    /**
     * Side the input currently sends as; onRightMenu flips it and the avatars and input holder
     * follow.
     */
    SenderType senderType = SenderType.SenderTypeSelf;

    // KeyBoardWatcher holds its listener weakly, so the activity keeps it.
    KeyBoardWatcher.OnKeyboardToggleListener keyboardListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        InputUtil.instance.resizeInput(getWindow());
        // Views must be bound before initUI, which uses recyclerview, inputLayout and the nav
        // views.
        ButterKnife.bind(this);
        // From here until onDestroy unregisters, MessageModel, ChatResetEvent and ScreenEvent
        // posts are delivered to this activity.
        EventBus.getDefault().register(this);

        initUI();

        screenRecord =  new ScreenRecord(this);

        // Only on recreation: restoring the flag lets the stop branch of onScreenEvent still open
        // VideoActivity for a recording started before the activity was rebuilt.
        if(savedInstanceState != null) {
            boolean isScreenServiceStarted = savedInstanceState.getBoolean(RECORD_STATUS);
            screenRecord.setStarted(isScreenServiceStarted);
        }


        // The listener is kept in keyboardListener (see the field comment); when the keyboard
        // opens, the list jumps to its last item so the newest message stays visible above the
        // keyboard.
        new KeyBoardWatcher(this).setListener(keyboardListener = new KeyBoardWatcher.OnKeyboardToggleListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardSize) {
                if(isShow) {
                    scrollToBottom();
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(RECORD_STATUS, screenRecord.isStarted());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopScreenRecording does not check isStarted, so the service stop and the delayed
        // mergeVideo call happen on every destroy.
        screenRecord.stopScreenRecording();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    void initUI() {
        chatModel = DataInstance.instance.getChatModel();
        // The adapter starts empty; messages are added only through onMessageModelEvent.
        adapter = new ChatAdapter(new ArrayList<MessageModel>());


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);

        inputViewHolder = new InputViewHolder(inputLayout, senderType);


        // Loads the header avatars for the initial sender type before any toggle.
        setSenderType(senderType);
        navTitle.setText(chatModel.title);

        // A color choice paints the root view and a picture choice loads into chatBg; any other
        // index leaves the layout's own background.
        if(chatModel.bgSelectIndex == ChatModel.ChatBgSelectIndex.BgSelectIndexColor) {
            View decorView = ViewHelper.getActivityRootView(this);
            decorView.setBackgroundColor(chatModel.chatBgColor);
        } else if (chatModel.bgSelectIndex == ChatModel.ChatBgSelectIndex.BgSelectIndexPic) {
            GlideHelper.loadImage(chatModel.chatBgPic, chatBg, null);
        }

    }


    /**
     * For SenderTypeSelf the right user is shown as the current user and the left user as the
     * other side; any other type swaps the two images.
     */
    void setSenderType(SenderType type) {
        if(type == SenderType.SenderTypeSelf) {
            GlideHelper.loadCircleImage(chatModel.rightUser.profile, navCurrentUser, null);
            GlideHelper.loadCircleImage(chatModel.leftUser.profile, navSideUser, null);
        } else {
            GlideHelper.loadCircleImage(chatModel.rightUser.profile, navSideUser, null);
            GlideHelper.loadCircleImage(chatModel.leftUser.profile, navCurrentUser, null);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so ScreenRecord can match its own request code and start the service after
        // capture consent.
        screenRecord.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to the confirmation dialog, so the activity only
        // finishes through the dialog's confirm action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Each posted message is appended, scrolled into view, and its sender's send sound is played.
     */
    @Subscribe
    public void onMessageModelEvent(MessageModel event) {
        adapter.addData(event);
        scrollToBottom();
        SoundPlayerHelper.playSound(event.getUserModel().sendPath);
    }

    void scrollToBottom() {
        // The last item is at itemCount - 1; with 5 messages this scrolls to position 4.
        recyclerview.scrollToPosition(adapter.getItemCount() -1);
    }


    @Subscribe
    public void onChatResetEvent(ChatResetEvent event) {
        // Recording stops before the dialog shows, which also schedules the video merge. The first
        // listener clears the list and resets the video saver. The second listener sends a new
        // capture consent request.
        screenRecord.stopScreenRecording();
        new TpDialog(this).setTpMessage("Your story will NOT be saved. Are you sure you want to start over?")
                .setTpListeners(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.resetData(new ArrayList<MessageModel>());
                        DataInstance.instance.videoSaver.resetVideo();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        screenRecord.startScreenRecording();
                    }
                })
                .setTpBtnNum(2)
                .show();
    }



    @Subscribe
    public void onScreenEvent(ScreenEvent event) {
        // A start event always sends a capture request; a stop event depends on whether the
        // service was actually started.
        if(event.start) {
            screenRecord.startScreenRecording();
        } else {
            // isStarted is still false if consent or storage permission was refused or the 500 ms
            // start delay has not passed, so the user gets the toast instead of VideoActivity.
            if(screenRecord.isStarted()) {
                screenRecord.stopScreenRecording();
                AdHandler.instance.popToolboxInsertedAd(this);
                startActivity(new Intent(ChatActivity.this, VideoActivity.class));
            } else {
                ToastUtil.instance.show("video recorded failed, please open settings to give permission.");
            }
        }
    }


    @OnClick(R.id.nav_back)
    public void onBack() {
        InputUtil.instance.hideInput(this);
        new TpDialog(this).setTpMessage("Your story will NOT be saved. Are you sure you want to quit?")
                .setTpListeners(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog's confirm action is the only path that finishes the activity;
                        // the input is hidden again afterwards.
                        onBackPressed();
                        InputUtil.instance.hideInput(ChatActivity.this);
                    }
                })
                .setTpBtnNum(2)
                .show();
    }


    @OnClick(R.id.nav_right_menu)
    public void onRightMenu() {
        // 1 - ordinal toggles between the first two constants: ordinal 0 becomes values()[1] and
        // ordinal 1 becomes values()[0].
        senderType = SenderType.values()[1 - senderType.ordinal()];
        setSenderType(senderType);
        // Keeps the input holder's send state in step with the avatars just swapped.
        inputViewHolder.setChatUserSendState(senderType);
    }

}
