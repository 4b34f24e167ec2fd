/*
 * Captures an event's name, properties and type, and when run, posts them as a ContextBroadcast on
 * AnalyticsFacade's shared event bus. The fields are final, so a task posts the same event every
 * time it runs.
 */
package com.zennetec.analytics.legacy;

import com.zennetec.analytics.internal.layers.api.broadcasts.ContextBroadcast;
import com.zennetec.analytics.internal.utils.ErrorHandlingTask;

import java.util.Map;

final class EventDispatchTask extends ErrorHandlingTask
{
    final String eventName;
    /**
     * Raw Map, so its key and value types are not checked here.
     */
    final Map properties;
    final String eventType;

    EventDispatchTask(String eventName, Map properties, String eventType)
    {
        super();
        this.eventName = eventName;
        this.properties = properties;
        this.eventType = eventType;
    }

    @Override
    public void doWork()
    {
        AnalyticsFacade.eventBus.post(
                new ContextBroadcast(
                        eventName,
                        properties,
                        eventType));
    }
}
