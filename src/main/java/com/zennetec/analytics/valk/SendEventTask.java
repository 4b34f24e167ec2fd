/*
 * Carries one event's name, attributes and label from AnalyticsSdk.sendEvent, which builds it on
 * the main thread, and posts them as an EventBroadcast on the SDK's shared bus when doWork runs.
 */
package com.zennetec.analytics.valk;

import com.zennetec.analytics.internal.utils.ErrorHandlingTask;
import com.zennetec.analytics.valk.layers.api.broadcasts.EventBroadcast;

import java.util.Map;

final class SendEventTask extends  ErrorHandlingTask {

    final String name;
    final Map attributes;
    final String label;

    SendEventTask(String name, Map attributes, String label) {

        this.name = name;
        this.attributes = attributes;
        this.label = label;
    }

    @Override
    public void doWork() {
        AnalyticsSdk.logger.post(new EventBroadcast(name, attributes, label));
    }
}
