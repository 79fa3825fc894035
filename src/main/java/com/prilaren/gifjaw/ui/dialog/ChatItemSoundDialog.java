/*
 * Shows a list of sound entries in a dialog at 85% of screen width and records the tapped sound's
 * path on the UserModel passed in. BaseDialog calls onCreateView first, which inflates and binds
 * the views, and then setUiBeforShow, which builds the segment manager and the list, so the bound
 * views exist before the second step uses them. The choice is written to the model at tap time, so
 * the done and cancel buttons only close the dialog.
 */
package com.prilaren.gifjaw.ui.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.prilaren.common.adapter.recycleview.RecyclerItemClickLitener;
import com.prilaren.commonui.manager.PISegmentManager;
import com.prilaren.gifjaw.R;
import com.prilaren.gifjaw.data.DataInstance;
import com.prilaren.gifjaw.data.adapter.SoundAdapter;
import com.prilaren.gifjaw.data.model.other.SoundModel;
import com.prilaren.gifjaw.data.model.other.UserModel;

import java.util.List;

public class ChatItemSoundDialog extends BaseDialog<ChatItemSoundDialog> {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.segment)
    ViewGroup segmentView;

    PISegmentManager segmentManager;

    /**
     * Shared with the caller; sendPath is changed directly on this object.
     */
    UserModel model;


    public ChatItemSoundDialog(Context context, UserModel model) {
        super(context);
        this.model = model;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_chat_item_sound, mLlControlHeight, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setUiBeforShow() {

        segmentManager = new PISegmentManager(segmentView, new PISegmentManager.SegmentListener() {
            @Override
            public void onClick(View v, int segment) {

            }
        });

        List<SoundModel> soundModels = DataInstance.instance.getSoundModels();
        SoundAdapter adapter = new SoundAdapter(soundModels);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new RecyclerItemClickLitener<SoundModel>() {
            @Override
            public void OnItemClick(View v, int positon, SoundModel data) {
                // Single selection: the flag is cleared on every item from adapter.getDatas(),
                // then set on the tapped item, and notifyDataSetChanged redraws all rows; with
                // three sounds and a tap on the second, only the second ends selected and sendPath
                // holds its path.
                model.sendPath = data.getPath();
                for (SoundModel soundModel : adapter.getDatas()) {
                    soundModel.selected=false;
                }
                data.selected=true;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void OnItemLongClick(View view, int position, SoundModel data) {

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
    }

}
