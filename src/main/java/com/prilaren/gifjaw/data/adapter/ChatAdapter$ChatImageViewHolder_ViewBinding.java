/*
 * Connects the four view fields of a chat image row holder to views found by id in the row, and
 * clears them again on unbind. Each lookup throws if its view is absent or has another type, and
 * the quoted field name appears in that error message.
 */
package com.prilaren.gifjaw.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilaren.commonui.mask.BubbleFrameLayout;
import com.prilaren.gifjaw.R;

public class ChatAdapter$ChatImageViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.ChatImageViewHolder target;

  @UiThread
  public ChatAdapter$ChatImageViewHolder_ViewBinding(ChatAdapter.ChatImageViewHolder target,
      View source) {
    this.target = target;

    target.cellProfile = Utils.findRequiredViewAsType(source, R.id.cell_profile, "field 'cellProfile'", ImageView.class);
    target.cellName = Utils.findRequiredViewAsType(source, R.id.cell_name, "field 'cellName'", TextView.class);
    target.bubbleLayout = Utils.findRequiredViewAsType(source, R.id.bubble_layout, "field 'bubbleLayout'", BubbleFrameLayout.class);
    target.bubbleImage = Utils.findRequiredViewAsType(source, R.id.bubble_image, "field 'bubbleImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.ChatImageViewHolder target = this.target;
    // Unbinding is allowed once; target is nulled first, so a second call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cellProfile = null;
    target.cellName = null;
    target.bubbleLayout = null;
    target.bubbleImage = null;
  }
}
