/*
 * Rounds the corners of a frame layout's children with a radius read from the radius attribute,
 * which is 0 when absent. dispatchDraw clips the canvas to a rounded rectangle of the measured
 * size before the children draw, so anything outside the corners is dropped. drawMaskContent draws
 * the same shape through another route: it draws the children into an offscreen layer and keeps
 * them only under a rounded rectangle painted with DST_IN.
 */
package com.prilaren.commonui.mask;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.prilaren.commonui.R;

public class CornerFrameLayout extends FrameLayout {
    Paint bubblePaint = new Paint();
    int cornerRadius;

    public CornerFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public CornerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CornerFrameLayout, defStyleAttr, R.style.AppTheme);
        cornerRadius = a.getDimensionPixelSize(R.styleable.CornerFrameLayout_radius, cornerRadius);
        a.recycle();
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        Path roundRect = new Path();
        // With radius 0 the path is a plain rectangle, and the clip only bounds the children to
        // the view.
        roundRect.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), cornerRadius, cornerRadius, Path.Direction.CW);
        // Intersects with any clip already set on the canvas, so the parent's clip still holds.
        canvas.clipPath(roundRect);
        super.dispatchDraw(canvas);
    }

    void drawMaskContent(Canvas canvas) {
        int maxX = canvas.getWidth();
        int maxY = canvas.getHeight();
        int local = canvas.saveLayer(0, 0, maxX, maxY, null, Canvas.ALL_SAVE_FLAG);
        RectF mask = new RectF(0, 0, maxX, maxY);
        bubblePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // Children must draw before the rounded rectangle, because DST_IN keeps the pixels already
        // there only where that shape is painted.
        super.dispatchDraw(canvas);

        canvas.drawRoundRect(mask, cornerRadius, cornerRadius, bubblePaint);
        bubblePaint.setXfermode(null);
        canvas.restoreToCount(local);
    }

}
