package com.prilaren.gifjaw.data;

import android.app.Activity;
import android.os.Environment;

import com.prilaren.common.res.SdUtil;
import com.prilaren.common.res.ToastUtil;
import com.prilaren.common.utils.DateUtil;
import com.prilaren.commonui.loading.LoadingHelper;
import com.prilaren.gifjaw.helper.MP4ParserHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds recorded clip paths in the order they were added. The last entry counts as the current
 * video.
 */
public class VideoSaver {
    private List<String> videoPaths = new ArrayList<>();

    public void resetVideo(){
        videoPaths.clear();
    }

    public String newVideoPath(){
        // Only builds a name under the app's movies folder from the current time. No file is
        // created here, and the path is not added to the list.
        return SdUtil.instance.getAppSubPath(Environment.DIRECTORY_MOVIES) + "HD" + DateUtil.getNowTimeString() + ".mp4";
    }

    public void addVideo(String videoPath){
        videoPaths.add(videoPath);
    }

    public void delete(){
        for(String videoPath : videoPaths){
            new File(videoPath).delete();
        }
        videoPaths.clear();
    }

    public String getVideoPath(){
        // Yields an empty string while no clip has been added.
        return videoPaths.size() >= 1 ? videoPaths.get(videoPaths.size() - 1) : "";
    }

    public void mergeVideo(final Activity activity){
        LoadingHelper.show(activity);
        // A single clip needs no merge. The clips are merged on their own thread, so the screen
        // keeps responding and the loading indicator is drawn. Back on the main thread, a success
        // replaces the list by the one merged file unless back or home changed it meanwhile. On
        // IOException the list keeps its clips unchanged and the user is told. The loading
        // indicator is hidden in every case because the exception is caught.
        final List<String> clips = new ArrayList<>(videoPaths);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String newPath = null;
                if(clips.size() > 1){
                    try {
                        newPath = newVideoPath();
                        MP4ParserHelper.videoMerge(clips, newPath);

                    } catch (IOException e) {
                        e.printStackTrace();
                        newPath = null;
                    }
                }
                final String mergedPath = newPath;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mergedPath != null && videoPaths.equals(clips)){
                            videoPaths.clear();
                            videoPaths.add(mergedPath);
                        } else if(mergedPath == null && clips.size() > 1){
                            ToastUtil.instance.show("video merge failed, only the last clip will be used.");
                        }
                        LoadingHelper.hide(activity);
                    }
                });
            }
        }).start();
    }
}
