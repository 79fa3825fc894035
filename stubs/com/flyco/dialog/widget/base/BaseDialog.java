/*
 * Stand-in for FlycoDialog's BaseDialog (not served by any registry): a small working
 * replacement written from this app's callers. It puts onCreateView()'s view into its container
 * and calls setUiBeforShow() each time the dialog is shown.
 */
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected Context mContext;
    /** The container that subclasses inflate their view into. */
    protected LinearLayout mLlControlHeight;
    /** The view that onCreateView() returned. */
    protected View mOnCreateView;

    private float mWidthScale = 1f;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    /**
     * The dialog's width as this share of the screen's.
     */
    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLlControlHeight = new LinearLayout(mContext);
        mOnCreateView = onCreateView();
        mLlControlHeight.addView(mOnCreateView);
        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * mWidthScale);
        setContentView(mLlControlHeight);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
    }

    public void superDismiss() {
        super.dismiss();
    }
}
