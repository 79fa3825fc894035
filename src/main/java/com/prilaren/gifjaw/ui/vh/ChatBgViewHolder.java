/*
 * Drives one background option tile, either the color option or the picture option depending on
 * the flag given to the constructor. The flag picks the tile's icon and label and which dialog a
 * tap opens; both dialogs and selected share the ChatModel read once from DataInstance in the
 * constructor. selected(true) records this option as the chat's background choice and paints the
 * tile preview from the model.
 */
package com.prilaren.gifjaw.ui.vh;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilaren.gifjaw.R;
import com.prilaren.gifjaw.data.DataInstance;
import com.prilaren.gifjaw.data.model.other.ChatModel;
import com.prilaren.gifjaw.lib.glide.GlideHelper;
import com.prilaren.gifjaw.ui.dialog.ChatBgColorDialog;
import com.prilaren.gifjaw.ui.dialog.ChatBgPicDialog;

public class ChatBgViewHolder {

    public final Context context;
    public final View rootView;
    @BindView(R.id.chat_bg_color_bg)
    FrameLayout chatBgColorBg;
    @BindView(R.id.chat_bg_pic_bg)
    ImageView chatBgPicBg;
    @BindView(R.id.chat_bg_color_tip)
    ImageView chatBgColorTip;
    @BindView(R.id.chat_bg_color_select_tip)
    ImageView chatBgColorSelectTip;
    @BindView(R.id.chat_bg_color_text)
    TextView chatBgColorText;

    ChatModel chatModel;
    /**
     * true for the color tile, false for the picture tile; fixed for the holder's life.
     */
    boolean color;

    public ChatBgViewHolder(View view, final boolean color) {
        rootView = view;
        context = view.getContext();
        chatModel = DataInstance.instance.getChatModel();
        this.color = color;
        ButterKnife.bind(this, view);

        if (!color) {
            chatBgColorTip.setImageResource(R.drawable.home_background_picture);
            chatBgColorText.setText("Picture");
        } else {
            chatBgColorTip.setImageResource(R.drawable.home_background_color);
            chatBgColorText.setText("Color");
        }

        // The listener goes on the whole item view, so a tap anywhere on the tile opens the
        // dialog.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (color) {
                    new ChatBgColorDialog(context, chatModel).show();
                } else {
                    new ChatBgPicDialog(context, chatModel).show();
                }
            }
        });
    }

    public void selected(boolean selected) {
        if (selected) {
            chatBgColorSelectTip.setVisibility(View.VISIBLE);
            chatBgColorTip.setVisibility(View.GONE);
            // Selecting the picture tile, for instance, sets BgSelectIndexPic and loads chatBgPic
            // into chatBgPicBg, while the color tile sets BgSelectIndexColor and paints
            // chatBgColor onto its frame.
            if (color) {
                chatModel.bgSelectIndex = ChatModel.ChatBgSelectIndex.BgSelectIndexColor;
                chatBgColorBg.setBackgroundColor(chatModel.chatBgColor);
            } else {
                chatModel.bgSelectIndex = ChatModel.ChatBgSelectIndex.BgSelectIndexPic;
                GlideHelper.loadImage(chatModel.chatBgPic, chatBgPicBg, null);
            }
        } else {
            // Deselecting only hides the select tip; chatBgColorTip's visibility is not changed
            // here.
            chatBgColorSelectTip.setVisibility(View.GONE);
        }
    }
}
