/*
 * Wraps an array of LocalizedBarcodeElement in an intermediate result unit, so the localized
 * barcodes share the unit's hash ids, tag, uid and matrices.
 */
package com.talreren.dbr.intermediate_results;

import com.talreren.core.basic_structures.ImageTag;
import com.talreren.core.intermediate_results.IntermediateResultUnit;

/**
 * A unit of intermediate results containing the information of localized barcodes.
 */
public class LocalizedBarcodesUnit extends IntermediateResultUnit {
    private LocalizedBarcodeElement[] localizedBarcodes;

    /**
     * Forwards six arguments to IntermediateResultUnit and stores the array reference as given,
     * without copying; getLocalizedBarcodes returns that same reference.
     */
    private LocalizedBarcodesUnit(String intermediateResultHashId, String originalImageHashId, ImageTag originalImageTag, long uid, float[] transformMatrix, float[] inverseMatrix, LocalizedBarcodeElement[] localizedBarcodes) {
        super(intermediateResultHashId, originalImageHashId, originalImageTag, uid, transformMatrix, inverseMatrix);
        this.localizedBarcodes = localizedBarcodes;
    }

    public LocalizedBarcodeElement[] getLocalizedBarcodes() {
        return localizedBarcodes;
    }
}
