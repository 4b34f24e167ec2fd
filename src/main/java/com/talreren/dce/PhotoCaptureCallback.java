/*
 * Receives a still capture from CameraX ImageCapture, copies the first plane's bytes and passes
 * them to the PhotoListener. On failure the listener gets an empty array instead. Both paths then
 * post the enhancer's mReturnVideoStreamMode runnable to the main-thread handler.
 */
package com.talreren.dce;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;

/**
 * Photo captured callback.
 */
final class PhotoCaptureCallback extends ImageCapture.OnImageCapturedCallback {
    /**
     * Callback that receive the picture.
     */
    final PhotoListener listener;

    final CameraEnhancer enhancer;

    PhotoCaptureCallback(PhotoListener listener, CameraEnhancer enhancer) {
        this.listener = listener;
        this.enhancer = enhancer;
    }

    @Override
    public final void onCaptureSuccess(ImageProxy image) {
        try {
            if (listener != null) {
                // The copy takes the buffer's full capacity from its current position.
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                byte[] data = new byte[buffer.capacity()];
                buffer.get(data, 0, data.length);
                listener.photoOutputCallback(data);
            }
        } finally {
            // Runs in finally, so it also runs when the listener throws.
            super.onCaptureSuccess(image);
        }
        // If the listener throws, the exception propagates and this post is skipped.
        MainThread.handler.post(enhancer.mReturnVideoStreamMode);
    }

    /**
     * When capture picture failed.
     *
     * @param exception the exception.
     */
    @Override
    public final void onError(ImageCaptureException exception) {
        super.onError(exception);
        if (listener != null) {
            // An empty array tells the listener that capture failed, through the same method used
            // for success.
            listener.photoOutputCallback(new byte[0]);
        }
        MainThread.handler.post(enhancer.mReturnVideoStreamMode);
    }
}
