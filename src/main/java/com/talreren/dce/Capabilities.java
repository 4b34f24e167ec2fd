/*
 * Plain holder of camera limits for focal length, zoom, ISO and exposure time.
 */
package com.talreren.dce;

public class Capabilities {
    public float maxFocalLength;

    public float minFocalLength;
    public float maxZoomFactor;
    public float maxISO;
    public float minISO;
    public float maxExposureTime;
    public float minExposureTime;
}
