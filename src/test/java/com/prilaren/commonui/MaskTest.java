/*
 * Draws the two mask layouts into real bitmaps and checks pixels, since native graphics mode makes
 * the canvas actually paint. draw fills each mask with a blue child, lays it out at 100x60 and
 * renders it; the tests then expect blue inside the shape and transparency where the shape cuts
 * away.
 */
package com.prilaren.commonui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.prilaren.commonui.mask.BubbleFrameLayout;
import com.prilaren.commonui.mask.CornerFrameLayout;
import com.prilaren.gifjaw.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The masks, drawn for real: content shows inside the shape and nothing at its corners.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaskTest extends AppTestCase {

    static Bitmap draw(ViewGroup mask) {
        View child = new View(mask.getContext());
        child.setBackgroundColor(Color.BLUE);
        // The child fills the mask, so every pixel the mask lets through is blue.
        mask.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mask.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        // Exact 100x60 measure specs and layout bounds make the pixel coordinates below fixed.
        mask.layout(0, 0, 100, 60);
        Bitmap bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        mask.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void bubbleAndRoundedCornersMaskTheirContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap bubble = draw(new BubbleFrameLayout(activity));
        assertEquals(Color.BLUE, bubble.getPixel(50, 30));
        // The bubble's outline leaves the top-left corner uncovered.
        assertEquals(Color.TRANSPARENT, bubble.getPixel(0, 0));
        BubbleFrameLayout bordered = new BubbleFrameLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bubble_bord_width, "4px").build());
        draw(bordered);
        // Measured at an exact width of 100, a 4px border still gives 108, that is 4 extra on each
        // side.
        assertEquals(108, bordered.getMeasuredWidth());

        CornerFrameLayout corner = new CornerFrameLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.radius, "20px").build());
        Bitmap rounded = draw(corner);
        assertEquals(Color.BLUE, rounded.getPixel(50, 30));
        // The top edge midway along lies outside both 20px corner arcs, so it stays blue.
        assertEquals(Color.BLUE, rounded.getPixel(50, 1));
        // The point (1,1) lies inside the cut-off corner of the 20px radius.
        assertEquals(Color.TRANSPARENT, rounded.getPixel(1, 1));
        // A parent that shows only the left half still hides the right half.
        Canvas leftHalf = new Canvas(rounded);
        // The same bitmap is reused, so it is cleared before being drawn again under the clip.
        rounded.eraseColor(Color.TRANSPARENT);
        leftHalf.clipRect(0, 0, 50, 60);
        corner.draw(leftHalf);
        assertEquals(Color.BLUE, rounded.getPixel(25, 30));
        assertEquals(Color.TRANSPARENT, rounded.getPixel(75, 30));
    }
}
