package com.zennetec.analytics.internal.utils;

import android.view.Display;

import com.zennetec.analytics.Dimension;

/**
 * Caches display orientation information.
 */
public final class DisplayCache {

    /**
     * The maximum age (in milliseconds) of cached values before they are refreshed.
     */
    private static final int CACHE_MILLIS = 500;

    private Dimension[] dimensions;
    private Orientation cachedInfo;

    private long dimensionCachedAt;
    private long infoCachedAt;
    private long dimensionsCachedAt;

    /**
     * Creates a new instance.
     */
    DisplayCache() {
        dimensions = new Dimension[2];
        dimensions[0] = new Dimension();
        dimensions[1] = new Dimension();
    }

    /**
     * Reloads the display info and the primary dimension.
     */
    private void refreshDisplayInfo() {
        Display display = Clock.getDisplay();
        cachedInfo = Clock.getOrientation(display);
        Clock.fillDimension(this.dimensions[1], display, Clock.isCompact(cachedInfo));

        this.dimensionCachedAt = this.infoCachedAt = Clock.now();
    }

    /**
     * Returns whether the current display info is compact.
     *
     * @param force If true, forces a reload of display info even if fresh cached
     *      info is available.
     */
    boolean isCompactDisplay(boolean force) {
        return Clock.isCompact(getDisplayInfo(force));
    }

    /**
     * Returns the cached display info, refreshing if the cache is
     * stale or the force param is true.
     * @param forceRefresh True to refresh the cache. False to possibly
     *                     use the cache.
     */
    public Orientation getDisplayInfo(boolean forceRefresh) {
        if (forceRefresh || Clock.now() - infoCachedAt > DisplayCache.CACHE_MILLIS) {
            refreshInfo();
        }
        return cachedInfo;
    }

    /**
     * Returns the cached display info.
     */
    public Orientation getCachedDisplayInfo() {
        return getDisplayInfo(false);
    }

    /**
     * Reloads the display dimensions if needed and returns them.
     */

    public Dimension[] getDimensions(boolean forceRefresh) {
        if (forceRefresh || Clock.now() - this.dimensionsCachedAt > DisplayCache.CACHE_MILLIS) {
            refresh();
        }

        return this.dimensions;
    }

    /**
     * Reloads the display dimension if needed and returns them.
     */
    public Dimension getDimension(boolean forceRefresh) {
        if (forceRefresh || Clock.now() - this.dimensionCachedAt > DisplayCache.CACHE_MILLIS) {
            refreshDisplayInfo();
        }

        return this.dimensions[1];
    }

    /**
     * Reloads all display info.
     */
    public void refresh() {
        Display display = Clock.getDisplay();
        cachedInfo = Clock.getOrientation(display);
        Clock.fillDimensions(this.dimensions, display, cachedInfo);
        long now = Clock.now();
        infoCachedAt = now;
        dimensionCachedAt = now;
        dimensionsCachedAt = now;
    }

    /**
     * Returns the primary dimension.
     */
    public Dimension getPrimaryDimension() {
        return this.getDimension(false);
    }

    /**
     * Refreshes display info.
     */
    void refreshInfo() {
        cachedInfo = Clock.getOrientation(Clock.getDisplay());
        infoCachedAt = Clock.now();
    }

    /**
     * Returns the default display dimensions.
     */
    public Dimension[] getDefaultDimensions() {
        return this.getDimensions(false);
    }
}
