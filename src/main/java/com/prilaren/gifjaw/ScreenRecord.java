/*
 * Drives screen capture for its host activity in two stages. startScreenRecording opens the
 * MediaProjectionManager consent screen. The host must forward onActivityResult here, so that a
 * granted result, once write-storage permission is also held, is passed to ScreenRecordService 500
 * ms later. isStarted turns true only at that service start and false on stop. Stopping also asks
 * DataInstance's videoSaver to merge clips 500 ms later. The host must be an
 * EasyPermissionsBaseActivity, since the permission step casts to it.
 */
package com.prilaren.gifjaw;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.widget.Toast;

import com.prilaren.common.handler.HandlerUtil;
import com.prilaren.gifjaw.data.DataInstance;

import java.util.List;

public class ScreenRecord {


    /**
     * Request code for the capture consent screen, matched in onActivityResult.
     */
    private static final int REQUEST_CODE = 901;
    private Activity activity;

    private boolean isStarted = false;

    public ScreenRecord(Activity activity) {
        this.activity = activity;
    }

    /**
     * Chooses by the flag alone, so during the 500 ms start delay a call here sends another
     * consent request rather than stopping.
     */
    public void startOrStopScreen() {

        if(isStarted){
            stopScreenRecording();
        }else{
            startScreenRecording();
        }
    }

    public void startScreenRecording() {

        // Skipped only once the service has started; calls while consent is pending or during the
        // delay still launch another request.
        if (!isStarted) {
            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            Intent permissionIntent = mediaProjectionManager.createScreenCaptureIntent();
            activity.startActivityForResult(permissionIntent, REQUEST_CODE);
        }
    }

    /**
     * Results with other request codes are ignored; a refused consent shows the user_cancelled
     * toast.
     */
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {

                ((EasyPermissionsBaseActivity)activity).performCodeWithPermission("the action needs write video into disk.", 15, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new EasyPermissionsBaseActivity.PermissionCallback() {
                    @Override
                    public void hasPermission(List<String> allPerms) {

                        // The service starts 500 ms after permission is granted. isStarted is set
                        // only then, so it still reads false during the delay.
                        HandlerUtil.instance.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(activity, ScreenRecordService.class);
                                // The extras "code" and "data" carry the projection consent result
                                // into ScreenRecordService.
                                intent.putExtra("code", resultCode);
                                intent.putExtra("data", data);
                                activity.startService(intent);
                                isStarted = true;
                            }
                        }, 500);
                    }

                    @Override
                    public void noPermission(List<String> deniedPerms, List<String> grantedPerms, Boolean hasPermanentlyDenied) {
                        Toast.makeText(activity, "the action needs write video into disk.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public boolean neverAskSoToSetting() {
                        return true;
                    }
                });


            } else {
                Toast.makeText(activity, R.string.user_cancelled, Toast.LENGTH_SHORT).show();
            }
        }
    }





    public void stopScreenRecording() {
        Intent intent = new Intent(activity, ScreenRecordService.class);
        activity.stopService(intent);
        // The flag clears at once, while the merge is posted 500 ms after the service stop
        // request.
        isStarted = false;
        HandlerUtil.instance.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DataInstance.instance.videoSaver.mergeVideo(activity);
            }
        }, 500);
    }


    public boolean isStarted() {
        return this.isStarted;
    }

    /**
     * Used by ChatActivity to restore the flag from the saved bundle after recreation.
     */
    public void setStarted(boolean started) {
       this. isStarted = started;
    }
}
