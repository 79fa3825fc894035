/*
 * Connects ChatItemColorDialog to its layout: four required views are looked up and stored in the
 * dialog's fields, and the cancel and done buttons get click listeners that call the dialog's
 * handlers. The binding keeps the dialog and both buttons so that unbind can null those fields and
 * detach the listeners, and unbind works only once.
 */
package com.prilaren.gifjaw.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilaren.commonui.mask.BubbleFrameLayout;
import com.prilaren.gifjaw.R;
import com.prilaren.gifjaw.ui.view.ColorPickerView;

public class ChatItemColorDialog_ViewBinding implements Unbinder {
  private ChatItemColorDialog target;

  private View view2131558572;

  private View view2131558573;

  @UiThread
  public ChatItemColorDialog_ViewBinding(ChatItemColorDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatItemColorDialog_ViewBinding(final ChatItemColorDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error quoting the description string when the id is
    // missing or the view has another type, so a layout change shows up here at bind time.
    target.colorPickview = Utils.findRequiredViewAsType(source, R.id.color_pickview, "field 'colorPickview'", ColorPickerView.class);
    target.bubbleLayout = Utils.findRequiredViewAsType(source, R.id.bubble_layout, "field 'bubbleLayout'", BubbleFrameLayout.class);
    target.wordView = Utils.findRequiredViewAsType(source, R.id.word_view, "field 'wordView'", TextView.class);
    target.segmentView = Utils.findRequiredViewAsType(source, R.id.segment, "field 'segmentView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancelBtnClicked'");
    view2131558572 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // handled, so a fast double tap reaches the handler once.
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
    ChatItemColorDialog target = this.target;
    // target is nulled just below, so a second unbind call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorPickview = null;
    target.bubbleLayout = null;
    target.wordView = null;
    target.segmentView = null;

    view2131558572.setOnClickListener(null);
    view2131558572 = null;
    view2131558573.setOnClickListener(null);
    view2131558573 = null;
  }
}
