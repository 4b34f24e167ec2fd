/*
 * Enumerates five upload states: uploading, waiting, success, failed and review.
 */
package app.upload2

enum class UploadStatus {
    UPLOADING, WAITING, SUCCESS, FAILED, REVIEW
}
