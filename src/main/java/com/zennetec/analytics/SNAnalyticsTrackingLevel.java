package com.zennetec.analytics;

/**
 * Tracking consent levels. The level is stored by its position, so keep the order.
 */
public enum SNAnalyticsTrackingLevel {
    Full, Disabled, Basic, EssentialTracking
}
