/*
 * A SessionBroadcast that carries an event name, an optional attribute map and an optional source
 * string. The one-argument constructor delegates with null attributes, and both constructors
 * without a source argument leave source null. getArgs extends the parent's argument array with
 * these values, and toString joins decoded text with the name and source.
 */
package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.internal.layers.detection.broadcasts.SessionBroadcast;
import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.valk.AuthSupport;

import java.util.Map;

public final class ContextBroadcast extends SessionBroadcast {

    private final Map<String, Object> attributes;
    private final String eventName;
    private final String source;

    public ContextBroadcast(String eventName, Map<String, Object> attributes) {
        this.eventName = eventName;
        this.attributes = attributes;
        this.source = null;
    }

    public ContextBroadcast(String eventName) {
        this(eventName, null);
    }

    public ContextBroadcast(String eventName, Map<String, Object> attributes, String source) {
        this.eventName = eventName;
        this.attributes = attributes;
        this.source = source;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public String getSource() {
        return source;
    }

    @Override
    public String toString() {
        return BroadcastBus.decodeString("")
                + eventName + AuthSupport.decode("") + source;
    }

    public String getEventName() {
        return eventName;
    }

    @Override
    public Object[] getArgs() {
        Map<String, Object> attributes = this.attributes;
        // String.valueOf turns a null map into the text "null" rather than throwing, so this slot
        // is always a string.
        String str = String.valueOf(attributes);
        // The values are appended after whatever super.getArgs returns, in the order name,
        // attribute text, source.
        return CollectionUtils.appendElements(super.getArgs(), eventName, str, source);
    }
}
