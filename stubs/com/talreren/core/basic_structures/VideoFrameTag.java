// Stand-in for the capture SDK's VideoFrameTag: the tag of an image taken from a video frame.
package com.talreren.core.basic_structures;

public class VideoFrameTag extends ImageTag {
    public static final int ITT_VIDEO_FRAME = 1;

    @Override
    public int getType() { return ITT_VIDEO_FRAME; }
}
