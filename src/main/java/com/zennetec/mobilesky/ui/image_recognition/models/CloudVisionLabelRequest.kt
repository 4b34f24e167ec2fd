/*
 * Holds one base64 image as the sole request in the list.
 */
package com.zennetec.mobilesky.ui.image_recognition.models

class CloudVisionLabelRequest(base64Image: String) {
    val requests: List<VisionRequest>

    init {
        requests = listOf(VisionRequest(base64Image))
    }
}
