// Stand-in for the capture SDK's TipConfig: where and how long tip messages are shown.
package com.talreren.dce;

import android.graphics.Point;

public class TipConfig {
    public Point topLeftPoint;
    public int width;
    public int coordinateBase;
    public int duration;
}
