package com.talreren.dbr;

import com.talreren.core.basic_structures.CapturedResultItem;
import com.talreren.core.basic_structures.Quadrilateral;

/**
 * The BarcodeResultItem class includes detailed information about a barcode.
 * @see DecodedBarcodesResult#getItems()
 */
public class BarcodeResultItem extends CapturedResultItem {
    private long format;
    private String formatString;
    private String text;
    private byte[] bytes;
    private Quadrilateral location;//the coordinates of the barcode's four corners
    private int confidence;
    private int angle;
    private int moduleSize;
    private BarcodeDetails details;
    private boolean isMirrored;
    private boolean isDPM;

    /**
     * Private and unused in Java, so instances are built only outside the Java code shown, such as
     * by native code; the parameter order is part of that contract.
     */
    private BarcodeResultItem(long format, String formatString, String text, byte[] bytes, Quadrilateral location, int confidence, int angle, int moduleSize, BarcodeDetails details, boolean isMirrored, boolean isDPM, CapturedResultItem capturedResultItem) {
        // The first argument, 2, is the result item type tag passed to the base class for barcode
        // items; changing it would alter how the item is classified.
        super(2, capturedResultItem);
        this.format = format;
        this.formatString = formatString;
        this.text = text;
        // The array is stored and returned as is, so callers of getBytes share it and can change
        // it.
        this.bytes = bytes;
        this.location = location;
        this.confidence = confidence;
        this.angle = angle;
        this.moduleSize = moduleSize;
        this.details = details;
        this.isMirrored = isMirrored;
        this.isDPM = isDPM;
    }

    /**
     * Gets the rotation angle of the barcode.
     * @return The rotation angle of the barcode.
     */
    public int getAngle() {
        return angle;
    }

    /**
     * Gets the byte array of barcode content.
     * @return The byte array of barcode content.
     */
    public byte[] getBytes() {
        return bytes;
    }

    /**
     * Gets the confidence.
     * @return The confidence.
     */
    public int getConfidence() {
        return confidence;
    }

    /**
     * Gets detailed information.
     * @return Detailed information.
     */
    public BarcodeDetails getDetails() {
        return details;
    }

    /**
     * Gets barcode format.
     * @return Barcode format.
     */
    public long getFormat() {
        return format;
    }

    /**
     * Gets a string describing a barcode format.
     * @return A string describing a barcode format.
     */
    public String getFormatString() {
        return formatString;
    }

    /**
     * Gets the coordinates of the barcode's four corners.
     * @return The coordinates of the barcode's four corners.
     */
    public Quadrilateral getLocation() {
        return location;
    }

    /**
     * Gets the module size of the barcode.
     * @return The module size of the barcode.
     */
    public int getModuleSize() {
        return moduleSize;
    }

    /**
     * Gets barcode text content.
     * @return Barcode text content.
     */
    public String getText() {
        return text;
    }

    /**
     * Whether a barcode comes from direct part marking or not.
     * @return <code>true</code> if a barcode comes from direct part marking; otherwise, <code>false</code>.
     */
    public boolean isDPM() {
        return isDPM;
    }

    /**
     * Whether a barcode is mirrored or not.
     * @return <code>true</code> if a barcode is mirrored; otherwise, <code>false</code>.
     */
    public boolean isMirrored() {
        return isMirrored;
    }
}
