/*
 * Stores the readout of one barcode: its format as a number and as a string, angle, module size,
 * confidence, text, raw bytes, details and two flags, plus a region handed to RegionObjectElement.
 * It can also carry an array of ExtendedBarcodeResult, which is a subclass of this class, so
 * results can nest inside one another.
 */
package com.talreren.dbr.intermediate_results;

import com.talreren.core.basic_structures.Quadrilateral;
import com.talreren.core.intermediate_results.RegionObjectElement;
import com.talreren.dbr.BarcodeDetails;

/**
 * A decoded barcode and the corresponding barcode region within the original image.
 */
public class DecodedBarcodeElement extends RegionObjectElement {
    private long format;
    private String formatString;
    private int angle;
    private int moduleSize;
    private int confidence;
    private String text;
    private byte[] bytes;
    private BarcodeDetails details;
    private boolean isDPM;
    private boolean isMirrored;
    /**
     * The element type is the subclass ExtendedBarcodeResult, so each entry has every field above
     * and may hold its own nested array.
     */
    private ExtendedBarcodeResult[] extendedBarcodeResults;

    /**
     * Package-private; in the code here, its caller is the ExtendedBarcodeResult constructor
     * through super. The first three arguments go to RegionObjectElement, and the rest are stored
     * as given, with no copy of the byte array or the result array.
     */
    DecodedBarcodeElement(Quadrilateral location, RegionObjectElement referencedItem, int referencedItemIndex, long format, String formatString, int angle, int moduleSize, int confidence, String text, byte[] bytes, BarcodeDetails details, boolean isDPM, boolean isMirrored, ExtendedBarcodeResult[] extendedBarcodeResults) {
        super(location, referencedItem, referencedItemIndex);
        this.format = format;
        this.formatString = formatString;
        this.angle = angle;
        this.moduleSize = moduleSize;
        this.confidence = confidence;
        this.text = text;
        this.bytes = bytes;
        this.details = details;
        this.isDPM = isDPM;
        this.isMirrored = isMirrored;
        this.extendedBarcodeResults = extendedBarcodeResults;
    }

    public int getAngle() {
        return angle;
    }

    /**
     * Returns the stored byte array itself, so an edit to its contents shows up in every later
     * call.
     */
    public byte[] getBytes() {
        return bytes;
    }

    public int getConfidence() {
        return confidence;
    }

    public BarcodeDetails getDetails() {
        return details;
    }

    /**
     * Each element may hold a further array of the same type, so code that walks these results
     * must handle the nesting itself; a null is returned as stored.
     */
    public ExtendedBarcodeResult[] getExtendedBarcodeResults() {
        return extendedBarcodeResults;
    }

    public long getFormat() {
        return format;
    }

    public String getFormatString() {
        return formatString;
    }

    public int getModuleSize() {
        return moduleSize;
    }

    public String getText() {
        return text;
    }

    public boolean isDPM() {
        return isDPM;
    }

    public boolean isMirrored() {
        return isMirrored;
    }
}
