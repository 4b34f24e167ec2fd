package com.zennetec.mobilesky.ui.image_recognition.models

/**
 * Objects come from the first response element; a null list yields an empty
 * list.
 */
data class CloudVisionLabelResponse(private val responses: List<VisionResponse>?) {
    val objects: List<VisionObject>
        get() = responses?.let { visionResponse -> visionResponse.firstOrNull()?.objects } ?: emptyList()
}
