/*
 * Connects ChatItemSoundDialog to its layout: the recycler view and the segment container are
 * stored in the dialog's fields, and the cancel and done buttons get debounced click listeners
 * calling onCancelBtnClicked and onDoneBtnClicked. The two button views are kept so unbind can
 * detach their listeners after nulling the dialog's fields.
 */
package com.prilaren.gifjaw.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilaren.gifjaw.R;

public class ChatItemSoundDialog_ViewBinding implements Unbinder {
  private ChatItemSoundDialog target;

  private View view2131558572;

  private View view2131558573;

  @UiThread
  public ChatItemSoundDialog_ViewBinding(ChatItemSoundDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must be in
    // place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatItemSoundDialog_ViewBinding(final ChatItemSoundDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.segmentView = Utils.findRequiredViewAsType(source, R.id.segment, "field 'segmentView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancelBtnClicked'");
    view2131558572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_btn, "method 'onDoneBtnClicked'");
    view2131558573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatItemSoundDialog target = this.target;
    // Unbind is single use: target is set to null next, and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.segmentView = null;

    // Detaching the listeners drops the references to the dialog that the button views would
    // otherwise keep.
    view2131558572.setOnClickListener(null);
    view2131558572 = null;
    view2131558573.setOnClickListener(null);
    view2131558573 = null;
  }
}
