/*
 * Copies date-time and GPS EXIF tags from an opened source onto the image file at target, leaving
 * tags missing in the source untouched and logging instead of throwing any failure.
 */
@file:JvmName("ExifCopier")

package com.zennetec.mobilesky.utils

import android.media.ExifInterface
import logging.Logger2
import java.io.File

fun copyExif(sourceExif: ExifInterface, target: File) {
    try {
        val targetExif = ExifInterface(target.absolutePath)
        val keys = listOf(
            ExifInterface.TAG_DATETIME,
            ExifInterface.TAG_DATETIME_ORIGINAL,
            ExifInterface.TAG_GPS_LATITUDE,
            ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE,
            ExifInterface.TAG_GPS_LONGITUDE_REF
        )
        for (key in keys) {
            val value = sourceExif.getAttribute(key)
            if (value != null) {
                targetExif.setAttribute(key, value)
            }
        }
        // Writes the changed tags back into the target file; without this call the set values are
        // lost.
        targetExif.saveAttributes()
    } catch (e: Exception) {
        Logger2.e(e)
    }
}
