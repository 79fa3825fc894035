/*
 * Connects CharacterViewHolder to its item view: the profile image and the name field are stored
 * in the holder's fields, and the profile, color and sound views get debounced click listeners
 * calling the holder's handlers. The three clicked views are kept so unbind can detach their
 * listeners; unbind also nulls the holder's fields and can be called only once.
 */
package com.prilaren.gifjaw.ui.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilaren.gifjaw.R;

public class CharacterViewHolder_ViewBinding implements Unbinder {
  private CharacterViewHolder target;

  private View view2131558543;

  private View view2131558544;

  private View view2131558546;

  /**
   * Only the two-argument form exists; the caller supplies the item view to search.
   */
  @UiThread
  public CharacterViewHolder_ViewBinding(final CharacterViewHolder target, View source) {
    this.target = target;

    View view;
    // character_profile is both a field and a click target, so it is looked up once as a plain
    // view and then cast, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.character_profile, "field 'characterProfile' and method 'onCharacterProfileClicked'");
    target.characterProfile = Utils.castView(view, R.id.character_profile, "field 'characterProfile'", ImageView.class);
    view2131558543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCharacterProfileClicked();
      }
    });
    target.characterEdit = Utils.findRequiredViewAsType(source, R.id.character_edit, "field 'characterEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.character_color, "method 'onCharacterColorClicked'");
    view2131558544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCharacterColorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.character_sound, "method 'onCharacterSoundClicked'");
    view2131558546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCharacterSoundClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CharacterViewHolder target = this.target;
    // target is nulled right after, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.characterProfile = null;
    target.characterEdit = null;

    view2131558543.setOnClickListener(null);
    view2131558543 = null;
    view2131558544.setOnClickListener(null);
    view2131558544 = null;
    view2131558546.setOnClickListener(null);
    view2131558546 = null;
  }
}
