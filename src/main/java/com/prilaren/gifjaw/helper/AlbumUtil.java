package com.prilaren.gifjaw.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.prilaren.common.res.ResUtil;
import com.prilaren.common.res.SdUtil;
import com.prilaren.common.utils.DateUtil;
import com.prilaren.gifjaw.data.DataInstance;
import com.prilaren.gifjaw.lib.eventbus.ChatBgSelectEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Takes a chat background with the camera. The photo is saved in the app's pictures folder and
 * becomes the background just like an album pick.
 */
public class AlbumUtil {

    public static final int REQUEST_CAMERA = 902;

    private static String photoPath;

    public static void openCamera(Activity activity) {
        photoPath = SdUtil.instance.getAppSubPath(Environment.DIRECTORY_PICTURES) + "BG" + DateUtil.getNowTimeString() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * The activity that opened the camera hands its results on here.
     */
    public static void onActivityResult(int requestCode, int resultCode) {
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            DataInstance.instance.getChatModel().chatBgPic = ResUtil.getUrifromSd(photoPath);
            EventBus.getDefault().post(new ChatBgSelectEvent(ChatBgSelectEvent.PicTypeSelect));
        }
    }
}
