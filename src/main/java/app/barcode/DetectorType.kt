/*
 * Names the two detector choices, spelled like the strings the selector matches.
 */
package app.barcode

internal enum class DetectorType {
    TALREREN, DEFAULT
}
