/*
 * Turns an image parameter into a list of records, each holding the image's file key as filename,
 * its content type and its Base64 text. Every file is read from the vault while the object is
 * built, and the finished list is stored as the value only after the loop ends.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import android.util.Base64

import app.storage.FileVault

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue

import java.io.FileNotFoundException
import java.io.IOException

import logging.AppLogger

import com.google.gson.annotations.SerializedName

internal class LegacyImageServerParamValue @Throws(FileNotFoundException::class) constructor(
    imageParamValue: ImageParamValue, fileVault: FileVault) :
    ServerParamValue<ArrayList<LegacyImageServerParamValue.ImageData>>(imageParamValue.id, ParamType.IMAGE) {

    init {
        val encodedImages = ArrayList<ImageData>()
        imageParamValue.imageData.forEach {
            // The stream is opened outside the try, so a missing file escapes the constructor as
            // the declared FileNotFoundException and no object is made.
            val inputStream = fileVault.openInputStream(it.fileKey)
            try {
                // use closes the stream even when reading fails. An IOException during the read is
                // only logged, which drops that one image while the others are still added.
                val bytes = inputStream.use { stream -> stream.readBytes() }
                // Base64.DEFAULT wraps its output in lines, so the encoded text contains newline
                // characters.
                val base64String = Base64.encodeToString(bytes, Base64.DEFAULT)
                encodedImages.add(ImageData(it.fileKey, it.contentType, base64String))
            } catch (e: IOException) {
                AppLogger.error(e)
            }
        }
        value = encodedImages
    }

    class ImageData(
        @SerializedName("Filename")
        internal var filename: String,
        @SerializedName("ContentType")
        internal var contentType: String,
        @SerializedName("Base64Image")
        internal var base64Image: String
    )
}
