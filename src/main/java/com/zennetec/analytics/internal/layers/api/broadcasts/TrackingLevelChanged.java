/*
 * An event that carries a tracking level, which toString appends to a decoded prefix.
 */
package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.SNAnalyticsTrackingLevel;
import com.zennetec.analytics.internal.utils.CollectionUtils2;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;

public final class TrackingLevelChanged extends Event2 {

    private SNAnalyticsTrackingLevel level;

    public TrackingLevelChanged(SNAnalyticsTrackingLevel level) {
        this.level = level;
    }

    public SNAnalyticsTrackingLevel getLevel() {
        return level;
    }

    @Override
    public String toString() {
        return CollectionUtils2.decodeString("")
                + level;
    }

    /**
     * Any level other than Disabled counts as enabled, and that includes a null level.
     */
    public boolean isEnabled() {
        return level != SNAnalyticsTrackingLevel.Disabled;
    }
}
