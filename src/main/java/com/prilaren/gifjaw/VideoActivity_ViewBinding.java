/*
 * Connects VideoActivity's annotated fields and click methods to the views in its window. The
 * constructor looks up each id as a required view, assigns the fields, and attaches debouncing
 * listeners that forward clicks to the activity's methods. It keeps each clickable view so that
 * unbind can null the activity's fields and detach those listeners. A second unbind throws.
 */
package com.prilaren.gifjaw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the guard against a second unbind.
   */
  private VideoActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View view2131558584;

  private View view2131558585;

  private View view2131558586;

  private View view2131558587;

  private View view2131558588;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // The decor view is used as the search root, so ids anywhere in the window's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    // video_play is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.video_play, "field 'videoPlay' and method 'onVideoPlayClicked'");
    target.videoPlay = Utils.castView(view, R.id.video_play, "field 'videoPlay'", ImageView.class);
    view2131558584 = view;
    // The debouncing listener drops rapid repeat taps, so one double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoPlayClicked();
      }
    });
    target.videoThumbnail = Utils.findRequiredViewAsType(source, R.id.video_thumbnail, "field 'videoThumbnail'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'seekBar'", SeekBar.class);
    // maskView is used as a plain View, so no cast is needed.
    target.maskView = Utils.findRequiredView(source, R.id.mask_view, "field 'maskView'");
    // Back, save, share and home only need listeners; no field is assigned for them.
    view = Utils.findRequiredView(source, R.id.video_back, "method 'onVideoBackClicked'");
    view2131558585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_save, "method 'onVideoSaveClicked'");
    view2131558586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_share, "method 'onVideoShareClicked'");
    view2131558587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_home, "method 'onVideoHomeClicked'");
    view2131558588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoHomeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // Clearing twice is a usage error and is reported with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.videoPlay = null;
    target.videoThumbnail = null;
    target.seekBar = null;
    target.maskView = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    view2131558584.setOnClickListener(null);
    view2131558584 = null;
    view2131558585.setOnClickListener(null);
    view2131558585 = null;
    view2131558586.setOnClickListener(null);
    view2131558586 = null;
    view2131558587.setOnClickListener(null);
    view2131558587 = null;
    view2131558588.setOnClickListener(null);
    view2131558588 = null;
  }
}
