/*
 * Dialog for picking a chat background color. The picker recolors a preview panel and writes the
 * color into the shared ChatModel as it moves. Done reads the preview color back and posts a
 * ColorType event.
 */
package com.prilaren.gifjaw.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.prilaren.gifjaw.R;
import com.prilaren.gifjaw.data.model.other.ChatModel;
import com.prilaren.gifjaw.lib.eventbus.ChatBgSelectEvent;
import com.prilaren.gifjaw.ui.view.ColorPickerView;

import org.greenrobot.eventbus.EventBus;

public class ChatBgColorDialog extends BaseDialog<ChatBgColorDialog> {

    @BindView(R.id.color_pickview)
    ColorPickerView colorPickview;
    @BindView(R.id.chat_bg)
    ViewGroup chatBg;

    ChatModel chatModel;

    public ChatBgColorDialog(Context c, ChatModel chatModel) {
        super(c);

        this.chatModel = chatModel;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        // Inflating against mLlControlHeight without attaching gives the root that container's
        // layout params without adding it to the container.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_chat_bg_color, mLlControlHeight, false);
        // Binding goes through ChatBgColorDialog_ViewBinding, which fills the fields and the click
        // handlers.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void setUiBeforShow() {
        // Each change updates chatModel at once, so Cancel, which only dismisses, keeps the last
        // color picked.
        colorPickview.setOnColorChangedListenner(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int colorCenter, int colorSelector, float selectorPositionX) {
                chatBg.setBackgroundColor(colorCenter);
                chatModel.chatBgColor = colorCenter;
            }
        });
    }

    @OnClick(R.id.cancel_btn)
    public void onCancelBtnClicked() {
        dismiss();
    }

    @OnClick(R.id.done_btn)
    public void onDoneBtnClicked() {
        dismiss();

        // setBackgroundColor in the listener gives the preview a ColorDrawable, and this cast
        // relies on that.
        ColorDrawable colorDrawable = (ColorDrawable) chatBg.getBackground();
        chatModel.chatBgColor = colorDrawable.getColor();

        EventBus.getDefault().post(new ChatBgSelectEvent(ChatBgSelectEvent.ColorType));
    }

}
