package com.talreren.dbr;

import java.util.Arrays;

/**
 * The SimplifiedBarcodeReaderSettings class defines simplified settings to configure the barcode reader.
 */
public class SimplifiedBarcodeReaderSettings {
    /**
     * The formats of barcodes to be read by a barcode reader.
     */
    public long barcodeFormatIds;
    /**
     * The number of expected barcodes.
     */
    public int expectedBarcodesCount;
    /**
     * The modes of locating barcodes.
     */
    public int[] localizationModes;
    /**
     * The deblur modes used for decoding.
     */
    public int[] deblurModes;
    /**
     * The fields from here through maxThreadsInOneTask, and scaleDownThreshold, have no Javadoc;
     * their meaning is set by the reader that consumes these settings.
     */
    public int minResultConfidence;
    public int minBarcodeTextLength;
    public String barcodeTextRegExPattern;
    public int maxThreadsInOneTask;
    /**
     * The modes of converting the image to be read to a grayscale image.
     */
    public int[] grayscaleTransformationModes;
    /**
     * The modes of optimizing the grayscale image.
     */
    public int[] grayscaleEnhancementModes;
    public int scaleDownThreshold;

    /**
     * The public no-argument constructor leaves longs and ints at 0 and the arrays and the pattern
     * at null.
     */
    public SimplifiedBarcodeReaderSettings() {
    }

    /**
     * Package-private and used to fill every field at once, so the argument order must match its
     * callers; the arrays are stored, not copied.
     */
    SimplifiedBarcodeReaderSettings(long barcodeFormatIds, int expectedBarcodesCount, int[] localizationModes, int[] deblurModes, int minResultConfidence, int minBarcodeTextLength, String barcodeTextRegExPattern, int maxThreadsInOneTask, int[] grayscaleTransformationModes, int[] grayscaleEnhancementModes, int scaleDownThreshold) {
        this.barcodeFormatIds = barcodeFormatIds;
        this.expectedBarcodesCount = expectedBarcodesCount;
        this.localizationModes = localizationModes;
        this.deblurModes = deblurModes;
        this.minResultConfidence = minResultConfidence;
        this.minBarcodeTextLength = minBarcodeTextLength;
        this.barcodeTextRegExPattern = barcodeTextRegExPattern;
        this.maxThreadsInOneTask = maxThreadsInOneTask;
        this.grayscaleTransformationModes = grayscaleTransformationModes;
        this.grayscaleEnhancementModes = grayscaleEnhancementModes;
        this.scaleDownThreshold = scaleDownThreshold;
    }

    /**
     * Gets a string containing all properties of the current instance.
     * @return A string expressing the current instance.
     */
    @Override
    public String toString() {
        return "SimplifiedBarcodeReaderSettings{" +
                "barcodeFormatIds=" + barcodeFormatIds +
                ", expectedBarcodesCount=" + expectedBarcodesCount +
                ", localizationModes=" + Arrays.toString(localizationModes) +
                ", deblurModes=" + Arrays.toString(deblurModes) +
                ", minResultConfidence=" + minResultConfidence +
                ", minBarcodeTextLength=" + minBarcodeTextLength +
                ", barcodeTextRegExPattern='" + barcodeTextRegExPattern + '\'' +
                ", maxThreadsInOneTask=" + maxThreadsInOneTask +
                ", grayscaleTransformationModes=" + Arrays.toString(grayscaleTransformationModes) +
                ", grayscaleEnhancementModes=" + Arrays.toString(grayscaleEnhancementModes) +
                ", scaleDownThreshold=" + scaleDownThreshold +
                '}';
    }
}
