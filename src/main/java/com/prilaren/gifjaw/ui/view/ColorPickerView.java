/*
 * Draws a horizontal colour gradient and a vertical selector line, and reports the colour under
 * the finger as it touches or drags. onSizeChanged rebuilds the gradient for the new width.
 * onTouchEvent clamps the touch to the view, moves the line and asks colorAt for the colour, which
 * blends the same stops that the gradient spreads evenly across the width. The listener receives
 * that colour twice along with the line's x position.
 */
package com.prilaren.gifjaw.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal colour spectrum. Touching or dragging picks the colour under the finger.
 */
public class ColorPickerView extends View {

    /**
     * The gradient and colorAt both read these stops in this order; eight stops give seven equal
     * segments.
     */
    private static final int[] COLORS = {Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.BLACK};

    private Paint spectrumPaint = new Paint();
    private Paint selectorPaint = new Paint();
    private float selectorPositionX;
    private OnColorChangedListener listener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectorPaint.setColor(Color.DKGRAY);
        selectorPaint.setStrokeWidth(4);
    }

    public void setOnColorChangedListenner(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A null positions array spreads the stops evenly, which is the spacing colorAt assumes.
        spectrumPaint.setShader(new LinearGradient(0, 0, w, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), spectrumPaint);
        canvas.drawLine(selectorPositionX, 0, selectorPositionX, getHeight(), selectorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamped to 0..width so that touches outside the view still pick an end colour.
        selectorPositionX = Math.max(0, Math.min(event.getX(), getWidth()));
        // A zero width would make the division produce NaN, so it falls back to the first stop.
        int color = colorAt(getWidth() == 0 ? 0 : selectorPositionX / getWidth());
        invalidate();
        if (listener != null) {
            listener.onColorChanged(color, color, selectorPositionX);
        }
        // Returning true keeps the view receiving the drag's later move and up events.
        return true;
    }

    /**
     * The spectrum's colour at a fraction of its width, blended between its two nearest stops.
     */
    static int colorAt(float fraction) {
        // With fraction 0.5 the position is 3.5, giving index 3 (GREEN), t 0.5 and a blend towards
        // CYAN of (0, 255, 128).
        float position = fraction * (COLORS.length - 1);
        // At fraction 1 the position is 7; capping the index at 6 keeps index + 1 inside the
        // array, so t is 1 and the result is BLACK.
        int index = Math.min((int) position, COLORS.length - 2);
        float t = position - index;
        int from = COLORS[index];
        int to = COLORS[index + 1];
        return Color.rgb(blend(Color.red(from), Color.red(to), t),
                blend(Color.green(from), Color.green(to), t),
                blend(Color.blue(from), Color.blue(to), t));
    }

    private static int blend(int from, int to, float t) {
        // Linear blend of one channel, rounded to the nearest integer; 0 to 255 at t 0.5 gives
        // 128.
        return Math.round(from + (to - from) * t);
    }

    public interface OnColorChangedListener {
        void onColorChanged(int colorCenter, int colorSelector, float selectorPositionX);
    }
}
