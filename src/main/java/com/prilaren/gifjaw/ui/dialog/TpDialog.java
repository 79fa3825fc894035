/*
 * A message dialog at 85% of screen width with either one or two buttons, configured through
 * chained setters before show. setTpMessage, setTpListeners and setTpBtnNum only store values;
 * setUiBeforShow, which BaseDialog runs before showing, reads them to choose the button layout,
 * set the text and wire the buttons. Each button first calls its stored listener, if one is set,
 * and then closes the dialog.
 */
package com.prilaren.gifjaw.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.prilaren.gifjaw.R;

public class TpDialog extends BaseDialog<TpDialog> {

    TextView dialogTpContent;
    String message;
    View.OnClickListener doneListener;
    View.OnClickListener cancelListener;
    /**
     * 2 selects the two-button layout; any other value, such as 1 or 0, selects the one-button
     * layout.
     */
    int btnNum=2;

    public TpDialog(Context mContext) {
        super(mContext);
    }

    public TpDialog setTpMessage(String message){
        this.message=message;
        return this;
    }

    /**
     * One listener sets only done; two set done then cancel; zero, three or more leave both as
     * they were.
     */
    public TpDialog setTpListeners(View.OnClickListener ... listeners){
        if (listeners.length==1) {
            doneListener=listeners[0];
        }else if (listeners.length==2){
            doneListener=listeners[0];
            cancelListener=listeners[1];
        }
        return this;
    }

    public TpDialog setTpBtnNum(int num){
        this.btnNum=num;
        return this;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        return LayoutInflater.from(mContext).inflate(R.layout.dialog_tp, mLlControlHeight, false);
    }

    @Override
    public void setUiBeforShow() {
        if (btnNum==2){
            mOnCreateView.findViewById(R.id.two_btn_layout).setVisibility(View.VISIBLE);
            mOnCreateView.findViewById(R.id.one_btn_layout).setVisibility(View.GONE);
        }else {
            mOnCreateView.findViewById(R.id.two_btn_layout).setVisibility(View.GONE);
            mOnCreateView.findViewById(R.id.one_btn_layout).setVisibility(View.VISIBLE);
        }

        dialogTpContent = (TextView) mOnCreateView.findViewById(R.id.dialog_tp_content);
        dialogTpContent.setText(message);

        // Listeners go on both done buttons whichever layout is visible, and both run the same
        // done listener.
        mOnCreateView.findViewById(R.id.dialog_tp_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doneListener !=null){
                    doneListener.onClick(v);
                }
                dismiss();
            }
        });

        mOnCreateView.findViewById(R.id.dialog_tp_done_single).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doneListener !=null){
                    doneListener.onClick(v);
                }
                dismiss();
            }
        });

        mOnCreateView.findViewById(R.id.dialog_tp_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener !=null){
                    cancelListener.onClick(v);
                }
                // Cancel closes through superDismiss, while the done buttons use dismiss.
                superDismiss();
            }
        });

    }



}
