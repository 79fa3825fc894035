/*
 * Dialog for editing one chat user's bubble and text colors. The preview starts from the
 * UserModel, and a segment control picks which of the two colors the picker changes. Only Done
 * copies the preview colors back into the model; Cancel leaves it untouched.
 */
package com.prilaren.gifjaw.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.prilaren.commonui.manager.PISegmentManager;
import com.prilaren.commonui.mask.BubbleFrameLayout;
import com.prilaren.gifjaw.R;
import com.prilaren.gifjaw.data.model.other.UserModel;
import com.prilaren.gifjaw.ui.view.ColorPickerView;

public class ChatItemColorDialog extends BaseDialog<ChatItemColorDialog> {

    @BindView(R.id.segment)
    ViewGroup segmentView;
    @BindView(R.id.bubble_layout)
    BubbleFrameLayout bubbleLayout;
    @BindView(R.id.color_pickview)
    ColorPickerView colorPickview;
    @BindView(R.id.word_view)
    TextView wordView;

    UserModel model;
    PISegmentManager segmentManager;

    public ChatItemColorDialog(Context c, UserModel userModel) {
        super(c);

        model = userModel;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_chat_item_color, mLlControlHeight, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void setUiBeforShow() {

        // The preview is seeded from the model, so on Done an unchanged color is written back as
        // it was.
        bubbleLayout.setBubbleContentColor(model.bubbleColor);
        wordView.setTextColor(model.textColor);

        // Segment index 0 targets the bubble and any other index targets the text. The current
        // index is read on every color change rather than tracked in this listener.
        segmentManager = new PISegmentManager(segmentView, new PISegmentManager.SegmentListener() {
            @Override
            public void onClick(View view, int index) {

            }
        });

        colorPickview.setOnColorChangedListenner(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int colorCenter, int colorSelector, float selectorPositionX) {

                // For example, with the second segment selected, moving the picker recolors only
                // wordView and the bubble keeps its color.
                if(segmentManager.getCurIndex() == 0){
                    bubbleLayout.setBubbleContentColor(colorCenter);
                }
                else wordView.setTextColor(colorCenter);

            }
        });

    }

    @OnClick(R.id.cancel_btn)
    public void onCancelBtnClicked() {
        dismiss();
    }

    @OnClick(R.id.done_btn)
    public void onDoneBtnClicked() {

        // Colors are read back from the preview views, so the model gets whatever both show,
        // including any starting color that was never changed.
        model.bubbleColor = bubbleLayout.getBubbleContentColor();
        model.textColor = wordView.getCurrentTextColor();

        dismiss();
    }

}
