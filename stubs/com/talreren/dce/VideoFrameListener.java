// Stand-in for the capture SDK's VideoFrameListener: receives each camera frame.
package com.talreren.dce;

import com.talreren.core.basic_structures.ImageData;

public interface VideoFrameListener {
    void onFrameOutput(ImageData frame, long timeStamp);
}
