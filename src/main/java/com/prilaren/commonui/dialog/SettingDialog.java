/*
 * Dialog with a feedback row: tapping it opens AliBCManager's feedback page, and when the UI is
 * set up before showing the unread count is requested. The count view is found before the request
 * so the callback can fill it in.
 */
package com.prilaren.commonui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.prilaren.commonui.R;
import com.prilaren.setting.alibaichuan.AliBCManager;
import com.prilaren.setting.alibaichuan.AliWxCallback;

/**
 * The app's settings: one Feedback row that opens the feedback page and shows the unread count.
 */
public class SettingDialog extends BaseDialog<SettingDialog> {

    TextView unreadView;

    public SettingDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // The width is a fraction of the screen width: 0.85 on a 1080-pixel screen gives about 918
        // pixels.
        widthScale(0.85f);
        // attachToRoot is false: the base dialog adds the returned view itself, and the parent
        // only supplies layout params.
        return LayoutInflater.from(mContext).inflate(R.layout.cu_dialog_setting, mLlControlHeight, false);
    }

    @Override
    public void setUiBeforShow() {
        unreadView = (TextView) mOnCreateView.findViewById(R.id.setting_feedback_unread);
        mOnCreateView.findViewById(R.id.setting_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AliBCManager.instance.showBCFeedback(mContext);
            }
        });

        // The count shows only when the feedback service answered.
        AliBCManager.instance.getUnreadMsgCount(mContext, new AliWxCallback() {
            @Override
            public void unreadCallback(boolean success, int count) {
                unreadView.setVisibility(success ? View.VISIBLE : View.GONE);
                // The text is set even when the view is hidden, so it holds the last reported
                // count.
                unreadView.setText(String.valueOf(count));
            }
        });
    }
}
