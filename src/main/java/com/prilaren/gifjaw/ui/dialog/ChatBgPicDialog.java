/*
 * Dialog for choosing a chat background picture from the camera or the gallery. Picking from the
 * gallery stores the image URI in the shared ChatModel at once and posts PicTypeSelect. While
 * shown, the dialog is subscribed to the event bus and reloads its preview from the model on that
 * event. Done only dismisses and posts PicTypeDone, and Cancel dismisses without restoring an
 * earlier picture.
 */
package com.prilaren.gifjaw.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.flyco.dialog.widget.base.BaseDialog;
import com.prilaren.common.res.ResUtil;
import com.prilaren.gifjaw.R;
import com.prilaren.gifjaw.data.model.other.ChatModel;
import com.prilaren.gifjaw.helper.AlbumUtil;
import com.prilaren.gifjaw.lib.eventbus.ChatBgSelectEvent;
import com.prilaren.gifjaw.lib.glide.GlideHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatBgPicDialog extends BaseDialog<ChatBgPicDialog> {

    @BindView(R.id.chat_bg)
    ViewGroup chatBg;
    @BindView(R.id.chat_bg_pic)
    ImageView chatBgPic;

    ChatModel chatModel;

    public ChatBgPicDialog(Context c, ChatModel chatModel) {
        super(c);

        this.chatModel = chatModel;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_chat_bg_pic, mLlControlHeight, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registration on each show is paired with unregister in onStop, so a dialog shown again
        // gets events again. Registering the same object twice makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUiBeforShow() {

        // Shows the picture already stored in the model when the dialog opens.
        GlideHelper.loadImage(chatModel.chatBgPic, chatBgPic, null);

    }

    @OnClick(R.id.cancel_btn)
    public void onCancelBtnClicked() {
        dismiss();
    }

    @OnClick(R.id.done_btn)
    public void onDoneBtnClicked() {
        dismiss();

        // chatBgPic was already set when the picture was picked, so this event only signals
        // confirmation.
        EventBus.getDefault().post(new ChatBgSelectEvent(ChatBgSelectEvent.PicTypeDone));


    }

    @OnClick(R.id.chat_pic_camera_layout)
    public void onChatPicCameraLayoutClicked() {

        // Requires the dialog's context to be an Activity, or the cast throws.
        AlbumUtil.openCamera((Activity) mContext);

    }

    @OnClick(R.id.chat_pic_album_layout)
    public void onChatPicAlbumLayoutClicked() {

        // Single-image selection with Glide as the gallery's loader; the subscriber runs once an
        // image is chosen.
        RxGalleryFinal.with(mContext).image().radio().imageLoader(ImageLoaderType.GLIDE).subscribe(new RxBusResultSubscriber<ImageRadioResultEvent>() {
            @Override
            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {

                // Converts the original file path to the URI form used by chatBgPic, then posts so
                // the preview and any other subscribers refresh.
                String path = ResUtil.getUrifromSd(imageRadioResultEvent.getResult().getOriginalPath());
                chatModel.chatBgPic = path;

                EventBus.getDefault().post(new ChatBgSelectEvent(ChatBgSelectEvent.PicTypeSelect));

            }
        }).openGallery();

    }

    @Subscribe
    public void onChatBgSelectEvent(ChatBgSelectEvent event){

        // The dialog receives every ChatBgSelectEvent while registered, including ColorType and
        // PicTypeDone, so only picture selection triggers a reload.
        if(event.type == ChatBgSelectEvent.PicTypeSelect){
            GlideHelper.loadImage(chatModel.chatBgPic, chatBgPic, null);
        }

    }

}
