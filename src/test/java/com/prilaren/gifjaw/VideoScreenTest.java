/*
 * Drives VideoActivity under Robolectric. open() copies a real mp4 from the test resources into
 * the app's Movies folder and adds it to the shared VideoSaver before building the activity, so
 * the screen opens on that clip. Tests check playback through ShadowVideoView, then the back,
 * save, share and home buttons. They also check VideoSaver's merge of several clips, including a
 * merge that meets a file that doesn't exist.
 */
package com.prilaren.gifjaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.prilaren.common.res.SdUtil;
import com.prilaren.commonui.loading.LoadingHelper;
import com.prilaren.gifjaw.data.DataInstance;
import com.prilaren.gifjaw.data.VideoSaver;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The finished video's jobs: play, leave, save, share, home; and the merge of the clips.
 */
public class VideoScreenTest extends AppTestCase {

    /**
     * The same VideoSaver the activity reaches through DataInstance, so clips added here are the
     * ones the screen plays, merges and deletes.
     */
    VideoSaver videoSaver = DataInstance.instance.videoSaver;
    VideoActivity video;
    File clip;

    @Before
    public void open() throws Exception {
        clip = copyClip("clip1.mp4");
        videoSaver.addVideo(clip.getPath());
        // The clip is registered before the activity is built, so the screen finds it when it
        // comes up.
        video = Robolectric.buildActivity(VideoActivity.class).setup().get();
    }

    static File copyClip(String name) throws Exception {
        // The name is appended directly to the sub-path, so that path must end in a separator.
        // Files.copy throws if the target file already exists.
        File file = new File(SdUtil.instance.getAppSubPath(Environment.DIRECTORY_MOVIES) + name);
        Files.copy(VideoScreenTest.class.getResourceAsStream("/clips/" + name), file.toPath());
        return file;
    }

    static double seconds(Track track) {
        // Duration counts timescale units. For example, 270000 units at a timescale of 90000 gives
        // 3.0 seconds.
        return (double) track.getDuration() / track.getTrackMetaData().getTimescale();
    }

    @Test
    public void videoPlaysPausesResumesAndReplays() {
        View play = video.findViewById(R.id.video_play);
        VideoView videoView = video.findViewById(R.id.video_view);
        ShadowVideoView player = shadowOf(videoView);
        tap(play);
        assertEquals(Uri.fromFile(clip).toString(), player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertTrue(play.isSelected());
        // The first tap loads the clip's file URI, starts playback, selects the button and hides
        // the thumbnail. Later taps toggle between pause and start.
        assertEquals(View.GONE, video.findViewById(R.id.video_thumbnail).getVisibility());

        tap(play);
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        assertFalse(play.isSelected());
        tap(play);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        // Pausing first stands in for the player stopping at the end, before the completion
        // listener fires.
        videoView.pause(); // the player stops at the end
        player.getOnCompletionListener().onCompletion(null);
        SeekBar progress = video.findViewById(R.id.video_progress);
        // Completion pins the progress bar at its max and deselects play. The next tap seeks back
        // to 0 and plays again.
        assertEquals(progress.getMax(), progress.getProgress());
        assertFalse(play.isSelected());
        tap(play);
        assertEquals(0, videoView.getCurrentPosition());
        assertTrue(play.isSelected());

        View mask = video.findViewById(R.id.mask_view);
        mask.setAlpha(0f);
        // A touch shows the control mask at full alpha. After 3.1 s of main-looper time it has
        // faded to 0.
        video.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(1f, mask.getAlpha(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(0f, mask.getAlpha(), 0f);
    }

    @Test
    public void backDiscardsTheVideo() {
        tap(video.findViewById(R.id.video_back));
        // Back deletes the clip file, clears the saver's path and finishes the screen.
        assertFalse(clip.exists());
        assertEquals("", videoSaver.getVideoPath());
        assertTrue(video.isFinishing());
    }

    @Test
    public void saveConfirms() {
        tap(video.findViewById(R.id.video_save));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Saved!", ((TextView) dialog.findViewById(R.id.dialog_tp_content)).getText().toString());
        // Save shows a one-button "Saved!" dialog, logs GAKey_Save and keeps the file.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.one_btn_layout).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.two_btn_layout).getVisibility());
        assertTrue(ShadowLog.getLogsForTag("GaManager").toString().contains("GAKey_Save"));
        assertTrue(clip.exists());
    }

    @Test
    public void shareOffersTheVideo() {
        tap(video.findViewById(R.id.video_share));
        Intent chooser = shadowOf(video).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertEquals(Uri.fromFile(clip), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void homeStartsOver() {
        tap(video.findViewById(R.id.video_home));
        assertEquals("", videoSaver.getVideoPath());
        // Home clears the path and starts MainActivity again.
        assertEquals(MainActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clipsMergeIntoOneVideo() throws Exception {
        videoSaver.addVideo(copyClip("clip2.mp4").getPath());
        videoSaver.mergeVideo(video);
        View decor = video.getWindow().getDecorView();
        // The loading overlay is still present when mergeVideo returns, so the merge goes on in
        // the background. The wait ends when the overlay is removed.
        assertTrue(decor.findViewWithTag(LoadingHelper.TAG) != null);
        waitFor(() -> decor.findViewWithTag(LoadingHelper.TAG) == null);
        String merged = videoSaver.getVideoPath();
        assertFalse(merged.equals(clip.getPath()));
        Movie movie = MovieCreator.build(merged);
        // The merged file is a new path, and mp4parser reads 2 tracks, each 3.0 s within 0.1.
        assertEquals(2, movie.getTracks().size());
        for (Track track : movie.getTracks()) {
            assertEquals(3.0, seconds(track), 0.1);
        }
    }

    @Test
    public void failedMergeKeepsTheClips() throws Exception {
        videoSaver.addVideo(new File(clip.getParent(), "missing.mp4").getPath());
        videoSaver.mergeVideo(video);
        waitFor(() -> video.getWindow().getDecorView().findViewWithTag(LoadingHelper.TAG) == null);
        // When one input is missing, the latest added path stays current once loading ends.
        // delete() then removes the first clip too.
        assertTrue(videoSaver.getVideoPath().endsWith("missing.mp4"));
        videoSaver.delete();
        assertFalse(clip.exists());
    }
}
