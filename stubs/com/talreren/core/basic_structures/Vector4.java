// Stand-in for the capture SDK's Vector4: four ints (contour hierarchy entry).
package com.talreren.core.basic_structures;

public class Vector4 {
    public int[] value = new int[4];

    public Vector4(int v0, int v1, int v2, int v3) {
        value = new int[]{v0, v1, v2, v3};
    }
}
