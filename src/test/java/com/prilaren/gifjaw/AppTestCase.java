package com.prilaren.gifjaw;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.prilaren.gifjaw.data.DataInstance;
import com.prilaren.gifjaw.data.model.other.ChatModel;
import com.prilaren.gifjaw.helper.SoundPlayerHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/**
 * Robolectric starts MyApplication for each test. The app's static singletons outlive a test, so
 * they are reset after it: EventBus's default bus (MyApplication installs a new one), Glide, and
 * the shared chat model and video list.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @After
    public void resetSingletons() throws Exception {
        setStatic(EventBus.class, "defaultInstance", null);
        Method tearDown = Class.forName("com.bumptech.glide.Glide").getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        setStatic(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        Field chatModel = DataInstance.class.getDeclaredField("chatModel");
        chatModel.setAccessible(true);
        chatModel.set(DataInstance.instance, new ChatModel());
        DataInstance.instance.videoSaver.resetVideo();
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap as the user makes it, then the main thread runs what it posted. */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** A real PNG in the device's Pictures folder, where the gallery looks. */
    static File picture(String name, int width, int height) throws Exception {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        File file = new File(folder, name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Picks the first picture in the gallery's list. */
    static void pickFirstPicture() {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
    }

    /** The sounds SoundPlayerHelper found and loaded, by asset path. */
    @SuppressWarnings("unchecked")
    static Map<String, Integer> loadedSounds() throws Exception {
        Field sampleIds = SoundPlayerHelper.class.getDeclaredField("sampleIds");
        sampleIds.setAccessible(true);
        return (Map<String, Integer>) sampleIds.get(null);
    }

    /** Glide decodes on its own threads and hands the result to the main thread. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            idle();
            Thread.sleep(10);
        }
        if (!done.call()) throw new AssertionError("timed out");
    }
}
