// Stand-in for the capture SDK's NormalizedImagesUnit: an intermediate result unit of that kind.
package com.talreren.ddn.intermediate_results;

import com.talreren.core.basic_structures.ImageTag;
import com.talreren.core.intermediate_results.IntermediateResultUnit;

public class NormalizedImagesUnit extends IntermediateResultUnit {
    protected NormalizedImagesUnit(String hashId, String originalImageHashId, ImageTag originalImageTag, long type, float[] localToOriginalTransformValues, float[] rotationTransformValues) {
        super(hashId, originalImageHashId, originalImageTag, type, localToOriginalTransformValues, rotationTransformValues);
    }
}
