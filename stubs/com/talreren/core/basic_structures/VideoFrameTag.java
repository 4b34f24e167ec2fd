// Stand-in for the capture SDK's VideoFrameTag: the tag of an image taken from a video frame.
package com.talreren.core.basic_structures;

public class VideoFrameTag extends ImageTag {
    public static final int ITT_VIDEO_FRAME = 1;

    private int quality;
    private boolean cropped;
    private android.graphics.Rect cropRegion;
    private int originalWidth;
    private int originalHeight;

    @Override
    public int getType() { return ITT_VIDEO_FRAME; }

    /** 0 sharp, 1 blurry, 2 not checked. */
    public void setQuality(int quality) { this.quality = quality; }

    public void setCropped(boolean cropped) { this.cropped = cropped; }

    public void setCropRegion(android.graphics.Rect cropRegion) { this.cropRegion = cropRegion; }

    public void setOriginalWidth(int originalWidth) { this.originalWidth = originalWidth; }

    public void setOriginalHeight(int originalHeight) { this.originalHeight = originalHeight; }
}
