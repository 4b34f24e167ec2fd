// Stand-in for the capture SDK's SensorChecker: whether the device has the motion sensor sensor control needs.
package com.talreren.dce;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

final class SensorChecker {
    private SensorChecker() {
    }

    static boolean hasSensor(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return manager != null && manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
    }
}
