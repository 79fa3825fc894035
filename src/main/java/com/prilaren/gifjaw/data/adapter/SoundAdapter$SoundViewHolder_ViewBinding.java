/*
 * Connects the name, selection marker and play icon fields of a sound row holder to views found by
 * id. It throws if a view is missing or has another type, and unbind clears the fields again.
 */
package com.prilaren.gifjaw.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilaren.gifjaw.R;

public class SoundAdapter$SoundViewHolder_ViewBinding implements Unbinder {
  private SoundAdapter.SoundViewHolder target;

  @UiThread
  public SoundAdapter$SoundViewHolder_ViewBinding(SoundAdapter.SoundViewHolder target,
      View source) {
    this.target = target;

    target.cellName = Utils.findRequiredViewAsType(source, R.id.cell_name, "field 'cellName'", TextView.class);
    target.cellSelected = Utils.findRequiredViewAsType(source, R.id.cell_selected, "field 'cellSelected'", ImageView.class);
    target.cellPlay = Utils.findRequiredViewAsType(source, R.id.cell_play, "field 'cellPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundAdapter.SoundViewHolder target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cellName = null;
    target.cellSelected = null;
    target.cellPlay = null;
  }
}
