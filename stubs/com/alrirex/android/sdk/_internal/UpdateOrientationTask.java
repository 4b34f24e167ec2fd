// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): engine-thread task: turns a rotation vector into the heading (degrees from north) and reports it.
package com.alrirex.android.sdk._internal;

import android.hardware.SensorManager;

final class UpdateOrientationTask implements Runnable {
    private final SdkEngine engine;
    private final float[] r;

    UpdateOrientationTask(SdkEngine engine, float[] r) {
        this.engine = engine;
        this.r = r;
    }

    @Override
    public void run() {
        float[] matrix = new float[9];
        float[] angles = new float[3];
        SensorManager.getRotationMatrixFromVector(matrix, r);
        SensorManager.getOrientation(matrix, angles);
        engine.listener.onHeading(System.currentTimeMillis(), (Math.toDegrees(angles[0]) + 360.0) % 360.0);
    }
}
