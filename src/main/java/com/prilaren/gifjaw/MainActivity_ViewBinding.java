/*
 * Finds MainActivity's title field and the two background selectors under a root view, stores them
 * in the activity, and connects the setting and start buttons to onSettingClick and
 * onStartClicked.
 */
package com.prilaren.gifjaw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's views and click handlers for ButterKnife.bind. unbind reverses every
 * assignment.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Keeps the setting button so unbind can clear its listener; the next field does the same for
   * the start button.
   */
  private View view2131296312;

  private View view2131296282;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw IllegalStateException when a view is missing or not of the given type.
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.title_edit, "field 'titleEdit'", EditText.class);
    target.chatBgColorSelect = Utils.findRequiredViewAsType(source, R.id.chat_bg_color_select, "field 'chatBgColorSelect'", ViewGroup.class);
    target.chatBgPicSelect = Utils.findRequiredViewAsType(source, R.id.chat_bg_pic_select, "field 'chatBgPicSelect'", ViewGroup.class);
    // Only the click handler is bound here, so the view lives in the binding's own field rather
    // than the activity.
    view = Utils.findRequiredView(source, R.id.setting, "method 'onSettingClick'");
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "method 'onStartClicked'");
    view2131296282 = view;
    // Debouncing means a double tap on start calls onStartClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleEdit = null;
    target.chatBgColorSelect = null;
    target.chatBgPicSelect = null;

    // The listeners hold the activity, so they are removed before the references are dropped.
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296282.setOnClickListener(null);
    view2131296282 = null;
  }
}
