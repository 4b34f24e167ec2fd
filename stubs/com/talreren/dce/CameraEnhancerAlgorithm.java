// Stand-in for the capture SDK's native CameraEnhancerAlgorithm: measures frame sharpness in Java; there is no native barcode localizer, so it never asks to zoom.
package com.talreren.dce;

import org.json.JSONException;
import org.json.JSONObject;

class CameraEnhancerAlgorithm {
    /** Mean absolute luminance step between neighbouring pixels in the frame centre, updated per frame. */
    volatile float lastSharpness;

    /** 0 when the JSON parses, -10030 when it does not. */
    int applySettings(String settings) {
        try {
            new JSONObject(settings);
            return 0;
        } catch (JSONException | NullPointerException e) {
            return -10030;
        }
    }

    int checkStatus() {
        return 0;
    }

    void decodeFrame(byte[] bytes, int width, int height, int stride, int frameId) {
        if (bytes == null || width < 4 || height < 4) {
            return;
        }
        int rowStride = stride > 0 ? stride : width;
        int left = width / 4;
        int right = width * 3 / 4;
        int top = height / 4;
        int bottom = height * 3 / 4;
        long total = 0;
        int count = 0;
        for (int y = top; y < bottom; y += 2) {
            int row = y * rowStride;
            for (int x = left; x < right - 1; x += 2) {
                int index = row + x;
                if (index + 1 >= bytes.length) {
                    break;
                }
                total += Math.abs((bytes[index] & 0xFF) - (bytes[index + 1] & 0xFF));
                count++;
            }
        }
        lastSharpness = count == 0 ? 0f : (float) total / count;
    }

    boolean needZoom(int width, int height) {
        return false;
    }
}
