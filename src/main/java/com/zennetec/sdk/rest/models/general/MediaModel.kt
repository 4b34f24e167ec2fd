/*
 * Describes one media item parsed from JSON by Gson, either HTML held inline or a resource reached
 * through a UrlModel, and moves it between Android components as a Parcelable. isEmpty decides
 * from the type whether there is any content, and validateAsync builds on it: it probes the URL's
 * video form off the main thread, caches the outcome in isValid and reports it on the main thread.
 * Writing to and reading from a parcel must keep the same field order, and each enum is written as
 * a presence flag followed by its name.
 */
package com.zennetec.sdk.rest.models.general

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import logging.AppLogger
import okhttp3.OkHttpClient
import okhttp3.Request
import com.google.gson.annotations.SerializedName

data class MediaModel(
    @SerializedName("Id")
    private val id: String?,
    @SerializedName("Type")
    val type: Type?,
    @SerializedName("ContentType")
    val contentType: String?,
    @SerializedName("URL")
    val url: UrlModel?,
    @SerializedName("HTMLString")
    var html: String?,
    @SerializedName("PlaybackMode")
    var playbackMode: PlaybackMode? = PlaybackMode.FULL_SCREEN,
) : Parcelable {

    /**
     * Gson matches the lowercase JSON values through the annotations, while parceling uses the
     * constant names instead.
     */
    enum class Type {
        @SerializedName("image") IMAGE,
        @SerializedName("video") VIDEO,
        @SerializedName("file") FILE,
        @SerializedName("html") HTML,
    }

    enum class PlaybackMode {
        @SerializedName("Inline") INLINE,
        @SerializedName("FullScreen") FULL_SCREEN,
    }

    fun getId(): String = id ?: ""

    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and parceling, and a
     * copied or unparceled model starts unprobed.
     */
    private var isValid: Boolean? = null

    /**
     * Reads fields in the order writeToParcel writes them; a flag of 0 means the enum was null and
     * no name follows it.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { ordinal ->
            if (ordinal != 0) Type.valueOf(parcel.readString()!!) else null
        },
        parcel.readString(),
        parcel.readParcelable(MediaModel::class.java.classLoader),
        parcel.readString(),
        parcel.readInt().let { ordinal ->
            if (ordinal != 0) PlaybackMode.valueOf(parcel.readString()!!) else null
        }
    )

    /**
     * HTML items count as empty when html is null or blank; every other type, a null type
     * included, when url is null or its redirect URL is null or blank.
     */
    fun isEmpty() = if (type == Type.HTML) html.isNullOrBlank() else url?.isEmpty() != false

    // Probes the media URL once and caches whether it could be loaded
    @SuppressLint("CheckResult")
    fun validateAsync(callback: (Boolean) -> Unit) {
        isValid?.let {
            callback(it)
            return
        }

        if (isEmpty()) {
            isValid = false
            callback(false)
            return
        }

        // A blank fullVideoUrl reports false but leaves isValid null, so the next call
        // probes again.
        url?.fullVideoUrl?.takeIf { it.isNotBlank() }?.let { fullUrl ->
            Completable.fromAction {
                val request = Request.Builder()
                    .url(fullUrl)
                    .build()

                // Any HTTP response, whatever its status, completes the action; only an exception
                // thrown by the call leads to false.
                OkHttpClient().newCall(request).execute().close()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { AppLogger.log("$fullUrl model failed to load") }
                .subscribe(
                    {
                        isValid = true
                        callback(true)
                    },
                    {
                        isValid = false
                        callback(false)
                    }
                )
        } ?: callback(false)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(type?.let { 1 } ?: 0)
        type?.let { parcel.writeString(it.name) }
        parcel.writeString(contentType)
        parcel.writeParcelable(url, flags)
        parcel.writeString(html)
        parcel.writeInt(playbackMode?.let { 1 } ?: 0)
        playbackMode?.let { parcel.writeString(it.name) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaModel> {
            override fun createFromParcel(parcel: Parcel) = MediaModel(parcel)
            override fun newArray(size: Int): Array<MediaModel?> = arrayOfNulls(size)
        }
    }
}
