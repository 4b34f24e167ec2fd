/*
 * Defers building a string until invoke is called. The source is then cast to a Function0 and
 * called, and its result is passed through the mapper, whose output is cast to String.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import com.zennetec.analytics.internal.utils.functional.Transform;

import kotlin.jvm.functions.Function0;

final class TransformedStringSupplier implements Function0<String> {
    final TouchGestureActionDetector outer;
    final Transform mapper;
    final Object source;

    TransformedStringSupplier(TouchGestureActionDetector outer, Transform mapper, Object source) {
        this.outer = outer;
        this.mapper = mapper;
        this.source = source;
    }

    @Override
    public String invoke() {
        return (String) mapper.transform(((Function0<String>) source).invoke());
    }
}
