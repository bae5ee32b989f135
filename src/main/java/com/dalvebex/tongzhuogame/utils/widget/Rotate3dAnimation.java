/*
 * Animation that turns a view about its vertical center axis while moving it along the camera's z
 * axis, giving a flip effect. initialize must run before applyTransformation, because it creates
 * the Camera and sets the pivot.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {

    private final float fromDegrees;
    private final float toDegrees;
    private final boolean reverse;

    private float depth = 400f;//z轴深度
    private Camera camera;

    private float pivotX;
    private float pivotY;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.reverse = reverse;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float FromDegrees = fromDegrees;
        // Linear interpolation between the two angles, e.g. 0 to 90 at time 0.5 gives 45.
        float degrees = FromDegrees + ((toDegrees - FromDegrees) * interpolatedTime);

        camera.save();
        // With reverse the z offset grows from 0 to 400 over the run; otherwise it shrinks from
        // 400 to 0.
        if (reverse) camera.translate(0, 0, depth * interpolatedTime); //远离相机
        else camera.translate(0, 0, depth * (1 - interpolatedTime));//从相机出来

        final Matrix matrix = t.getMatrix();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Pre- and post-translation move the rotation origin from the top-left corner to the
        // view's center.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);

        super.applyTransformation(interpolatedTime, t);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        camera = new Camera();
        pivotX = width / 2;
        pivotY = height / 2;
    }
}
