package com.prilaren.gifjaw.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.prilaren.common.res.ResUtil;
import com.prilaren.common.res.SdUtil;
import com.prilaren.common.utils.DateUtil;
import com.prilaren.gifjaw.data.DataInstance;
import com.prilaren.gifjaw.lib.eventbus.ChatBgSelectEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a chat background with the camera. The photo is saved in the app's pictures folder and
 * becomes the background just like an album pick.
 */
public class AlbumUtil {

    public static final int REQUEST_CAMERA = 902;

    public static void openCamera(Activity activity) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    /**
     * The activity that opened the camera hands its results on here. The camera returns the
     * photo in the extra "data".
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK || data == null) return;
        Bitmap photo = data.getParcelableExtra("data");
        String path = SdUtil.instance.getAppSubPath(Environment.DIRECTORY_PICTURES) + "BG" + DateUtil.getNowTimeString() + ".jpg";
        try (FileOutputStream out = new FileOutputStream(path)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e("AlbumUtil", "can't save the photo", e);
            return;
        }
        DataInstance.instance.getChatModel().chatBgPic = ResUtil.getUrifromSd(path);
        EventBus.getDefault().post(new ChatBgSelectEvent(ChatBgSelectEvent.PicTypeSelect));
    }
}
