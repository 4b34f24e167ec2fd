/*
 * Holds candidate barcode zones, each a Quadrilateral, together with the hash ids, tag, uid and
 * two matrices kept by IntermediateResultUnit. The zones are set once at construction and can only
 * be read after that.
 */
package com.talreren.dbr.intermediate_results;

import com.talreren.core.basic_structures.ImageTag;
import com.talreren.core.basic_structures.Quadrilateral;
import com.talreren.core.intermediate_results.IntermediateResultUnit;

/**
 * A unit of intermediate results containing the information of barcode regions elected as candidate barcodes.
 */
public class CandidateBarcodeZonesUnit extends IntermediateResultUnit {
    private Quadrilateral[] candidateBarcodeZones;

    /**
     * Passes the first six arguments, in order, to the parent constructor and keeps only the zone
     * array. It is private, so other classes cannot call it in ordinary Java.
     */
    private CandidateBarcodeZonesUnit(String intermediateResultHashId, String originalImageHashId, ImageTag originalImageTag, long uid, float[] transformMatrix, float[] inverseMatrix, Quadrilateral[] candidateBarcodeZones) {
        super(intermediateResultHashId, originalImageHashId, originalImageTag, uid, transformMatrix, inverseMatrix);
        this.candidateBarcodeZones = candidateBarcodeZones;
    }

    /**
     * Returns the stored array reference itself, not a copy, so a change to its contents is seen
     * by every later caller.
     */
    public Quadrilateral[] getCandidateBarcodeZones() {
        return candidateBarcodeZones;
    }
}
