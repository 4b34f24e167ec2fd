/*
 * A plain, mutable holder for capture settings whose fields are read and written directly. A
 * scalar constructor sets only the top-level values, and toString reports those same values for
 * logging.
 */
package com.talreren.cvr;

import android.graphics.Point;

import com.talreren.core.basic_structures.Quadrilateral;
import com.talreren.dbr.SimplifiedBarcodeReaderSettings;
import com.talreren.dlr.SimplifiedLabelRecognizerSettings;

public class SimplifiedCaptureVisionSettings {
    public int capturedResultItemTypes;
    public Quadrilateral roi;
    public boolean roiMeasuredInPercentage;
    public int maxParallelTasks;
    public int timeout;
    public int minImageCaptureInterval;
    public SimplifiedBarcodeReaderSettings barcodeSettings;
    public SimplifiedLabelRecognizerSettings labelSettings;

    public SimplifiedCaptureVisionSettings() {
        // By default the region covers the whole frame: corners (0,0), (100,0), (100,100) and
        // (0,100), read as percentages because roiMeasuredInPercentage is set just below.
        roi = new Quadrilateral(new Point(0, 0), new Point(100, 0), new Point(100, 100), new Point(0, 100));
        roiMeasuredInPercentage = true;
    }

    /**
     * Fills only the scalar fields and roi, so barcodeSettings and labelSettings stay null, unlike
     * fields a caller assigns afterwards.
     */
    private SimplifiedCaptureVisionSettings(int capturedResultItemTypes, Quadrilateral roi,
                                            boolean isRoiMeasuredInPercentage, int maxParallelTasks, int timeout, int interval) {
        this.capturedResultItemTypes = capturedResultItemTypes;
        this.roi = roi;
        this.roiMeasuredInPercentage = isRoiMeasuredInPercentage;
        this.maxParallelTasks = maxParallelTasks;
        this.timeout = timeout;
        this.minImageCaptureInterval = interval;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SimplifiedCaptureVisionSettings{");
        stringBuilder.append("capturedResultItemTypes=").append(capturedResultItemTypes).append(", ");
        stringBuilder.append("roi=").append(roi).append(", ");
        stringBuilder.append("roiMeasuredInPercentage=").append(roiMeasuredInPercentage).append(", ");
        stringBuilder.append("maxParallelTasks=").append(maxParallelTasks).append(", ");
        stringBuilder.append("timeout=").append(timeout).append(", ");
        stringBuilder.append("minImageCaptureInterval=").append(minImageCaptureInterval);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
