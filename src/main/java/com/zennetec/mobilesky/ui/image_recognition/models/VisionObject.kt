package com.zennetec.mobilesky.ui.image_recognition.models

/**
 * One entry of localizedObjectAnnotations: the detected object's name and its confidence score.
 */
data class VisionObject(val name: String?, val score: Float?)
