/*
 * Draws the current drawable as a filled circle painted with a bitmap shader, in place of the
 * plain ImageView drawing. The drawable becomes a bitmap and shader once per drawable instance,
 * and both are cached. Each frame then recomputes a centre-crop matrix for the current content
 * box, so a size change needs no new bitmap.
 */
package com.talnovo.yueyuefree.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image cut to a circle: the largest circle that fits inside the
 * padding, filled centre-crop style.
 */
public class CircleImageView extends ImageView {

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    /** The drawable the current shader was made from; a new drawable means a new shader. */
    private Drawable shaderSource;
    private Bitmap bitmap;
    private BitmapShader shader;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        // Compared by identity: setting the same drawable object again keeps the cached bitmap,
        // even if its pixels changed.
        if (drawable != shaderSource) {
            shaderSource = drawable;
            bitmap = toBitmap(drawable, contentWidth, contentHeight);
            shader = bitmap == null ? null
                    : new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        }
        if (shader == null) {
            return;
        }
        // The circle fits the smaller side, so a 200×300 content box gives a circle 200 across,
        // centred in that box.
        float diameter = Math.min(contentWidth, contentHeight);
        float centerX = getPaddingLeft() + contentWidth / 2f;
        float centerY = getPaddingTop() + contentHeight / 2f;
        // The larger ratio makes the bitmap cover the circle. A 400×200 bitmap against diameter
        // 200 gives max(0.5, 1) = 1, so it stays 400×200 and its sides are cropped.
        float scale = Math.max(diameter / bitmap.getWidth(), diameter / bitmap.getHeight());
        shaderMatrix.setScale(scale, scale);
        // Centres the scaled bitmap on the circle; with the numbers above its left edge lands at
        // centerX - 200.
        shaderMatrix.postTranslate(centerX - bitmap.getWidth() * scale / 2f,
                centerY - bitmap.getHeight() * scale / 2f);
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);
        canvas.drawCircle(centerX, centerY, diameter / 2f, bitmapPaint);
    }

    /** Drawables without a bitmap (colours, shapes) are drawn once at the view's size. */
    private static Bitmap toBitmap(Drawable drawable, int width, int height) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable that reports no intrinsic size (0 or less) is rendered at the content size
        // passed from onDraw.
        int bitmapWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int bitmapHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, bitmapWidth, bitmapHeight);
        drawable.draw(canvas);
        return bitmap;
    }
}
