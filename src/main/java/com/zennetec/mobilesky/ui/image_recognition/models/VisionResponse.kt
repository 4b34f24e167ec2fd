/*
 * Gson fills objects from the localizedObjectAnnotations key, null when absent.
 */
package com.zennetec.mobilesky.ui.image_recognition.models

import com.google.gson.annotations.SerializedName

data class VisionResponse(@SerializedName("localizedObjectAnnotations") val objects: List<VisionObject>?)
