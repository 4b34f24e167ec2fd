/*
 * Media-type codes for drawing items, each a distinct single-bit value, with lookup from a code
 * back to its constant.
 */
package com.talreren.dce;

public enum RealEnumDrawingItemMediaType {

    DIMT_RECTANGLE(0x01), // rectangle
    DIMT_QUADRILATERAL(0x02), // quadrilateral
    DIMT_TEXT(0x04),
    DIMT_LINE(0x20);

    final int value;
    private static final int ENUM_COUNT = 4;

    RealEnumDrawingItemMediaType(int value) {
        this.value = value;
    }

    /**
     * Linear scan over the constants; a code that matches none returns null.
     */
    public static RealEnumDrawingItemMediaType fromValue(int value) {
        for (RealEnumDrawingItemMediaType type : RealEnumDrawingItemMediaType.values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    static int getCount(){
        return ENUM_COUNT;
    }

    static int getOrdinal(int value){
        // Gives the declaration index, e.g. 0x20 maps to 3 and 0x01 to 0.
        return RealEnumDrawingItemMediaType.fromValue(value).ordinal();
    }
}
