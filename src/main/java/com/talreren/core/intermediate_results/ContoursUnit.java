/*
 * Carries a contour array and a Vector4 hierarchy array from processing. The shared identity and
 * transform data go to IntermediateResultUnit, and the two arrays are kept side by side exactly as
 * passed in.
 */
package com.talreren.core.intermediate_results;

import com.talreren.core.basic_structures.Contour;
import com.talreren.core.basic_structures.ImageTag;
import com.talreren.core.basic_structures.Vector4;

public class ContoursUnit extends IntermediateResultUnit{

    private Contour[] contours;
    private Vector4[] hierarchies;

    protected ContoursUnit(String hashId, String originalImageHashId, ImageTag originalImageTag, long type, float[] localToOriginalTransformValues, float[] rotationTransformValues, Contour[] contours, Vector4[] hierarchies) {
        super(hashId, originalImageHashId, originalImageTag, type, localToOriginalTransformValues, rotationTransformValues);
        // Neither array is copied or checked, so the two lengths can differ. Changes a caller
        // makes to an array returned by a getter also show up in this unit.
        this.contours = contours;
        this.hierarchies = hierarchies;
    }

    public Contour[] getContours() {
        return contours;
    }

    public Vector4[] getHierarchies() {
        return hierarchies;
    }
}
