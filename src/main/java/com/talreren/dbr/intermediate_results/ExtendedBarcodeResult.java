/*
 * Adds four values to a decoded barcode element: a result type, deformation and clarity as ints,
 * and a sampling image. Every decoded-barcode field, including a nested array of this same type,
 * is passed up to DecodedBarcodeElement, so inherited getters such as getText work on it too.
 */
package com.talreren.dbr.intermediate_results;

import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.basic_structures.Quadrilateral;
import com.talreren.core.intermediate_results.RegionObjectElement;
import com.talreren.dbr.BarcodeDetails;

/**
 * An extended barcode and the corresponding barcode region within the original image.
 */
public class ExtendedBarcodeResult extends DecodedBarcodeElement {
    private int extendedBarcodeResultType;
    private int deformation;
    private int clarity;
    private ImageData samplingImage;

    /**
     * The first fourteen arguments match the DecodedBarcodeElement constructor in order and are
     * forwarded unchanged; only the last four are kept here. Being private, it cannot be called
     * from other classes in plain Java.
     */
    private ExtendedBarcodeResult(Quadrilateral location, RegionObjectElement referencedItem, int referencedItemIndex, long format, String formatString, int angle, int moduleSize, int confidence, String text, byte[] bytes, BarcodeDetails details, boolean isDPM, boolean isMirrored, ExtendedBarcodeResult[] extendedBarcodeResults, int extendedBarcodeResultType, int deformation, int clarity, ImageData samplingImage) {
        super(location, referencedItem, referencedItemIndex, format, formatString, angle, moduleSize, confidence, text, bytes, details, isDPM, isMirrored, extendedBarcodeResults);
        this.extendedBarcodeResultType = extendedBarcodeResultType;
        this.deformation = deformation;
        this.clarity = clarity;
        this.samplingImage = samplingImage;
    }

    public int getClarity() {
        return clarity;
    }

    public int getDeformation() {
        return deformation;
    }

    public int getExtendedBarcodeResultType() {
        return extendedBarcodeResultType;
    }

    /**
     * Returned as stored, so it is null when the constructor was given null.
     */
    public ImageData getSamplingImage() {
        return samplingImage;
    }
}
