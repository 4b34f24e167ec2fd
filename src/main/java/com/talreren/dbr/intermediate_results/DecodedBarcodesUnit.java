/*
 * Groups the DecodedBarcodeElement entries of one unit with the shared data kept by
 * IntermediateResultUnit. Entries may be ExtendedBarcodeResult objects, since that class extends
 * the element type.
 */
package com.talreren.dbr.intermediate_results;

import com.talreren.core.basic_structures.ImageTag;
import com.talreren.core.intermediate_results.IntermediateResultUnit;

/**
 * A unit of intermediate results containing the information of decoded barcodes.
 */
public class DecodedBarcodesUnit extends IntermediateResultUnit {
    private DecodedBarcodeElement[] decodedBarcodes;

    /**
     * Private; forwards six arguments in order to the parent and stores the array without copying,
     * so a null or empty array passes through unchanged.
     */
    private DecodedBarcodesUnit(String intermediateResultHashId, String originalImageHashId, ImageTag originalImageTag, long uid, float[] transformMatrix, float[] inverseMatrix, DecodedBarcodeElement[] decodedBarcodes) {
        super(intermediateResultHashId, originalImageHashId, originalImageTag, uid, transformMatrix, inverseMatrix);
        this.decodedBarcodes = decodedBarcodes;
    }

    public DecodedBarcodeElement[] getDecodedBarcodes() {
        return decodedBarcodes;
    }
}
