package com.prilaren.gifjaw.helper;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import com.prilaren.common.res.AssetUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SoundPlayerHelper {

    /**
     * One shared pool for the whole app, with at most 10 streams playing at once on the music
     * stream.
     */
    private static SoundPool soundPool;
    private static Map<String, Integer> sampleIds;

    static {
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        sampleIds = new HashMap<>();
    }

    public static void playSound(String path) {

        // Sample ids are cached by path, so each file is loaded once and later calls play right
        // away.
        Integer srcId = sampleIds.get(path);

        if (srcId == null) {

            AssetFileDescriptor descriptor = AssetUtil.instance.getAssetFileDescriptor(path);

            // A missing asset returns silently and nothing is cached, so the next call tries
            // again.
            if (descriptor == null) return;

            srcId = soundPool.load(descriptor, 0);
            sampleIds.put(path, srcId);
            // The pool keeps its own copy of the file descriptor, so this one is closed.
            try {
                descriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // A freshly loaded sample can't play yet, so the first play waits for load completion.
            // The listener is shared by all loads, so it plays the sample that has just loaded.
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

                    _playSound(sampleId);

                }
            });

        } else {

            _playSound(srcId);

        }

    }

    private static void _playSound(int srcId) {

        // Plays once (loop 0) at normal rate 1f with priority 0.
        soundPool.play(srcId, 2f, 2f, 0, 0, 1f);

    }

}
