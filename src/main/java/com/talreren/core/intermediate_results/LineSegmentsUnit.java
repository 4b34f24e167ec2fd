/*
 * Carries an array of line segments. The shared identity and transform data go unchanged to
 * IntermediateResultUnit.
 */
package com.talreren.core.intermediate_results;

import com.talreren.core.basic_structures.ImageTag;
import com.talreren.core.basic_structures.LineSegment;

public class LineSegmentsUnit extends IntermediateResultUnit {

    private LineSegment[] lineSegments;

    protected LineSegmentsUnit(String hashId, String originalImageHashId, ImageTag originalImageTag, long type, float[] localToOriginalTransformValues, float[] rotationTransformValues, LineSegment[] lineSegments) {
        super(hashId, originalImageHashId, originalImageTag, type, localToOriginalTransformValues, rotationTransformValues);
        // The array is stored as given, without copying, so getLineSegments returns this same
        // array, and changing it changes the unit.
        this.lineSegments = lineSegments;
    }

    public LineSegment[] getLineSegments() {
        return lineSegments;
    }
}
