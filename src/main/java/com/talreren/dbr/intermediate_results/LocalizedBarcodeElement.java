/*
 * Describes a located barcode: possible formats as a long and as a string, angle, module size and
 * confidence, with its region passed to RegionObjectElement. Unlike DecodedBarcodeElement, it
 * holds no text, bytes or details.
 */
package com.talreren.dbr.intermediate_results;

import com.talreren.core.basic_structures.Quadrilateral;
import com.talreren.core.intermediate_results.RegionObjectElement;

/**
 * A localized barcode and the corresponding barcode region within the original image.
 */
public class LocalizedBarcodeElement extends RegionObjectElement {
    /**
     * The formats are kept both as one long and as a string; nothing here checks that the two
     * agree.
     */
    private long possibleFormats;
    private String possibleFormatsString;
    private int angle;
    private int moduleSize;
    private int confidence;

    /**
     * Package-private, with no caller in the code here. The first three arguments go to
     * RegionObjectElement, and the other five are stored as given.
     */
    LocalizedBarcodeElement(Quadrilateral location, RegionObjectElement referencedItem, int referencedItemIndex, long possibleFormats, String possibleFormatsString, int angle, int moduleSize, int confidence) {
        super(location, referencedItem, referencedItemIndex);
        this.possibleFormats = possibleFormats;
        this.possibleFormatsString = possibleFormatsString;
        this.angle = angle;
        this.moduleSize = moduleSize;
        this.confidence = confidence;
    }

    public int getAngle() {
        return angle;
    }

    public int getConfidence() {
        return confidence;
    }

    public int getModuleSize() {
        return moduleSize;
    }

    public long getPossibleFormats() {
        return possibleFormats;
    }

    public String getPossibleFormatsString() {
        return possibleFormatsString;
    }
}
