/*
 * Pairs one ImageData with one Quadrilateral location, on top of the hash ids, tag, uid and two
 * matrices handled by IntermediateResultUnit. Both values are fixed at construction and read
 * through two getters.
 */
package com.talreren.dbr.intermediate_results;

import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.basic_structures.ImageTag;
import com.talreren.core.basic_structures.Quadrilateral;
import com.talreren.core.intermediate_results.IntermediateResultUnit;

/**
 * A unit of intermediate results containing the complemented barcode images and the corresponding barcode regions within the relevant original images.
 */
public class ComplementedBarcodeImageUnit extends IntermediateResultUnit {
    private ImageData imageData;
    private Quadrilateral location;

    /**
     * The parent receives the six common arguments in the order they arrive. The image and
     * location are stored without checks, so a null is kept and later returned.
     */
    private ComplementedBarcodeImageUnit(String intermediateResultHashId, String originalImageHashId, ImageTag originalImageTag, long uid, float[] transformMatrix, float[] inverseMatrix, ImageData imageData, Quadrilateral location) {
        super(intermediateResultHashId, originalImageHashId, originalImageTag, uid, transformMatrix, inverseMatrix);
        this.imageData = imageData;
        this.location = location;
    }

    public ImageData getImageData() {
        return imageData;
    }

    public Quadrilateral getLocation() {
        return location;
    }
}
