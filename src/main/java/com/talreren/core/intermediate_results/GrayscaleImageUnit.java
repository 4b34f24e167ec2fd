/*
 * Carries one grayscale image. The hash ids, image tag, type and both transform arrays go
 * unchanged to IntermediateResultUnit, which builds the transform matrices.
 */
package com.talreren.core.intermediate_results;

import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.basic_structures.ImageTag;

public class GrayscaleImageUnit extends IntermediateResultUnit{

    /**
     * The constructor keeps the passed reference without copying, and getImageData returns that
     * same object.
     */
    private ImageData imageData;

    protected GrayscaleImageUnit(String hashId, String originalImageHashId, ImageTag originalImageTag, long type, float[] localToOriginalTransformValues, float[] rotationTransformValues, ImageData imageData) {
        super(hashId, originalImageHashId, originalImageTag, type, localToOriginalTransformValues, rotationTransformValues);
        this.imageData = imageData;
    }

    public ImageData getImageData() {
        return imageData;
    }
}
