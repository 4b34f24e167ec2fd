// Stand-in for the capture SDK's ImageSourceErrorListener: told when an image source fails.
package com.talreren.core.basic_structures;

public interface ImageSourceErrorListener {
    void onErrorReceived(int errorCode, String errorMessage);
}
