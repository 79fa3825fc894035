package com.prilaren.gifjaw.ui.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilaren.commonui.mask.BubbleFrameLayout;
import com.prilaren.gifjaw.R;

public class InputViewHolder_ViewBinding implements Unbinder {
    private InputViewHolder target;

    private View view2131558514;
    private View view2131558516;
    private View view2131558518;
    private View view2131558519;
    private View view2131558520;

    @UiThread
    public InputViewHolder_ViewBinding(final InputViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.input_send, "field 'sendBtn' and method 'onSend'");
        target.sendBtn = Utils.castView(view, R.id.input_send, "field 'sendBtn'", BubbleFrameLayout.class);
        view2131558514 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSend();
            }
        });
        view = Utils.findRequiredView(source, R.id.input_back, "field 'backBtn' and method 'onBack'");
        target.backBtn = Utils.castView(view, R.id.input_back, "field 'backBtn'", BubbleFrameLayout.class);
        view2131558516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        target.left3Menu = Utils.findRequiredViewAsType(source, R.id.input_left3_menu, "field 'left3Menu'", ViewGroup.class);
        target.inputText = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.input_pic, "method 'onPic'");
        view2131558518 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPic();
            }
        });
        view = Utils.findRequiredView(source, R.id.input_reset, "method 'onReset'");
        view2131558519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReset();
            }
        });
        view = Utils.findRequiredView(source, R.id.input_done, "method 'onDone'");
        view2131558520 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDone();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InputViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sendBtn = null;
        target.backBtn = null;
        target.left3Menu = null;
        target.inputText = null;

        view2131558514.setOnClickListener(null);
        view2131558514 = null;
        view2131558516.setOnClickListener(null);
        view2131558516 = null;
        view2131558518.setOnClickListener(null);
        view2131558518 = null;
        view2131558519.setOnClickListener(null);
        view2131558519 = null;
        view2131558520.setOnClickListener(null);
        view2131558520 = null;
    }
}
