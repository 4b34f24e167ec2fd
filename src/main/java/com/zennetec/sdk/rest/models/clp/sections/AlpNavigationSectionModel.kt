/*
 * Models a section that lists navigation entries: the raw id lists from JSON ("AppletIds" and
 * "Navigations"), the resolved navigations list, an orientation, a display type and a feed-count
 * flag. Callers read the ids through getIconIds and getNavigationIds, which turn null into an
 * empty list, and getNavigationIds filters out hidden ids on a copy. The Parcel constructor and
 * writeToParcel mirror each other field by field, with navigations written as a count followed by
 * that many wrapped entries. clone goes through copyFrom, which copies each list into a new one,
 * while the entries themselves stay shared.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import app.upload2.readBoolean
import app.upload2.readStringArrayList
import app.upload2.writeBoolean
import app.upload2.writeEnum
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel
import org.parceler.Parcels
import com.google.gson.annotations.SerializedName

class AlpNavigationSectionModel : AlpSectionModel {

    @SerializedName("AppletIds")
    private var iconIds: List<String>? = null

    @SerializedName("Navigations")
    private var navigationIds: List<String>? = null

    @SerializedName("Orientation")
    var orientation: SectionOrientation = SectionOrientation.DEFAULT

    @SerializedName("DisplayType")
    var displayType: DisplayType = DisplayType.DEFAULT

    @SerializedName("DisplayFeedCount")
    var isDisplayFeedCount: Boolean = true

    var navigations: List<AlpNavigationModel> = emptyList()

    constructor() : super()

    /**
     * Every parameter has a default, so tests can build a section by naming only the fields they
     * care about. advancedLayout is inherited and is set here after the base constructor has run.
     */
    constructor(
        id: String = "section_id_for_testing",
        type: AlpSectionType? = AlpSectionType.ICON,
        orientation: SectionOrientation = SectionOrientation.DEFAULT,
        displayType: DisplayType = DisplayType.DEFAULT,
        advancedLayout: AdvancedLayout = AdvancedLayout.DEFAULT,
        isDisplayFeedCount: Boolean = true,
        navigationIds: List<String>? = null,
        iconIds: List<String>? = null,
        navigations: List<AlpNavigationModel> = emptyList()
    ) : super(id, type) {
        this.orientation = orientation
        this.displayType = displayType
        this.advancedLayout = advancedLayout
        this.isDisplayFeedCount = isDisplayFeedCount
        this.navigationIds = navigationIds
        this.iconIds = iconIds
        this.navigations = navigations
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Reads must follow the write order in writeToParcel: base fields, icon ids, navigation
        // ids, orientation, display type, feed-count flag, then navigations.
        iconIds = parcel.readStringArrayList()
        navigationIds = parcel.readStringArrayList()
        // A null or unknown enum name falls back to DEFAULT rather than failing, and the same
        // applies to displayType below.
        orientation = parcel.readString()
            ?.let { name -> SectionOrientation::class.java.enumConstants?.firstOrNull { it.name == name } }
            ?: SectionOrientation.DEFAULT
        displayType = parcel.readString()
            ?.let { name -> DisplayType::class.java.enumConstants?.firstOrNull { it.name == name } }
            ?: DisplayType.DEFAULT
        isDisplayFeedCount = parcel.readBoolean()
        navigations = readIcons(parcel)
    }

    override fun clone(): AlpSectionModel =
        AlpNavigationSectionModel().apply { copyFrom(this@AlpNavigationSectionModel) }

    override fun copyFrom(source: AlpSectionModel) {
        super.copyFrom(source)
        if (source is AlpNavigationSectionModel) {
            // toList gives the clone its own list instances, but the id strings and navigation
            // models inside them are shared with the source.
            iconIds = source.iconIds?.toList()
            navigationIds = source.navigationIds?.toList()
            orientation = source.orientation
            displayType = source.displayType
            isDisplayFeedCount = source.isDisplayFeedCount
            navigations = source.navigations.toList()
        }
    }

    override fun isEmpty(): Boolean {
        // Because && binds tighter than ||, this is true when both id lists are empty or when
        // navigations is empty. For example, icon ids ["a"] with no navigations gives true.
        return getIconIds().isEmpty()
            && getNavigationIds(emptyList()).isEmpty()
            || navigations.isEmpty()
    }

    override fun equals( other: Any? ): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as AlpNavigationSectionModel

        if (iconIds != other.iconIds) return false
        if (navigationIds != other.navigationIds) return false
        if (orientation != other.orientation) return false
        if (displayType != other.displayType) return false
        if (isDisplayFeedCount != other.isDisplayFeedCount) return false
        if (navigations != other.navigations) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (iconIds?.hashCode() ?: 0)
        result = 31 * result + (navigationIds?.hashCode() ?: 0)
        result = 31 * result + orientation.hashCode()
        result = 31 * result + displayType.hashCode()
        result = 31 * result + isDisplayFeedCount.hashCode()
        result = 31 * result + navigations.hashCode()
        return result
    }

    fun getIconIds(): List<String> =
        iconIds ?: emptyList()

    fun getNavigationIds( hiddenNavigationsIds: List<String> ): List<String> =
        navigationIds?.toMutableList()?.apply { removeAll(hiddenNavigationsIds) } ?: emptyList()

    // For better testing. Allows requesting NavigationIds with null argument.
    // If Id list is not available, return empty List.
    fun getNavigationIdsForTest( hiddenNavigationsIds: List<String>? ): List<String> =
        if (hiddenNavigationsIds != null)
            /**
             * A null argument gives an empty list even when navigation ids exist, not the
             * unfiltered list.
             */
            getNavigationIds(hiddenNavigationsIds)
        else
            emptyList()

    fun isTiles(): Boolean =
        advancedLayout.columnCount > 1

    override fun writeToParcel( dest: Parcel, flags: Int ) {
        super.writeToParcel(dest, flags)

        dest.writeStringList(iconIds)
        dest.writeStringList(navigationIds)
        dest.writeEnum(orientation)
        dest.writeEnum(displayType)
        dest.writeBoolean(isDisplayFeedCount)
        // This calls the private overload below, whose count prefix tells readIcons how many
        // entries follow.
        writeToParcel(navigations, dest, flags)
    }

    private fun writeToParcel( buttons: List<AlpNavigationModel>, dest: Parcel, flags: Int) {
        // The size is written first. readIcons reads it and loops that many times, so a count of
        // zero yields an empty list.
        dest.writeInt(buttons.size)
        buttons.forEach { dest.writeParcelable(Parcels.wrap(it), flags) }
    }

    private fun readIcons( parcel: Parcel ): List<AlpNavigationModel> =
        mutableListOf<AlpNavigationModel>().apply {
            val count = parcel.readInt()
            for (i in 0 until count) {
                // Each entry is unwrapped from the Parceler wrapper written by the private
                // writeToParcel overload.
                val alpIconModel = Parcels.unwrap<AlpNavigationModel>(parcel.readParcelable(AlpNavigationModel::class.java.classLoader))
                add(alpIconModel)
            }
        }

    companion object CREATOR : Parcelable.Creator<AlpNavigationSectionModel> {
        override fun createFromParcel( parcel: Parcel ): AlpNavigationSectionModel =
            AlpNavigationSectionModel(parcel)

        override fun newArray( size: Int ): Array<AlpNavigationSectionModel?> =
            arrayOfNulls(size)
    }
}
