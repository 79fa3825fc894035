/*
 * Holds app-wide data in one eagerly created instance. The private constructor builds the chat
 * model and a video saver, and the sound list is loaded from assets on first request. The video
 * URI comes from the saver's latest clip path.
 */
package com.prilaren.gifjaw.data;

import android.net.Uri;

import com.prilaren.common.res.AssetUtil;
import com.prilaren.common.res.ResUtil;
import com.prilaren.gifjaw.data.model.message.MessageModel;
import com.prilaren.gifjaw.data.model.other.ChatModel;
import com.prilaren.gifjaw.data.model.other.SoundModel;

import java.util.ArrayList;
import java.util.List;

public class DataInstance {
    public static final DataInstance instance = new DataInstance();

    ChatModel chatModel;

    List<MessageModel> gifList;

    List<SoundModel> soundModels;

    public VideoSaver videoSaver;

    private DataInstance(){
        chatModel = new ChatModel();
        initData();
    }

    void initData(){
        videoSaver = new VideoSaver();
    }

    public List<MessageModel> getGifList(){
        if(gifList == null){
        }
        return gifList;
    }

    public List<SoundModel> getSoundModels(){
        // Loaded once: each path listed in the sound asset folder becomes one SoundModel, and
        // later calls return the same cached list.
        if(soundModels == null){
            soundModels = new ArrayList<>();
            String[] paths = AssetUtil.instance.listFiles("sound");
            for(String path : paths){
                SoundModel soundModel = new SoundModel(path);
                soundModels.add(soundModel);
            }
        }
        return soundModels;
    }

    public ChatModel getChatModel(){
        return chatModel;
    }

    public Uri getVideoUri(){
        return Uri.parse(ResUtil.getUrifromSd(videoSaver.getVideoPath()));
    }
}
