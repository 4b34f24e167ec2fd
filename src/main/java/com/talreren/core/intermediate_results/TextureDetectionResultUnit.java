/*
 * Carries two integers, xSpacing and ySpacing, beside the shared identity and transform data
 * handled by IntermediateResultUnit.
 */
package com.talreren.core.intermediate_results;

import com.talreren.core.basic_structures.ImageTag;

public class TextureDetectionResultUnit extends IntermediateResultUnit{

    private int xSpacing;
    private int ySpacing;

    protected TextureDetectionResultUnit(String hashId, String originalImageHashId, ImageTag originalImageTag, long type, float[] localToOriginalTransformValues, float[] rotationTransformValues, int xSpacing, int ySpacing) {
        super(hashId, originalImageHashId, originalImageTag, type, localToOriginalTransformValues, rotationTransformValues);
        this.xSpacing = xSpacing;
        // Both values are stored exactly as passed, with no range check, so zero or negative
        // values are kept as they are and returned by the getters.
        this.ySpacing = ySpacing;
    }

    public int getXSpacing() {
        return xSpacing;
    }

    public int getYSpacing() {
        return ySpacing;
    }
}
