package com.prilaren.gifjaw.data;

import android.app.Activity;
import android.os.Environment;

import com.prilaren.common.res.SdUtil;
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
        String videoPath = SdUtil.instance.getAppSubPath(Environment.DIRECTORY_MOVIES) + "HD" + DateUtil.getNowTimeString() + ".mp4";
        return videoPath;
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

    public void mergeVideo(Activity activity){
        LoadingHelper.show(activity);
        // A single clip needs no merge. On success the list is replaced by the one merged file. On
        // IOException the list keeps its clips unchanged. The loading indicator is hidden in every
        // case because the exception is caught.
        if(videoPaths.size() > 1){
            try {
                String newPath = newVideoPath();
                MP4ParserHelper.videoMerge(videoPaths, newPath);

                videoPaths.clear();
                videoPaths.add(newPath);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        LoadingHelper.hide(activity);
    }
}
