package com.zennetec.sdk.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the event loggers: builds an event for a stream (scope) and hands the finished event to
 * {@link #enqueue(EventBuilder)}, where the concrete logger keeps it until it is uploaded.
 */
public abstract class AnalyticsLogger {

    /**
     * Starts an event of the given stream; the action goes into the payload under "event_name".
     */
    public EventBuilder createEvent(String scope, String eventAction) {
        return new EventBuilder(this, scope).put("event_name", eventAction);
    }

    public abstract void enqueue(EventBuilder builder);

    /**
     * Key/value payload of one event and the stream it is posted to.
     */
    public static class EventBuilder {
        final Map<String, String> payload = new HashMap<>();
        final String scope;
        private final AnalyticsLogger logger;

        EventBuilder(AnalyticsLogger logger, String scope) {
            this.logger = logger;
            this.scope = scope;
        }

        public EventBuilder put(String key, String value) {
            payload.put(key, value);
            return this;
        }

        /**
         * Hands the event to the logger that created it.
         */
        public void send() {
            logger.enqueue(this);
        }
    }
}
