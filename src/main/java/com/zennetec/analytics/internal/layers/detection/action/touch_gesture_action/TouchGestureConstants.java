/*
 * Declares an empty package-private final class with no fields or methods.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

final class TouchGestureConstants {
}
