/*
 * Base for every unit type: it holds the hash ids, tag and type code, and builds two
 * android.graphics.Matrix objects from float arrays once, at construction. getTransformMatrix
 * never hands out the stored matrices, only new copies or inverses, so callers cannot change the
 * unit's transforms.
 */
package com.talreren.core.intermediate_results;

import android.graphics.Matrix;

import com.talreren.core.basic_structures.ImageTag;

public abstract class IntermediateResultUnit {

    private final String hashId;
    private final String originalImageHashId;
    private final long type;
    private final ImageTag originalImageTag;
    /**
     * Matrix.setValues reads nine floats as a row-major 3x3 matrix, so each transform array must
     * hold at least nine values.
     */
    private final android.graphics.Matrix localToOriginalTransformMatrix;
    private final android.graphics.Matrix rotationTransformMatrix;

    protected IntermediateResultUnit(String hashId, String originalImageHashId, ImageTag originalImageTag, long type, float[] localToOriginalTransformValues, float[] rotationTransformValues) {
        this.hashId = hashId;
        this.originalImageHashId = originalImageHashId;
        this.originalImageTag = originalImageTag;
        this.type = type;
        localToOriginalTransformMatrix = new Matrix();
        localToOriginalTransformMatrix.setValues(localToOriginalTransformValues);
        rotationTransformMatrix = new Matrix();
        rotationTransformMatrix.setValues(rotationTransformValues);
    }

    public String getHashId() {
        return hashId;
    }

    public String getOriginalImageHashId() {
        return originalImageHashId;
    }

    public ImageTag getOriginalImageTag() {
        return originalImageTag;
    }

    // 0: 局部到原图, 1: 原图到局部, 2: 旋转到原图, 3: 原图到旋转
    public android.graphics.Matrix getTransformMatrix(int type) {
        // This parameter hides the type field, so these branches compare the argument and never
        // the unit's own type code.
        if (type == 0) {
            return new Matrix(localToOriginalTransformMatrix);
        } else if (type == 1) {
            Matrix result = new Matrix();
            // If the matrix cannot be inverted, Matrix.invert leaves result untouched and returns
            // false, so the caller gets the identity matrix.
            localToOriginalTransformMatrix.invert(result);
            return result;
        } else if (type == 2) {
            return new Matrix(rotationTransformMatrix);
        } else if (type == 3) {
            Matrix result = new Matrix();
            rotationTransformMatrix.invert(result);
            return result;
        }
        // Any code outside 0 to 3, for example 4 or -1, returns null.
        return null;
    }

    public long getType() {
        return type;
    }
}
