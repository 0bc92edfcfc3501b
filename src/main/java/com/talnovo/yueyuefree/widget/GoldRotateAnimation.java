/*
 * Builds each frame's matrix with a Camera: interpolate the angle, translate along Z, rotate about
 * Y, copy the result into the transformation's matrix, then rescale its perspective terms and move
 * the pivot to (centerX, centerY). The Camera is created in initialize, so applyTransformation
 * relies on initialize having run first, as the framework does before the first frame.
 */
package com.talnovo.yueyuefree.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 3-D flip of a view about its vertical axis through (centerX, centerY), from fromDegrees to
 * toDegrees, like a spinning coin. While turning the view moves along Z: with reverse it recedes
 * from 0 to depthZ, otherwise it comes forward from depthZ to 0. The camera's perspective is
 * scaled by the screen density so the flip looks the same on every screen.
 */
public class GoldRotateAnimation extends Animation {

    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depthZ;
    private final boolean reverse;
    private final float density;
    /**
     * Created per initialize; the save and restore around each frame keep one frame's translation
     * and rotation from adding to the next.
     */
    private Camera camera;

    public GoldRotateAnimation(Context context, float fromDegrees, float toDegrees,
            float centerX, float centerY, float depthZ, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear in interpolatedTime: from 0 to 360 at 0.25 gives 90 degrees.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        camera.save();
        // With depthZ 300, both directions sit at 150 halfway; at the start reverse is at 0 and
        // the other at 300, and the larger the Z the smaller the view appears.
        camera.translate(0.0f, 0.0f, reverse ? depthZ * interpolatedTime
                : depthZ * (1.0f - interpolatedTime));
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // The camera's perspective terms are in pixels at density 1; dividing them by the density
        // keeps the flip from looking stretched on dense screens.
        float[] values = new float[9];
        matrix.getValues(values);
        values[Matrix.MPERSP_0] = values[Matrix.MPERSP_0] / density;
        values[Matrix.MPERSP_1] = values[Matrix.MPERSP_1] / density;
        matrix.setValues(values);
        // Shifting by minus the centre before and plus the centre after makes the rotation happen
        // about (centerX, centerY) instead of the view's top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
