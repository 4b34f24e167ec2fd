// Stand-in for the capture SDK's PhotoListener: receives the bytes of a taken photo.
package com.talreren.dce;

public interface PhotoListener {
    void photoOutputCallback(byte[] data);
}
