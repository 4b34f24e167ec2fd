/*
 * Pairs an image's base64 content with a fixed OBJECT_LOCALIZATION feature type, as key-value
 * maps.
 */
package com.zennetec.mobilesky.ui.image_recognition.models

class VisionRequest(base64Image: String) {
    val features: Map<String, String>
    val image: Map<String, String>

    init {
        features = mapOf("type" to "OBJECT_LOCALIZATION")
        image = mapOf("content" to base64Image)
    }
}
