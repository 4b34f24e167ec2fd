package com.zennetec.mobilesky.ui.image_recognition.models

import lx.u_2

/**
 * Objects come from the first response element as chosen by u_2.p0; a null list yields an empty
 * list.
 */
data class CloudVisionLabelResponse(private val responses: List<VisionResponse>?) {
    val objects: List<VisionObject>
        get() = responses?.let { visionResponse -> u_2.p0(visionResponse)?.objects } ?: emptyList()
}
