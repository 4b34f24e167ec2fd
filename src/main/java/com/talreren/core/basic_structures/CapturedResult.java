package com.talreren.core.basic_structures;

import android.graphics.Matrix;

/**
 * Data model representing the captured result.
 * <p>
 * The result includes the hash ID and tag of the original image, captured result items, and the rotation transform matrix.
 * <p>
 * The result also includes the error code and the error message.
 *
 */
public class CapturedResult {

    private int errorCode;

    private String errorMessage;
    private String originalImageHashId;
    private ImageTag originalImageTag;

    private CapturedResultItem[] items;

    private Matrix rotationTransformMatrix;

    /**
     * The no-argument constructor leaves every field unset: the code is 0, the items and the
     * matrix are null.
     */
    public CapturedResult() {}

    protected CapturedResult(String originalImageHashId,
                             ImageTag originalImageTag,
                             CapturedResultItem[] items,
                             float[] rotationTransformMatrixValues,
                             int errorCode,
                             String errorMessage) {
        this.originalImageHashId = originalImageHashId;
        this.originalImageTag = originalImageTag;
        this.items = items;
        // A fresh Matrix is built on every call, so the native value array is only read here and
        // nothing outside keeps a handle on the matrix.
        this.rotationTransformMatrix = new Matrix();
        // setValues reads the first nine entries as a 3x3 matrix in row-major order; a shorter
        // array throws, and null throws as well.
        this.rotationTransformMatrix.setValues(rotationTransformMatrixValues);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Get the error code.
     *
     * @return the error code
     * @see EnumErrorCode
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Get the error message.
     *
     * @return the error message
     * @see EnumErrorCode
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Get the captured result items.
     * <p>
     * The captured result items may include items of different types.
     * You can use {@link CapturedResultItem#getType()} to identify the type of each item.
     * You can also use {@link CapturedResultItem#getReferenceItem()} to get the result item that this item references.
     *
     * @return the captured result items
     */
    public CapturedResultItem[] getItems() {
        return items;
    }

    /**
     * Get the hash ID of the original image.
     *
     * @return the hash ID of the original image
     */
    public String getOriginalImageHashId() {
        return originalImageHashId;
    }

    /**
     * Get the tag of the original image.
     *
     * @return the tag of the original image
     */
    public ImageTag getOriginalImageTag() {
        return originalImageTag;
    }

    /**
     * Get the rotation transform matrix.
     *
     * @return the rotation transform matrix
     */
    public Matrix getRotationTransformMatrix() {
        // This returns the stored Matrix itself, so a caller that changes it also changes this
        // result.
        return rotationTransformMatrix;
    }
}
