package com.zennetec.velvirex;

/**
 * Receives each action that the page posts through the bridge, with its payload and the page's URL.
 */
public interface VelvirexAnalytics {

    void trackMethod(String action, VelvirexMessage requestPayload, String url);
}
