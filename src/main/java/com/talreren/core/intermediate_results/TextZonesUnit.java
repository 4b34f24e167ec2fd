/*
 * Carries an array of quadrilaterals as text zones. The hash ids, image tag, type and transform
 * arrays go to IntermediateResultUnit, which builds the matrices.
 */
package com.talreren.core.intermediate_results;

import com.talreren.core.basic_structures.ImageTag;
import com.talreren.core.basic_structures.Quadrilateral;

public class TextZonesUnit extends IntermediateResultUnit{

    private Quadrilateral[] textZones;

    protected TextZonesUnit(String hashId, String originalImageHashId, ImageTag originalImageTag, long type, float[] localToOriginalTransformValues, float[] rotationTransformValues, Quadrilateral[] textZones) {
        super(hashId, originalImageHashId, originalImageTag, type, localToOriginalTransformValues, rotationTransformValues);
        // Stored without copying, so getTextZones returns this same array and changes a caller
        // makes affect the unit.
        this.textZones = textZones;
    }

    public Quadrilateral[] getTextZones() {
        return textZones;
    }
}
