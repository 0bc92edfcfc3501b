/*
 * Measures to count dot pitches plus padding, then draws one dot at the centre of each equal slice
 * of the padded width. A new count changes the wanted size, so setCount requests a layout as well
 * as a redraw.
 */
package com.talnovo.yueyuefree.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import com.talnovo.yueyuefree.R;

/**
 * A row of evenly spaced dots, as many as setCount says. The row fills the width it is given;
 * when that is too narrow for the full dot pitch, the dots shrink to fit.
 */
public class IndicatorView extends View {

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 3 dp; the pitch is four radii, so at density 2 a 6 px dot sits in a 24 px slot.
     */
    private final float dotRadius;
    private final float dotPitch;
    private int count;

    public IndicatorView(Context context) {
        super(context);
        dotPaint.setColor(context.getResources().getColor(R.color.yueyue_orange));
        dotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                context.getResources().getDisplayMetrics());
        dotPitch = dotRadius * 4;
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the wanted size unless the spec limits it, so under AT_MOST 60 px five
        // 24 px pitches (120) shrink to 60.
        int width = resolveSize((int) (count * dotPitch) + getPaddingLeft() + getPaddingRight(),
                widthMeasureSpec);
        int height = resolveSize((int) dotPitch + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero or negative count draws nothing, which also keeps the division below from
        // dividing by zero.
        if (count <= 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Each dot gets an equal slice, and its radius is capped at a quarter of the slice: five
        // dots in 60 px get 12 px slices and 3 px dots instead of 6.
        float pitch = width / count;
        float radius = Math.min(dotRadius, pitch / 4);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(getPaddingLeft() + pitch * (i + 0.5f), centerY, radius, dotPaint);
        }
    }
}
