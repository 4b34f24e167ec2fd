package com.talreren.dce;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Defines the camera position using device sides.
 */

@Retention(RetentionPolicy.SOURCE)
public @interface EnumCameraPosition {
    /**
     * Represents the front of the device.
     */
    int CP_FRONT = 0x00;
    /**
     * Represents the back of the device.
     */
    int CP_BACK = 0x01;
}
