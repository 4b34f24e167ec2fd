/*
 * Display rotations; Clock.getOrientation yields the four angles or UNKNOWN.
 */
package com.zennetec.analytics.internal.utils;

/**
 * Display rotation.
 */
public enum Orientation {
    UNKNOWN, UNDEFINED, ROTATION_0, ROTATION_90, ROTATION_180, ROTATION_270
}
