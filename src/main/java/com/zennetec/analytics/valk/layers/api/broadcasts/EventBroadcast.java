package com.zennetec.analytics.valk.layers.api.broadcasts;

import com.zennetec.analytics.internal.ComponentFactory;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkIdentity;
import com.zennetec.analytics.internal.utils.StringUtils2;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;
import com.zennetec.analytics.valk.layers.lifecycle.session.Session;

import java.util.Map;

/**
 * Broadcast carrying a named event with optional attributes.
 */
public final class EventBroadcast extends Event2 {
    private final String eventName;
    private final String url;
    private final String pageName;
    private final Map<String, Object> attributes;
    private Session session;
    private String title;

    /**
     * Creates an event without a url; the page name is empty.
     *
     * @param name Name of the event.
     * @param payload optional attributes to send with the event.
     **/
    public EventBroadcast(String name, Map<String, Object> payload) {
        this.eventName = name;
        this.attributes = payload;
        this.pageName = "";
        this.url = null;
    }

    /**
     * Constructor for EventBroadcast
     *
     * @param name Name of the event.
     * @param payload optional attributes to send with the event.
     * @param url url of the event; also used as the page name when not empty.
     **/
    public EventBroadcast(String name, Map<String, Object> payload, String url) {
        this.eventName = name;
        this.attributes = payload;
        this.pageName = !StringUtils2.isEmpty(url) ? url : "";
        this.url = url;
    }

    public EventBroadcast(String name) {
        this(name, null);
    }


    /**
     * @return the optional attributes sent with the event, may be null
     */
    public Map<String, Object> getAttributes() {
        return attributes;
    }


    public void setSession(Session session) {
        this.session = session;
    }


    /**
     * returns the page name of the event
     *
     * @return the page name, empty if none was given
     */
    public String getPageName() {
        return pageName;

    }

    @Override
    public String toString() {
        return SdkIdentity.unscramble("") + eventName + ComponentFactory.decodeString("") + pageName;
    }

    public String getEventName() {
        return eventName;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public Session getSession() {
        return session;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
