/*
 * Carries the parameters for opening the start-location editor in a form that can cross an Android
 * Parcel, and converts them to and from the domain EditStartLocationTemplateModel. fromTemplate
 * builds an instance from the template, mapping the floor through SelectedStartFloor.fromFloor and
 * the start location through the SelectedStartLocation companion; toTemplate reverses that
 * mapping. writeToParcel and CREATOR.createFromParcel must walk the fields in the same order, with
 * an int marker before each nullable nested object. equals and hashCode cover all nine constructor
 * fields, so two instances built from the same parcel data compare equal.
 */
package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType

internal class EditStartLocationInitModel(
    private val id: String,
    private val mapProvider: MapProviderType,
    private val viewTypeId: String,
    private val customMapId: String,
    private val pinColor: String,
    private val centerOnSysId: String?,
    private val currentFloor: SelectedStartFloor?,
    private val startLocation: SelectedStartLocation?,
    private val locationProviderInfo: LocationProviderInfo
) : Parcelable {

    /**
     * Maps back to the domain template; centerOnSysId is passed as centerOnId, and a null floor or
     * start location stays null instead of being converted.
     */
    fun toTemplate() = IndoorMapTemplateModel.EditStartLocationTemplateModel(
        id = id,
        mapProvider = mapProvider,
        viewTypeId = viewTypeId,
        customMapId = customMapId,
        pinColor = pinColor,
        centerOnId = centerOnSysId,
        currentFloor = currentFloor?.toDomain(),
        startLocation = startLocation?.let { with(SelectedStartLocation) { it.toDomain() } },
        locationProviderInfo = locationProviderInfo
    )

    /**
     * Value equality over every constructor field, written by hand because the class is not a data
     * class; it must stay in step with hashCode whenever a field is added or removed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditStartLocationInitModel) return false
        if (id != other.id) return false
        if (mapProvider != other.mapProvider) return false
        if (viewTypeId != other.viewTypeId) return false
        if (customMapId != other.customMapId) return false
        if (pinColor != other.pinColor) return false
        if (centerOnSysId != other.centerOnSysId) return false
        if (currentFloor != other.currentFloor) return false
        if (startLocation != other.startLocation) return false
        if (locationProviderInfo != other.locationProviderInfo) return false
        return true
    }

    /**
     * Folds the field hashes in declaration order with the multiplier 31, and each nullable field
     * that is null contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + mapProvider.hashCode()
        result = 31 * result + viewTypeId.hashCode()
        result = 31 * result + customMapId.hashCode()
        result = 31 * result + pinColor.hashCode()
        result = 31 * result + (centerOnSysId?.hashCode() ?: 0)
        result = 31 * result + (currentFloor?.hashCode() ?: 0)
        result = 31 * result + (startLocation?.hashCode() ?: 0)
        result = 31 * result + locationProviderInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "EditStartLocationInitModel(" +
                "id=$id," +
                " mapProvider=$mapProvider," +
                " viewTypeId=$viewTypeId," +
                " customMapId=$customMapId," +
                " pinColor=$pinColor," +
                " centerOnSysId=$centerOnSysId," +
                " currentFloor=$currentFloor," +
                " startLocation=$startLocation," +
                " locationProviderInfo=$locationProviderInfo" +
                ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel: id, provider, viewTypeId,
     * customMapId, pinColor, centerOnSysId, floor, start location, provider info. Changing one
     * side without the other misreads every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        mapProvider.writeToParcel(out, flags)
        out.writeString(viewTypeId)
        out.writeString(customMapId)
        out.writeString(pinColor)
        out.writeString(centerOnSysId)

        // 0 marks an absent floor and 1 a present one followed by its own fields; the reader
        // checks this int before deciding whether to read a floor at all.
        if (currentFloor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            currentFloor.writeToParcel(out, flags)
        }

        if (startLocation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            startLocation.writeToParcel(out, flags)
        }

        // writeParcelable records the class name before the object, so the reader has to use
        // readParcelable with a class loader.
        out.writeParcelable(locationProviderInfo, flags)
    }

    companion object {
        /**
         * Builds the parcelable form from the domain template, converting the floor and the start
         * location only when they are present.
         */
        fun fromTemplate(template: IndoorMapTemplateModel.EditStartLocationTemplateModel) =
            EditStartLocationInitModel(
                id = template.id,
                mapProvider = template.mapProvider,
                viewTypeId = template.viewTypeId,
                customMapId = template.customMapId,
                pinColor = template.pinColor,
                centerOnSysId = template.centerOnId,
                currentFloor = template.currentFloor?.let { SelectedStartFloor.fromFloor(it) },
                startLocation = template.startLocation?.let { with(SelectedStartLocation) { it.fromDomain() } },
                locationProviderInfo = template.locationProviderInfo
            )

        @JvmField
        val CREATOR: Parcelable.Creator<EditStartLocationInitModel> =
            object : Parcelable.Creator<EditStartLocationInitModel> {
                // Reads the fields in writeToParcel order; the !! on the non-null strings and on
                // the provider info throws if the parcel holds null at those positions.
                override fun createFromParcel(parcel: Parcel) =
                    EditStartLocationInitModel(
                        id = parcel.readString()!!,
                        mapProvider = MapProviderType.CREATOR.createFromParcel(parcel),
                        viewTypeId = parcel.readString()!!,
                        customMapId = parcel.readString()!!,
                        pinColor = parcel.readString()!!,
                        centerOnSysId = parcel.readString(),
                        currentFloor = if (parcel.readInt() == 0) null else SelectedStartFloor.CREATOR.createFromParcel(parcel),
                        startLocation = if (parcel.readInt() == 0) null else SelectedStartLocation.CREATOR.createFromParcel(parcel),
                        locationProviderInfo = parcel.readParcelable(EditStartLocationInitModel::class.java.classLoader)!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<EditStartLocationInitModel?>(size)
            }
    }
}
