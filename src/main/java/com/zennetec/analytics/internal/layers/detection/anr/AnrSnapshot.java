/*
 * Holds the start and end times of one stall and writes them as a JSON object with two numeric
 * fields. The keys come from the decode helpers of CollectionUtils2 and BroadcastBus.
 */
package com.zennetec.analytics.internal.layers.detection.anr;

import com.zennetec.analytics.internal.utils.CollectionUtils2;
import com.zennetec.analytics.internal.utils.JsonSource;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnrSnapshot implements JsonSource {
    private long startTime;
    private long endTime;

    public AnrSnapshot(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(CollectionUtils2.decodeString(""), startTime);
        json.put(BroadcastBus.decodeString(""), endTime);
        return json;
    }

    /**
     * Only the end time can change after construction; the start time stays fixed.
     */
    public void setEndTime(long value) {
        endTime = value;
    }

    public long getStartTime() {
        return startTime;
    }
}
