package com.talreren.dce;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Defines the drawing item types supported by DCE.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EnumDrawingItemMediaType {
    /**
     * A line type.
     * It is represented by the {@link LineDrawingItem} class.
     */
    int DIMT_LINE = 0x20;
    /**
     * A Quadrilateral type.
     * It is represented by the {@link QuadDrawingItem} class.
     */
    int DIMT_QUADRILATERAL = 0x02;
    /**
     * A Rectangle type.
     * It is represented by the {@link RectDrawingItem} class.
     */
    int DIMT_RECTANGLE = 0x01;
    /**
     * A Text type.
     * It is represented by the {@link TextDrawingItem} class.
     */
    int DIMT_TEXT = 0x04;
}
