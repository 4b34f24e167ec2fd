/*
 * Holds a section that shows one media item with an optional headline, description and action
 * button. It is filled from JSON using the serialized names and passed between components as a
 * Parcelable. The Parcel constructor reads the fields in the same order that writeToParcel writes
 * them, after the base class's own fields, so the two must change together. clone builds an empty
 * instance and runs copyFrom, which copies references, so the clone shares its button and media
 * objects with the source.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import app.parcel.readMediaModel
import app.parcel.writeMediaModel
import app.upload2.writeEnum
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.general.MediaModel
import org.parceler.Parcels
import com.google.gson.annotations.SerializedName

class AlpMediaSectionModel : AlpSectionModel {

    @SerializedName("Button")
    var button: ActionButtonModel? = null

    @SerializedName("Description")
    var description: String? = null

    @SerializedName("MediaId")
    var mediaId: String? = null

    @SerializedName("Orientation")
    var orientation: SectionOrientation = SectionOrientation.DEFAULT

    @SerializedName("Headline")
    var headLine: String? = null

    /**
     * isEmpty looks only at this field, so a section with a headline and description but no media
     * still counts as empty.
     */
    var media: MediaModel? = null

    constructor(): super()
    constructor(parcel: Parcel): super(parcel) {
        button = Parcels.unwrap(parcel.readParcelable<Parcelable>(ActionButtonModel::class.java.classLoader))
        description = parcel.readString()
        mediaId = parcel.readString()
        // Orientation is read as an enum constant name. A null string, or a name that matches no
        // constant, falls back to DEFAULT instead of throwing.
        orientation = parcel.readString()
            ?.let { name -> SectionOrientation::class.java.enumConstants?.firstOrNull { it.name == name } }
            ?: SectionOrientation.DEFAULT
        headLine = parcel.readString()
        media = parcel.readMediaModel()
    }

    override fun clone(): AlpSectionModel =
        AlpMediaSectionModel().apply { copyFrom(this@AlpMediaSectionModel) }

    override fun copyFrom(source: AlpSectionModel) {
        super.copyFrom(source)
        // When the source is another section subclass, only the base fields are copied, and this
        // class's own fields keep their current values.
        if (source is AlpMediaSectionModel) {
            button = source.button
            description = source.description
            mediaId = source.mediaId
            orientation = source.orientation
            headLine = source.headLine
            media = source.media
        }
    }

    override fun isEmpty(): Boolean {
        return media == null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes means an instance of a different subclass never equals
        // this one, so equals stays symmetric.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as AlpMediaSectionModel

        if (button != other.button) return false
        if (description != other.description) return false
        if (mediaId != other.mediaId) return false
        if (orientation != other.orientation) return false
        if (headLine != other.headLine) return false
        if (media != other.media) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (mediaId?.hashCode() ?: 0)
        result = 31 * result + orientation.hashCode()
        result = 31 * result + (headLine?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)
        return result
    }

    /**
     * A missing button is treated as hidden, so both a null button and a hidden button give true.
     */
    fun isButtonHiddenOrNull() = button?.isHidden ?: true

    fun isAdditionalDataHidden(): Boolean {
        // True only when nothing besides the media would show. For example, headline "",
        // description null and no button gives true, while any non-empty headline gives false.
        return headLine.isNullOrEmpty() &&
            description.isNullOrEmpty() &&
            isButtonHiddenOrNull()
    }

    override fun writeToParcel( parcel: Parcel, flags: Int ) {
        super.writeToParcel(parcel, flags)

        // The button is wrapped with Parceler here, matching the Parcels.unwrap call in the Parcel
        // constructor.
        parcel.writeParcelable(Parcels.wrap(button), flags)
        parcel.writeString(description)
        parcel.writeString(mediaId)
        parcel.writeEnum(orientation)
        parcel.writeString(headLine)
        media.writeMediaModel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<AlpMediaSectionModel> {
        override fun createFromParcel( parcel: Parcel ): AlpMediaSectionModel =
            AlpMediaSectionModel(parcel)

        override fun newArray( size: Int ): Array<AlpMediaSectionModel?> =
            arrayOfNulls(size)
    }
}
