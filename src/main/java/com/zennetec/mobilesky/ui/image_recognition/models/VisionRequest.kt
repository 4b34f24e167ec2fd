package com.zennetec.mobilesky.ui.image_recognition.models

import lx.s0

class VisionRequest(base64Image: String) {
    val features: Map<String, String>
    val image: Map<String, String>

    init {
        // Asks only for object localization, so only localized object annotations come back.
        features = s0.f("type" to "OBJECT_LOCALIZATION")
        image = s0.o("content" to base64Image)
    }
}
