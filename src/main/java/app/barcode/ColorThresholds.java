/*
 * Three fixed int thresholds, ordered LOW < MID < HIGH.
 */
package app.barcode;

public class ColorThresholds {

    public static final int LOW = 0x00;
    public static final int MID = 0xB1;
    public static final int HIGH = 0xBF;

}
