package com.zennetec.analytics.valk;

/**
 * Gives the auth token sent with the requests of the Valkyrie pipeline.
 */
public interface ISNAnalyticsAuthTokenProvider {
    String getAuthToken();
}
