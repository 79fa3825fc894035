/*
 * Wires ChatBgColorDialog to its views. The constructor looks up the picker and the preview and
 * routes the cancel and done buttons to the dialog's handlers. unbind undoes all of it.
 */
package com.prilaren.gifjaw.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilaren.gifjaw.R;
import com.prilaren.gifjaw.ui.view.ColorPickerView;

public class ChatBgColorDialog_ViewBinding implements Unbinder {

    private ChatBgColorDialog target;

    private View view2131558572;
    private View view2131558573;

    @UiThread
    public ChatBgColorDialog_ViewBinding(ChatBgColorDialog target) {
        // Without a source view, the dialog window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatBgColorDialog_ViewBinding(final ChatBgColorDialog target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing from the layout or the view has a
        // different type.
        target.colorPickview = Utils.findRequiredViewAsType(source, R.id.color_pickview, "field 'colorPickview'", ColorPickerView.class);
        target.chatBg = Utils.findRequiredViewAsType(source, R.id.chat_bg, "field 'chatBg'", ViewGroup.class);

        view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancelBtnClicked'");
        // The button is kept so that unbind can remove its listener.
        view2131558572 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatBgColorDialog target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.colorPickview = null;
        target.chatBg = null;

        view2131558572.setOnClickListener(null);
        view2131558572 = null;

        view2131558573.setOnClickListener(null);
        view2131558573 = null;
    }

}
