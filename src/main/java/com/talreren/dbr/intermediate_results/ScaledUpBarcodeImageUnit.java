/*
 * Carries one scaled-up image as ImageData next to the common data held by IntermediateResultUnit;
 * the image is set at construction and only read afterward.
 */
package com.talreren.dbr.intermediate_results;

import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.basic_structures.ImageTag;
import com.talreren.core.intermediate_results.IntermediateResultUnit;

/**
 * A unit of intermediate results containing the scaled-up barcode images.
 */
public class ScaledUpBarcodeImageUnit extends IntermediateResultUnit {
    private ImageData imageData;

    /**
     * Private; passes the six shared arguments through in order and stores the image without
     * checking it for null.
     */
    private ScaledUpBarcodeImageUnit(String intermediateResultHashId, String originalImageHashId, ImageTag originalImageTag, long uid, float[] transformMatrix, float[] inverseMatrix, ImageData imageData) {
        super(intermediateResultHashId, originalImageHashId, originalImageTag, uid, transformMatrix, inverseMatrix);
        this.imageData = imageData;
    }

    public ImageData getImageData() {
        return imageData;
    }
}
