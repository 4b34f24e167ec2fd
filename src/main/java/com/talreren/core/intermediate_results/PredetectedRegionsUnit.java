/*
 * Carries an array of PredetectedRegionElement objects. The hash ids, image tag, type and both
 * transform arrays go to IntermediateResultUnit, which turns the arrays into matrices.
 */
package com.talreren.core.intermediate_results;

import com.talreren.core.basic_structures.ImageTag;

public class PredetectedRegionsUnit extends IntermediateResultUnit{

    private PredetectedRegionElement[] predetectedRegions;

    protected PredetectedRegionsUnit(String hashId, String originalImageHashId, ImageTag originalImageTag, long type, float[] localToOriginalTransformValues, float[] rotationTransformValues, PredetectedRegionElement[] predetectedRegions) {
        super(hashId, originalImageHashId, originalImageTag, type, localToOriginalTransformValues, rotationTransformValues);
        // The array is kept without copying, so getPredetectedRegions exposes the same elements
        // and changes by the caller show up here.
        this.predetectedRegions = predetectedRegions;
    }

    public PredetectedRegionElement[] getPredetectedRegions() {
        return predetectedRegions;
    }
}
