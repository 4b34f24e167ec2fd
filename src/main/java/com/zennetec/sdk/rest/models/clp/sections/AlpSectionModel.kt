/*
 * Represents one layout section that Gson reads from JSON and that is passed between Android
 * components as a Parcelable. Nullable backing fields hold the raw values, and the public getters
 * turn null into an empty string or UNKNOWN. Subclasses override isEmpty, isLoading, duplicate,
 * copyFrom, equals, hashCode and writeToParcel, and each override calls super first, so base
 * fields always come first.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.parceler.Parcels
import app.upload2.Identifiable
import app.upload2.readBoolean
import app.upload2.readStringOrEmpty
import app.upload2.writeBoolean
import app.upload2.writeEnum

open class AlpSectionModel() : Parcelable, Identifiable {
    @SerializedName("Id") private var _id: String? = null
    @SerializedName("Title") private var _title: String? = null
    /**
     * The JSON key comes from the public TYPE_KEY constant; a null value reads as UNKNOWN through
     * the type getter.
     */
    @SerializedName(TYPE_KEY) private var _type: AlpSectionType? = null

    @SerializedName("HideHeader") var hideHeader: Boolean = false

    @SerializedName("HideSectionIfEmpty") var hideSectionIfEmpty: Boolean = false

    @SerializedName("AdvancedLayout") var advancedLayout: AdvancedLayout = AdvancedLayout.DEFAULT

    val rowCount: Int get() = advancedLayout.rowCount
    val columnCount: Int get() = advancedLayout.columnCount
    val wideScreenColumnCount get() = advancedLayout.wideColumnCount

    constructor(parcel: Parcel) : this() {
        _id = parcel.readStringOrEmpty()
        _title = parcel.readStringOrEmpty()
        // A null name, or a name that matches no constant, yields null, which the type getter then
        // reports as UNKNOWN.
        _type = parcel.readString().let { name -> AlpSectionType.values().find { it.name == name } }
        hideHeader = parcel.readBoolean()
        hideSectionIfEmpty = parcel.readBoolean()
        advancedLayout = Parcels.unwrap<AdvancedLayout>(parcel.readParcelable<Parcelable>(AdvancedLayout::class.java.classLoader))
    }

    constructor(id: String?, type: AlpSectionType?) : this() {
        _id = id
        _type = type
    }

    override val id: String get() = _id.orEmpty()
    val title: String get() = _title.orEmpty()
    val type: AlpSectionType get() = _type ?: AlpSectionType.UNKNOWN

    /**
     * Base sections are never empty or loading, so shouldHide is always false for them; subclasses
     * override these two checks to allow hiding.
     */
    open fun isEmpty(): Boolean = false

    open fun isLoading(): Boolean = false

    /**
     * Hides only when the flag is set, the section has no content and it is not still loading; for
     * example, a visualization section with no chart ids stays visible while its visualizations
     * are still null.
     */
    fun shouldHide(): Boolean {
        return hideSectionIfEmpty && isEmpty() && !isLoading()
    }

    /** Returns a copy of this model. */
    open fun duplicate(): AlpSectionModel = AlpSectionModel().also { it.copyFrom(this) }

    open fun clone(): AlpSectionModel = duplicate()

    /** Copies all fields from [source] into this model. */
    open fun copyFrom(source: AlpSectionModel) {
        this._id = source._id
        this._title = source._title
        this._type = source._type
        this.hideHeader = source.hideHeader
        this.hideSectionIfEmpty = source.hideSectionIfEmpty
        this.advancedLayout = source.advancedLayout
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime class must match exactly, so a base model never equals a subclass instance
        // that has the same base fields; subclass equals methods rely on this check when they call
        // super.
        if (javaClass != other?.javaClass) return false

        other as AlpSectionModel

        return _id == other._id &&
                _title == other._title &&
                _type == other._type &&
                hideHeader == other.hideHeader &&
                hideSectionIfEmpty == other.hideSectionIfEmpty &&
                advancedLayout == other.advancedLayout
    }

    override fun hashCode(): Int {
        var result = _id?.hashCode() ?: 0
        result = 31 * result + (_title?.hashCode() ?: 0)
        result = 31 * result + (_type?.hashCode() ?: 0)
        result = 31 * result + hideHeader.hashCode()
        result = 31 * result + hideSectionIfEmpty.hashCode()
        result = 31 * result + advancedLayout.hashCode()
        return result
    }

    /**
     * The parcel constructor reads in this write order; subclasses append their own fields after
     * this call.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(_id)
        writeString(_title)
        writeEnum(_type)
        writeBoolean(hideHeader)
        writeBoolean(hideSectionIfEmpty)
        writeParcelable(Parcels.wrap<AdvancedLayout>(this@AlpSectionModel.advancedLayout), flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        const val TYPE_KEY = "Type"

        /**
         * Builds base instances only; each subclass declares its own CREATOR so that unparcelling
         * keeps its type.
         */
        @JvmField val CREATOR: Parcelable.Creator<AlpSectionModel> = object : Parcelable.Creator<AlpSectionModel> {
            override fun createFromParcel(parcel: Parcel): AlpSectionModel = AlpSectionModel(parcel)
            override fun newArray(size: Int): Array<AlpSectionModel?> = arrayOfNulls(size)
        }
    }
}
