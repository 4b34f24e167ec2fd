package com.zennetec.mobilesky.ui.image_recognition.models

import w8.c

/**
 * The JSON key localizedObjectAnnotations is mapped onto objects; it may be absent, hence
 * nullable.
 */
data class VisionResponse(@c("localizedObjectAnnotations") val objects: List<VisionObject>?)
