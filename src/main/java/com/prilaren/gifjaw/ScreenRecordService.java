/*
 * Records the screen to an MP4 file for as long as the service lives. onStartCommand turns the
 * consent extras into a MediaProjection, prepares a MediaRecorder writing to a new path from
 * DataInstance's videoSaver, mirrors the screen into the recorder's surface through a virtual
 * display and starts recording. The path goes to the saver only after recording has started.
 * onDestroy stops and frees the recorder, display and projection, and a projection that stops ends
 * the service.
 */
package com.prilaren.gifjaw;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;

import com.prilaren.gifjaw.data.DataInstance;

import java.io.IOException;

/**
 * Records the screen into one new clip from start to destroy. ScreenRecord starts it with the
 * screen capture consent in the extras "code" and "data".
 */
public class ScreenRecordService extends Service {

    private MediaProjection mediaProjection;
    private MediaRecorder mediaRecorder;
    private VirtualDisplay virtualDisplay;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int resultCode = intent.getIntExtra("code", Activity.RESULT_CANCELED);
        Intent data = intent.getParcelableExtra("data");
        MediaProjectionManager projectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        mediaProjection = projectionManager.getMediaProjection(resultCode, data);

        // Size and density come from the screen, so the clip matches it pixel for pixel.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        String videoPath = DataInstance.instance.videoSaver.newVideoPath();
        mediaRecorder = new MediaRecorder();
        // MediaRecorder needs this order: video source, then output format, then file, encoder and
        // video settings, all before prepare.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setOutputFile(videoPath);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setVideoSize(metrics.widthPixels, metrics.heightPixels);
        mediaRecorder.setVideoFrameRate(30);
        // Five bits per pixel per second: a 1080 by 1920 screen gives 5 × 2,073,600 = 10,368,000
        // bits per second.
        mediaRecorder.setVideoEncodingBitRate(5 * metrics.widthPixels * metrics.heightPixels);
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            Log.e("ScreenRecordService", "prepare failed", e);
            // Returning here comes before addVideo, so a clip that never started is not added to
            // the saver.
            stopSelf();
            return START_NOT_STICKY;
        }

        // Android requires a callback before the projection makes a display.
        mediaProjection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                // Without the projection the recorder has no frames, so the service ends too.
                stopSelf();
            }
        }, null);
        // getSurface is valid only after prepare, so the display is made after it and before
        // start; AUTO_MIRROR shows the default display's content on the recorder's surface.
        virtualDisplay = mediaProjection.createVirtualDisplay("ScreenRecord", metrics.widthPixels, metrics.heightPixels,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.getSurface(), null, null);
        mediaRecorder.start();
        DataInstance.instance.videoSaver.addVideo(videoPath);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                // Stopped before any frame was written: the clip is empty.
                Log.e("ScreenRecordService", "stop failed", e);
            }
            // release runs whether or not stop threw.
            mediaRecorder.release();
        }
        // Each is null-checked because an early return in onStartCommand can leave it unset.
        if (virtualDisplay != null) virtualDisplay.release();
        if (mediaProjection != null) mediaProjection.stop();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only; binding returns no interface.
        return null;
    }
}
