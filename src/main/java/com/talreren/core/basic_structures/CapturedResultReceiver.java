package com.talreren.core.basic_structures;

import com.talreren.dbr.DecodedBarcodesResult;
import com.talreren.dcp.ParsedResult;
import com.talreren.ddn.DetectedQuadsResult;
import com.talreren.ddn.NormalizedImagesResult;
import com.talreren.dlr.RecognizedTextLinesResult;

/**
 * Interface to receive captured results.
 *
 */
public interface CapturedResultReceiver {

    /**
     * Callback to receive the captured result.
     * @param result the captured result
     */
    default void onCapturedResultReceived(CapturedResult result) {}

    /**
     * Callback to receive the original image result.
     * @param result the original image result
     */
    default void onOriginalImageResultReceived(OriginalImageResultItem result) {}

    /**
     * Callback to receive the normalized images result.
     * @param result the normalized images result
     */
    default void onNormalizedImagesReceived(NormalizedImagesResult result) {}

    /**
     * Callback to receive the detected quads result.
     * @param result the detected quads result
     */
    default void onDetectedQuadsReceived(DetectedQuadsResult result) {}

    /**
     * Callback to receive the recognized text lines result.
     * @param result the recognized text lines result
     */
    default void onRecognizedTextLinesReceived(RecognizedTextLinesResult result) {}

    /**
     * Callback to receive the decoded barcodes result.
     * @param result the decoded barcodes result
     */
    default void onDecodedBarcodesReceived(DecodedBarcodesResult result) {}

    /**
     * Callback to receive the parsed results.
     * @param result the parsed results
     */
    default void onParsedResultsReceived(ParsedResult result) {}
}
