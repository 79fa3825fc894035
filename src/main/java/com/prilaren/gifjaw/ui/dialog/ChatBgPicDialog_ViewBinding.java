/*
 * Wires ChatBgPicDialog to its two preview views and to four click targets: cancel, done, camera
 * and album. Each target is routed to the matching dialog handler. unbind clears the fields and
 * detaches every listener.
 */
package com.prilaren.gifjaw.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilaren.gifjaw.R;

public class ChatBgPicDialog_ViewBinding implements Unbinder {

    private ChatBgPicDialog target;

    private View view2131558572;
    private View view2131558573;
    private View view2131558576;
    private View view2131558578;

    @UiThread
    public ChatBgPicDialog_ViewBinding(ChatBgPicDialog target) {
        // Falls back to searching the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatBgPicDialog_ViewBinding(final ChatBgPicDialog target, View source) {
        this.target = target;

        View view;
        // Both lookups throw if the view is absent or of another type, so the layout must contain
        // chat_bg and chat_bg_pic.
        target.chatBg = Utils.findRequiredViewAsType(source, R.id.chat_bg, "field 'chatBg'", ViewGroup.class);

        target.chatBgPic = Utils.findRequiredViewAsType(source, R.id.chat_bg_pic, "field 'chatBgPic'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancelBtnClicked'");
        // Kept so that unbind can detach the listener later.
        view2131558572 = view;
        // Debounced so that a repeated tap arriving while the first is still being handled is
        // ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelBtnClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.done_btn, "method 'onDoneBtnClicked'");
        view2131558573 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDoneBtnClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.chat_pic_camera_layout, "method 'onChatPicCameraLayoutClicked'");
        view2131558576 = view;
        // Camera and album clicks use the same debouncing as the buttons above.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChatPicCameraLayoutClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.chat_pic_album_layout, "method 'onChatPicAlbumLayoutClicked'");
        view2131558578 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChatPicAlbumLayoutClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatBgPicDialog target = this.target;
        // A cleared target means unbind already ran, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping the target and view fields means this binding no longer holds the dialog or its
        // views.
        this.target = null;
        target.chatBg = null;
        target.chatBgPic = null;

        // Each stored view loses its click listener, so taps after unbind no longer reach the
        // dialog.
        view2131558572.setOnClickListener(null);
        view2131558572 = null;

        view2131558573.setOnClickListener(null);
        view2131558573 = null;

        view2131558576.setOnClickListener(null);
        view2131558576 = null;

        view2131558578.setOnClickListener(null);
        view2131558578 = null;
    }

}
