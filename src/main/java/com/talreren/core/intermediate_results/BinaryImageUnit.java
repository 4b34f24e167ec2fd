/*
 * Carries one binary image from processing. The hash ids, image tag, type and both transform
 * arrays go straight to IntermediateResultUnit, which turns the arrays into matrices.
 */
package com.talreren.core.intermediate_results;

import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.basic_structures.ImageTag;

public class BinaryImageUnit extends IntermediateResultUnit{

    /**
     * The constructor stores this reference without copying, and getImageData returns that same
     * object.
     */
    private ImageData imageData;

    protected BinaryImageUnit(String hashId, String originalImageHashId, ImageTag originalImageTag, long type, float[] localToOriginalTransformValues, float[] rotationTransformValues, ImageData imageData) {
        super(hashId, originalImageHashId, originalImageTag, type, localToOriginalTransformValues, rotationTransformValues);
        this.imageData = imageData;
    }

    public ImageData getImageData() {
        return imageData;
    }
}
