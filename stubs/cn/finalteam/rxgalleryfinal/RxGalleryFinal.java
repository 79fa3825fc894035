/*
 * Stand-in for RxGalleryFinal (not served by any registry): a small working replacement written
 * from this app's callers. openGallery lists the image files in the device's Pictures and DCIM
 * folders, newest first, and hands the tapped one to the subscriber.
 */
package cn.finalteam.rxgalleryfinal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;

import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RxGalleryFinal {

    private final Context context;
    private RxBusResultSubscriber<ImageRadioResultEvent> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    /** Images only: the only kind this replacement lists. */
    public RxGalleryFinal image() {
        return this;
    }

    /** One pick: the only mode this replacement has. */
    public RxGalleryFinal radio() {
        return this;
    }

    /**
     * The loader type is ignored in this stub, while the library uses it to load the pictures in
     * its own gallery screen.
     */
    public RxGalleryFinal imageLoader(ImageLoaderType imageLoaderType) {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultSubscriber<ImageRadioResultEvent> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    public void openGallery() {
        final List<File> images = new ArrayList<>();
        // Lists files by walking the Pictures and DCIM folders on disk, where the library queries
        // Android's media store for images.
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), images);
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), images);
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        String[] names = new String[images.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = images.get(i).getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("Pick a picture");
        if (names.length == 0) {
            builder.setMessage("No pictures in Pictures or DCIM.");
        }
        builder.setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                subscriber.onNext(new ImageRadioResultEvent(images.get(which).getAbsolutePath()));
            }
        }).show();
    }

    private static void collectImages(File folder, List<File> images) {
        File[] files = folder.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                collectImages(file, images);
            } else if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)")) {
                images.add(file);
            }
        }
    }
}
