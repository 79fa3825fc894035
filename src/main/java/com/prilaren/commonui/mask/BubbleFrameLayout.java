/*
 * Clips a frame layout's children to the shape of a bubble image, with an optional colored border
 * around it. Attributes choose the image resource (R.drawable.bubble_1 when none is given),
 * whether it is a nine-patch, and the border width and colors. The image is decoded into
 * bubblePatch or bubbleBitmap and decoded again when setBubbleDrawable changes it. Measurement
 * grows the view by the border width on each side. dispatchDraw paints the border layer first,
 * then the masked content inside it, and both reuse bubblePaint and reset its transfer mode.
 */
package com.prilaren.commonui.mask;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.prilaren.common.bitmap.BitmapZoomUtil;
import com.prilaren.commonui.R;

public class BubbleFrameLayout extends FrameLayout {
    NinePatch bubblePatch;
    Bitmap bubbleBitmap;
    Paint bubblePaint = new Paint();
    /**
     * Set only in the constructor; it decides whether bubblePatch or bubbleBitmap is decoded and
     * drawn.
     */
    boolean isNinePatch = true;
    int bubbleDrawable;
    int bubbleBorderWidth;
    int bubbleBorderColor;
    int bubbleContentColor;

    public BubbleFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public BubbleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleFrameLayout, defStyleAttr, R.style.AppTheme);
        // The field's default 0 is the fallback, so a missing attribute gives 0, and the next
        // check replaces that with the built-in bubble.
        bubbleDrawable = a.getResourceId(R.styleable.BubbleFrameLayout_bubble_drawable, bubbleDrawable);
        if (bubbleDrawable == 0)
            bubbleDrawable = R.drawable.bubble_1;
        isNinePatch = a.getBoolean(R.styleable.BubbleFrameLayout_bubble_is_ninepatch, isNinePatch);
        // Width and colors keep 0 when their attributes are absent, meaning no border and no fill
        // color.
        bubbleBorderWidth = a.getDimensionPixelSize(R.styleable.BubbleFrameLayout_bubble_bord_width, bubbleBorderWidth);
        bubbleBorderColor = a.getColor(R.styleable.BubbleFrameLayout_bubble_bord_color, bubbleBorderColor);
        bubbleContentColor = a.getColor(R.styleable.BubbleFrameLayout_bubble_content_color, bubbleContentColor);
        a.recycle();
        _setBubbleDrawable();
    }

    private void _setBubbleDrawable() {
        if (isNinePatch) {
            bubblePatch = BitmapZoomUtil.decodeNinePatch(bubbleDrawable);
        } else {
            bubbleBitmap = BitmapZoomUtil.decodeStreamBydpi(bubbleDrawable);
        }
    }

    public void setBubbleDrawable(int bubble_drawable) {
        this.bubbleDrawable = bubble_drawable;
        _setBubbleDrawable();
        invalidate();
    }

    public int getBubbleDrawable() {
        return bubbleDrawable;
    }

    public void setBubbleContentColor(int color) {
        this.bubbleContentColor = color;
        invalidate();
    }

    public int getBubbleContentColor() {
        return bubbleContentColor;
    }

    public void setBubbleBorderColor(int bubbleBorderColor) {
        this.bubbleBorderColor = bubbleBorderColor;
        invalidate();
    }

    public int getBubbleBorderColor() {
        return bubbleBorderColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: children measuring 100x50 with a 4px border give 108x58, leaving a 4px ring for
        // the border.
        int width = getMeasuredWidth() + bubbleBorderWidth * 2;
        int height = getMeasuredHeight() + bubbleBorderWidth * 2;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        // With zero width the border layer is skipped and the content mask below covers the whole
        // canvas.
        if (bubbleBorderWidth > 0) {
            drawBg(canvas);
        }
        drawMaskContent(canvas);
    }

    void drawBg(Canvas canvas) {
        int maxX = canvas.getWidth();
        int maxY = canvas.getHeight();
        // The offscreen layer confines the DST_IN step to pixels drawn here, so what the parent
        // already drew is left alone.
        int local = canvas.saveLayer(0, 0, maxX, maxY, null, Canvas.ALL_SAVE_FLAG);
        if (bubbleBorderColor != 0) {
            // DST_IN keeps the border color only where the bubble image is opaque, cutting it to
            // the bubble outline.
            bubblePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawColor(bubbleBorderColor);
        }
        Rect rect = new Rect(0, 0, maxX, maxY);
        if (isNinePatch)
            bubblePatch.draw(canvas, rect, bubblePaint);
        bubblePaint.setXfermode(null);
        canvas.restoreToCount(local);
    }

    void drawMaskContent(Canvas canvas) {
        int maxX = canvas.getWidth();
        int maxY = canvas.getHeight();
        int local = canvas.saveLayer(0, 0, maxX, maxY, null, Canvas.ALL_SAVE_FLAG);
        // Same DST_IN masking as the border, now applied to the fill color and the children drawn
        // below.
        bubblePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        if (bubbleContentColor != 0) {
            canvas.drawColor(bubbleContentColor);
        }
        // Children draw after the fill color and before the mask, so the mask trims both.
        super.dispatchDraw(canvas);
        if (isNinePatch) {
            // Inset by the border width: with a 4px border on a 108x58 canvas the mask spans
            // 4..104 by 4..54, leaving the border layer visible around it.
            Rect rect = new Rect(bubbleBorderWidth, bubbleBorderWidth, maxX - bubbleBorderWidth, maxY - bubbleBorderWidth);
            bubblePatch.draw(canvas, rect, bubblePaint);
        } else {
            // Drawn unscaled at the origin, so the mask has the bitmap's own size.
            canvas.drawBitmap(bubbleBitmap, 0, 0, bubblePaint);
        }
        // Cleared so later draws with this shared paint do not carry DST_IN.
        bubblePaint.setXfermode(null);
        canvas.restoreToCount(local);
    }
}
