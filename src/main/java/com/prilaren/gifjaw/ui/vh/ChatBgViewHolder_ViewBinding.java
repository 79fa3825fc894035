/*
 * Connects ChatBgViewHolder to its tile view: five required views are looked up and stored in the
 * holder's fields, and unbind nulls them again. No click listeners are bound here; the holder sets
 * its own listener on the root view, which unbind does not touch.
 */
package com.prilaren.gifjaw.ui.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilaren.gifjaw.R;

public class ChatBgViewHolder_ViewBinding implements Unbinder {
  private ChatBgViewHolder target;

  @UiThread
  public ChatBgViewHolder_ViewBinding(ChatBgViewHolder target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here with an error quoting the field description.
    target.chatBgColorBg = Utils.findRequiredViewAsType(source, R.id.chat_bg_color_bg, "field 'chatBgColorBg'", FrameLayout.class);
    target.chatBgPicBg = Utils.findRequiredViewAsType(source, R.id.chat_bg_pic_bg, "field 'chatBgPicBg'", ImageView.class);
    target.chatBgColorTip = Utils.findRequiredViewAsType(source, R.id.chat_bg_color_tip, "field 'chatBgColorTip'", ImageView.class);
    target.chatBgColorSelectTip = Utils.findRequiredViewAsType(source, R.id.chat_bg_color_select_tip, "field 'chatBgColorSelectTip'", ImageView.class);
    target.chatBgColorText = Utils.findRequiredViewAsType(source, R.id.chat_bg_color_text, "field 'chatBgColorText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatBgViewHolder target = this.target;
    // Unbind is single use: target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatBgColorBg = null;
    target.chatBgPicBg = null;
    target.chatBgColorTip = null;
    target.chatBgColorSelectTip = null;
    target.chatBgColorText = null;
  }
}
