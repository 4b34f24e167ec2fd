// Stand-in for the capture SDK's ImageTag: the id and distance mode attached to a captured image.
package com.talreren.core.basic_structures;

public abstract class ImageTag {
    protected int imageId;
    protected int distanceMode;

    public int getImageId() { return imageId; }
    public void setImageId(int imageId) { this.imageId = imageId; }
    public int getDistanceMode() { return distanceMode; }
    public void setDistanceMode(int distanceMode) { this.distanceMode = distanceMode; }
    public abstract int getType();
}
