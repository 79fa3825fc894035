/*
 * Finds ChatActivity's views under a root view, stores them in the activity's fields and connects
 * the back and right-menu buttons to onBack and onRightMenu.
 */
package com.prilaren.gifjaw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ChatActivity's views and click handlers for ButterKnife.bind. unbind reverses every
 * assignment.
 */
public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Holds the nav_back view so unbind can remove its click listener.
   */
  private View view2131296288;

  private View view2131296292;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // The decor view as root makes the whole window searchable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing or the view has
    // another type, so a layout change fails at bind time.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", RelativeLayout.class);
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", TextView.class);
    // Found and cast in two steps because the same view is also kept for its click listener.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onBack'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    view2131296288 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its posted
    // reset, so a quick double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.navCurrentUser = Utils.findRequiredViewAsType(source, R.id.nav_current_user, "field 'navCurrentUser'", ImageView.class);
    target.navSideUser = Utils.findRequiredViewAsType(source, R.id.nav_side_user, "field 'navSideUser'", ImageView.class);
    target.chatBg = Utils.findRequiredViewAsType(source, R.id.chat_bg, "field 'chatBg'", ImageView.class);
    // The right menu has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.nav_right_menu, "method 'onRightMenu'");
    view2131296292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightMenu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.inputLayout = null;
    target.navTitle = null;
    target.navBack = null;
    target.navCurrentUser = null;
    target.navSideUser = null;
    target.chatBg = null;

    // Removing the listeners drops the views' references to the activity through the handlers.
    view2131296288.setOnClickListener(null);
    view2131296288 = null;
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
  }
}
