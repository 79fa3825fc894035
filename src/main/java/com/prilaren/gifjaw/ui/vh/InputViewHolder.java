package com.prilaren.gifjaw.ui.vh;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.prilaren.common.input.InputUtil;
import com.prilaren.common.res.PxUtil;
import com.prilaren.common.res.ResUtil;
import com.prilaren.commonui.keyboard.KeyBoardWatcher;
import com.prilaren.commonui.mask.BubbleFrameLayout;
import com.prilaren.gifjaw.R;
import com.prilaren.gifjaw.data.DataInstance;
import com.prilaren.gifjaw.data.model.message.MessageModel;
import com.prilaren.gifjaw.data.model.message.MessageType;
import com.prilaren.gifjaw.data.model.message.SenderType;
import com.prilaren.gifjaw.data.model.other.UserModel;
import com.prilaren.gifjaw.lib.eventbus.ChatResetEvent;
import com.prilaren.gifjaw.lib.eventbus.ScreenEvent;

import org.greenrobot.eventbus.EventBus;

public class InputViewHolder {
    public final View rootView;
    public final Context context;

    @BindView(R.id.input_send)
    BubbleFrameLayout sendBtn;
    @BindView(R.id.input_back)
    BubbleFrameLayout backBtn;
    @BindView(R.id.input_left3_menu)
    ViewGroup left3Menu;
    @BindView(R.id.input_content)
    EditText inputText;

    UserModel userModel;
    SenderType senderType;
    // KeyBoardWatcher holds its listener weakly, so the holder keeps it.
    KeyBoardWatcher.OnKeyboardToggleListener keyboardListener;

    public InputViewHolder(View rootView, SenderType senderType) {
        this.rootView = rootView;
        context = rootView.getContext();
        ButterKnife.bind(this, rootView);

        setChatUserSendState(senderType);
        showLeft3Menu(true);

        new KeyBoardWatcher((Activity) context).setListener(keyboardListener = new KeyBoardWatcher.OnKeyboardToggleListener() {
            @Override
            public void onKeyboardChange(boolean isShown, int keyboardSize) {
                if (isShown) {
                    showLeft3Menu(false);
                }
            }
        });
        inputText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLeft3Menu(false);

                EventBus.getDefault().post(new ScreenEvent(true));
            }
        });
    }

    public void setChatUserSendState(SenderType senderType) {
        this.senderType = senderType;

        if (senderType == SenderType.SenderTypeSelf) {
            userModel = DataInstance.instance.getChatModel().rightUser;
        } else {
            userModel = DataInstance.instance.getChatModel().leftUser;
        }

        sendBtn.setBubbleContentColor(userModel.bubbleColor);
        backBtn.setBubbleContentColor(userModel.bubbleColor);

        GradientDrawable textDrawable = ((GradientDrawable) inputText.getBackground());
        textDrawable.setStroke(PxUtil.instance.dp2px(1), userModel.bubbleColor);
    }

    @OnClick(R.id.input_back)
    public void onBack() {
        boolean show = backBtn.getVisibility() == View.VISIBLE;
        showLeft3Menu(show);
    }

    void showLeft3Menu(boolean show) {
        if (show) {
            backBtn.setVisibility(View.GONE);
            left3Menu.setVisibility(View.VISIBLE);
            sendBtn.setVisibility(View.GONE);

            inputText.setInputType(InputType.TYPE_NULL);

            backBtn.setRotation(180);

            InputUtil.instance.hideInput(inputText);
        } else {
            backBtn.setVisibility(View.VISIBLE);
            left3Menu.setVisibility(View.GONE);
            sendBtn.setVisibility(View.VISIBLE);

            inputText.setInputType(InputType.TYPE_CLASS_TEXT);

            InputUtil.instance.showInput(inputText);
        }
    }

    @OnClick(R.id.input_send)
    public void onSend() {
        String text = inputText.getText().toString();
        if (text.length() == 0) {
            return;
        }
        postText(text);
        inputText.setText("");
    }

    void postText(String text) {
        MessageModel model = new MessageModel();
        model.messageType = MessageType.MessageTypeText;
        model.senderType = this.senderType;

        model.message = text;

        EventBus.getDefault().post(model);
    }

    void postImage(String uri) {
        MessageModel model = new MessageModel();
        model.messageType = MessageType.MessageTypeImage;
        model.senderType = this.senderType;

        model.message = uri;
        EventBus.getDefault().post(model);
    }

    @OnClick(R.id.input_pic)
    public void onPic() {
        RxGalleryFinal.with(context)
                .image()
                .radio()
                .imageLoader(ImageLoaderType.GLIDE)
                .subscribe(new RxBusResultSubscriber<ImageRadioResultEvent>() {
            @Override
            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                String uri = ResUtil.getUrifromSd(imageRadioResultEvent.getResult().getOriginalPath());
                postImage(uri);
            }
        }).openGallery();
    }

    @OnClick(R.id.input_reset)
    public void onReset() {
        EventBus.getDefault().post(new ChatResetEvent());
    }

    @OnClick(R.id.input_done)
    public void onDone() {
        EventBus.getDefault().post(new ScreenEvent(false));
    }
}
