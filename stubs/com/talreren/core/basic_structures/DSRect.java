// Stand-in for the capture SDK's DSRect: a rectangle in pixels or in fractions of the image.
package com.talreren.core.basic_structures;

public class DSRect {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public boolean measuredInPercentage;

    public DSRect() {
    }

    public DSRect(float left, float top, float right, float bottom, boolean measuredInPercentage) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.measuredInPercentage = measuredInPercentage;
    }
}
