package com.talreren.dbr;

import android.graphics.Matrix;

import com.talreren.core.basic_structures.ImageTag;

/**
 * The DecodedBarcodesResult class includes all information obtained from one barcode-reading action.
 */
public class DecodedBarcodesResult {
    private String originalImageHashId;
    private ImageTag originalImageTag;
    private Matrix rotationTransformMatrix;
    private BarcodeResultItem[] items;
    private int errorCode;
    private String errorMessage;

    /**
     * Private and unused in Java, so it is filled in from outside the Java code shown; the nine
     * matrix values are expected in row-major order.
     */
    private DecodedBarcodesResult(String originalImageHashId, ImageTag originalImageTag, BarcodeResultItem[] items, float[] rotationTransformMatrixValues, int errorCode, String errorMessage) {
        this.originalImageHashId = originalImageHashId;
        this.originalImageTag = originalImageTag;
        this.items = items;
        // A new Matrix is built for each result, so callers may change the returned one without
        // affecting other results.
        rotationTransformMatrix = new Matrix();
        // Matrix.setValues reads the first nine floats, so a shorter or null array throws here and
        // no result object is made.
        rotationTransformMatrix.setValues(rotationTransformMatrixValues);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Gets an error code that describes any errors that occurred.
     *
     * @return An error code that describes any errors that occurred.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Gets an error message that describes any errors that occurred.
     *
     * @return An error message that describes any errors that occurred.
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Gets all information of decoded barcodes.
     *
     * @return All information of decoded barcodes.
     */
    public BarcodeResultItem[] getItems() {
        return items;
    }

    /**
     * Gets an identifier of the original image to be read.
     *
     * @return An identifier of the original image to be read.
     */
    public String getOriginalImageHashId() {
        return originalImageHashId;
    }

    /**
     * Gets the tag of the original image to be read.
     *
     * @return The tag of the original image to be read.
     */
    public ImageTag getOriginalImageTag() {
        return originalImageTag;
    }

    /**
     * Gets a matrix corresponding to the image rotation.
     *
     * @return A matrix corresponding to the image rotation.
     */
    public Matrix getRotationTransformMatrix() {
        return rotationTransformMatrix;
    }
}
