/*
 * An event that carries an attribute map. The constructor stores the reference it is given, and
 * getAttributes returns that same reference.
 */
package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.Event2;

import java.util.Map;

public final class AttributesChanged extends Event2 {

    private final Map<String, Object> attributes;

    public AttributesChanged(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }
}
