/*
 * Plays the video whose URI comes from DataInstance, with a play/pause button, a seek bar kept
 * current by a self-reposting Handler task, and a mask overlay that fades out after taps. Playback
 * is set up lazily on the first play click, which sets the URI and listeners and marks videoView's
 * tag. Later clicks pause, resume or restart. The playCompleted flag is shared by the refresh
 * task, the click handler and onCompletion: completion stops the refresh loop, and a restart posts
 * it again. Back, save, share and home buttons delete the saved video, confirm a save, share the
 * video, or reset it and open MainActivity.
 */
package com.prilaren.gifjaw;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilaren.common.component.ActivityUtil;
import com.prilaren.common.res.ToastUtil;
import com.prilaren.common.share.ShareBuilder;
import com.prilaren.gifjaw.assist.GAManager;
import com.prilaren.gifjaw.data.DataInstance;
import com.prilaren.gifjaw.ui.dialog.TpDialog;

public class VideoActivity extends Activity implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnSeekCompleteListener {
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.video_play)
    ImageView videoPlay;
    @BindView(R.id.video_thumbnail)
    ImageView videoThumbnail;
    @BindView(R.id.video_progress)
    SeekBar seekBar;
    @BindView(R.id.mask_view)
    View maskView;

    /**
     * Playback position in milliseconds, captured on pause and passed to seekTo on resume.
     */
    int pausePosition;
    /**
     * Set by onCompletion and cleared on restart; while true, the refresh task stops reposting
     * itself.
     */
    boolean playCompleted;

    private Handler handler = new Handler();
    // Refreshes the seek bar every 200 ms until playback completes
    private Runnable refreshProgress = new Runnable() {
        int currentPosition;
        int duration;
        int buffer;

        @Override
        public void run() {
            // The values are cached in the task's own fields and overwritten on each 200 ms tick.
            currentPosition = videoView.getCurrentPosition();
            duration = videoView.getDuration();
            // The max is reset on every tick so the bar's range follows the duration once the
            // player knows it.
            seekBar.setMax(duration);
            if (!playCompleted) {
                seekBar.setProgress(currentPosition);
                // The buffered share is turned into milliseconds on the same scale as the
                // progress, e.g. duration 10000 and 40 percent give 400000 / 100f = 4000.
                buffer = (int) (duration * videoView.getBufferPercentage() / 100f);
                seekBar.setSecondaryProgress(buffer);

                // Reschedules itself. The loop ends only when playCompleted is true or when the
                // handler's callbacks are removed.
                handler.postDelayed(VideoActivity.this.refreshProgress, 200);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        GAManager.sendEvent(GAManager.GAKey_Finish);
        super.onCreate(savedInstanceState);
        ActivityUtil.fullScreenActivity(this);
        setContentView(R.layout.dialog_chat_done);
        ButterKnife.bind(this);

        // Both progress values start at zero before any playback exists.
        setUiBeforShow();
    }

    public void setUiBeforShow() {
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Each touch-down flashes the mask: alpha is set to 1 at once, then the fade animation
        // takes it back to 0.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.e(getClass().getSimpleName(), "onTouchEvent");
            showMaskView();
            dismissMaskView();
        }


        return super.onTouchEvent(event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        videoView.stopPlayback();
    }

    @OnClick(R.id.video_play)
    public void onVideoPlayClicked() {
        // The thumbnail is hidden on the first click and never shown again here.
        videoThumbnail.setVisibility(View.GONE);
        if (videoView.isPlaying()) {
            pausePosition = videoView.getCurrentPosition();
            videoView.pause();
            videoPlay.setSelected(false);
        } else {
            // A non-null tag means the URI and listeners were already set on an earlier click; the
            // tag is set in the else branch.
            if (videoView.getTag() != null) {
                if (playCompleted) {
                    // Completion removed the refresh loop, so the restart rewinds to 0 and posts
                    // the loop again.
                    videoView.seekTo(0);
                    videoView.start();
                    playCompleted = false;
                    handler.post(refreshProgress);
                } else {
                    // refreshProgress is still posting from before the pause, so it is not posted
                    // again here; a second post would run two loops.
                    videoView.seekTo(pausePosition);
                    videoView.start();
                }
            } else {
                new MediaController(this);
                // First play: the URI is read from the shared DataInstance each time this branch
                // runs.
                videoView.setVideoURI(DataInstance.instance.getVideoUri());
                videoView.setOnPreparedListener(this);
                videoView.setOnErrorListener(this);
                videoView.setOnCompletionListener(this);
                videoView.start();
                videoView.requestFocus();
                videoView.setTag(1);
                handler.post(refreshProgress);
            }
            // The selected state marks the button as playing; pause and completion clear it.
            videoPlay.setSelected(true);
        }
        // Every click, pause or play, starts the mask fade.
        dismissMaskView();
    }

    void dismissMaskView() {
        // Alpha stays at 1 for the first 70% of the animation (2100 of 3000 ms), then drops to 0
        // over the last 900 ms.
        Keyframe keyframe1 = Keyframe.ofFloat(0f, 1f);
        Keyframe keyframe2 = Keyframe.ofFloat(0.7f, 1f);
        Keyframe keyframe3 = Keyframe.ofFloat(1f, 0f);
        PropertyValuesHolder keyframeHodler = PropertyValuesHolder.ofKeyframe("alpha", keyframe1, keyframe2, keyframe3);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(maskView, keyframeHodler);
        animator.setDuration(3000);
        // Auto-cancel stops an earlier running alpha animator on maskView, so repeated taps
        // restart the fade instead of stacking animations.
        animator.setAutoCancel(true);
        animator.start();
    }

    void showMaskView() {
        maskView.setAlpha(1f);
    }

    @OnClick(R.id.video_back)
    public void onVideoBackClicked() {
        // The saved video is deleted before the activity leaves.
        DataInstance.instance.videoSaver.delete();
        onBackPressed();

    }

    @OnClick(R.id.video_save)
    public void onVideoSaveClicked() {
        // Shows a one-button confirmation dialog and logs the save event.
        new TpDialog(this)
                .setTpMessage("Saved!")
                .setTpBtnNum(1)
                .show();
        GAManager.sendEvent(GAManager.GAKey_Save);

    }

    @OnClick(R.id.video_share)
    public void onVideoShareClicked() {
        new ShareBuilder(this)
                .buildMimeType("video/*")
                .buildShareUri(DataInstance.instance.getVideoUri())
                .share();
        GAManager.sendEvent(GAManager.GAKey_Share);

    }

    @OnClick(R.id.video_home)
    public void onVideoHomeClicked() {
        // The saver is reset before MainActivity opens; this activity is not finished here.
        DataInstance.instance.videoSaver.resetVideo();
        startActivity(new Intent(this, MainActivity.class));
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            int currentPosition;
            int duration;

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        videoPlay.setSelected(false);
        playCompleted = true;
        // The bar is filled to max because the last polled position can trail the true end.
        seekBar.setProgress(seekBar.getMax());
        // A null token removes every pending runnable on this handler, which ends the refresh
        // loop.
        handler.removeCallbacksAndMessages(null);

        // The mask is shown without a fade, so it stays visible after playback ends.
        showMaskView();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        ToastUtil.instance.show("play error!");
        handler.removeCallbacksAndMessages(null);
        // Returning false reports the error as not handled by this listener.
        return false;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending callbacks are cleared before the handler reference is dropped.
        handler.removeCallbacksAndMessages(null);
        this.handler = null;

    }

}
