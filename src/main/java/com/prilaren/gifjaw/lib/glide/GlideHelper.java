/*
 * Loads images with Glide into an ImageView, into Glide's cache only, or as a raw Bitmap, and
 * reports each outcome to an optional ImageLoadListener. The three Drawable-based loaders route
 * Glide's callbacks through wrap, which forwards them to the listener and then lets Glide go on
 * with its normal handling. The Bitmap loader uses its own SimpleTarget instead, so its listener
 * is always told the view is null. The round loader adds CircleTransformation, which cuts the
 * centred square of the decoded picture and paints it as a filled circle.
 */
package com.prilaren.gifjaw.lib.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

/**
 * Image loading through Glide. Listeners may be null; a null uri loads nothing.
 */
public class GlideHelper {

    public static void loadImage(String uri, ImageView view, ImageLoadListener<String, GlideDrawable> listener) {
        // The view's own context ties the request to the view's lifecycle, and into(view) makes
        // Glide set the drawable itself, because wrap returns false.
        Glide.with(view.getContext()).load(uri).listener(wrap(view, listener)).into(view);
    }

    /**
     * A round crop, for avatars.
     */
    public static void loadCircleImage(String uri, ImageView view, ImageLoadListener<String, GlideDrawable> listener) {
        Context context = view.getContext();
        // bitmapTransform runs CircleTransformation on the decoded bitmap before it is shown, so
        // the view receives the round result.
        Glide.with(context).load(uri).bitmapTransform(new CircleTransformation(context)).listener(wrap(view, listener)).into(view);
    }

    /**
     * Loads into Glide's cache only.
     */
    public static void loadImage(Context context, String uri, ImageLoadListener<String, GlideDrawable> listener) {
        // No view exists here, so wrap is given null and the listener's onLoadingComplete receives
        // a null view.
        Glide.with(context).load(uri).listener(wrap(null, listener)).preload();
    }

    public static void loadBitmap(Context context, final String uri, final ImageLoadListener<String, Bitmap> listener) {
        // asBitmap makes Glide deliver a decoded Bitmap rather than a GlideDrawable, which is what
        // the Bitmap listener type requires.
        Glide.with(context).load(uri).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (listener != null) listener.onLoadingComplete(uri, null, resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (listener != null) listener.onLoadingError(uri, e);
            }
        });
    }

    /**
     * Adapts Glide's RequestListener to ImageLoadListener, passing on Glide's model string as the
     * source; view may be null, as in the cache-only load.
     */
    private static <R> RequestListener<String, R> wrap(final ImageView view, final ImageLoadListener<String, R> listener) {
        return new RequestListener<String, R>() {
            @Override
            public boolean onException(Exception e, String model, Target<R> target, boolean isFirstResource) {
                if (listener != null) listener.onLoadingError(model, e);
                // Returning false tells Glide the event is not consumed, so it still applies its
                // own error handling to the target.
                return false;
            }

            @Override
            public boolean onResourceReady(R resource, String model, Target<R> target, boolean isFromMemoryCache, boolean isFirstResource) {
                if (listener != null) listener.onLoadingComplete(model, view, resource);
                // Returning false here lets Glide go on and put the resource into the target
                // itself.
                return false;
            }
        };
    }

    /**
     * Callbacks for one load: onLoadingComplete gets the source, the target view or null, and the
     * decoded resource; onLoadingError gets the source and the cause.
     */
    public interface ImageLoadListener<S, R> {
        void onLoadingComplete(S source, ImageView view, R resource);

        void onLoadingError(S source, Exception e);
    }

    /**
     * Crops the picture's centre square to a circle.
     */
    static class CircleTransformation extends BitmapTransformation {

        CircleTransformation(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The side of the square is the shorter edge; for a 200x100 picture it is 100.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            // A pooled bitmap of the right size and config is reused when there is one; otherwise
            // a new one is made.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // Shifts the source so that its centre falls on the square's centre: for 200x100 the
            // offset is (-50, 0), so source columns 50 to 150 fill the square.
            matrix.setTranslate((size - toTransform.getWidth()) / 2f, (size - toTransform.getHeight()) / 2f);
            shader.setLocalMatrix(matrix);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(shader);
            float radius = size / 2f;
            // A circle of radius size/2 centred in the square paints only the pixels inside it;
            // the pixels at the corners are left as they were.
            new Canvas(result).drawCircle(radius, radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key; the transformation takes no parameters, so one
            // fixed id covers every instance.
            return "GlideHelper.CircleTransformation";
        }
    }
}
