/*
 * Defines the map template variants that hold the shared map settings: provider, view type, custom
 * map, the item to centre on and a key in uuid. Each variant derives uuid in its own way. The
 * start-location variant draws a new random key on every construction. The other two variants use
 * id as the key, so the key survives parceling. Those two variants also write and read their
 * fields by hand in Parcel form, so each constructor that takes a Parcel must read the fields in
 * exactly the order its writeToParcel writes them.
 */
package com.zennetec.mobilesky.indoorMap.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.privadex.StartLocation
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import java.util.UUID

/**
 * The map template encapsulates basic map settings such as marker color and result navigation
 * actions.
 */
sealed class IndoorMapTemplateModel{
    /**
     * Key identifying this template instance
     */
    abstract val uuid: String
    abstract val id: String
    abstract val mapProvider: MapProviderType
    abstract val viewTypeId: String
    abstract val customMapId: String
    abstract val centerOnId: String?

    /**
     * Template for choosing the start location
     */
    data class EditStartLocationTemplateModel(
        override val id: String,
        override val mapProvider: MapProviderType,
        override val viewTypeId: String,
        override val customMapId: String,
        val pinColor: String,
        override val centerOnId: String?,
        val currentFloor: MapLocation.Floor?,
        val startLocation: StartLocation?,
        val locationProviderInfo: LocationProviderInfo
    ): IndoorMapTemplateModel(){
        // The key is declared in the body and not in the constructor, so it takes no part in the
        // data-class equals, hashCode or copy. Two equal instances therefore carry different keys,
        // and copy() yields a fresh key.
        override val uuid = UUID.randomUUID().toString() // Random key for each instance
    }

    data class FentelinTemplateModel(
        override val id: String,
        override val mapProvider: MapProviderType,
        override val viewTypeId: String,
        override val customMapId: String,
        val pinColor: String,
        val destinationPlaceSysId: String,
        val destinationName: String,
        val locationProviderInfo: LocationProviderInfo,
        val actionButtons: List<ActionButtonModel>
    ): IndoorMapTemplateModel(), Parcelable {
        /**
         * The value is not stored but read through to destinationPlaceSysId, so for this variant
         * it is never null and never goes into the parcel.
         */
        override val centerOnId: String
            get() = destinationPlaceSysId

        /**
         * Keyed by id rather than a random value, so an instance rebuilt from a parcel keeps the
         * same key.
         */
        override val uuid: String
            get() = id

        /**
         * Reads fields in writeToParcel's order; each !! throws if a string or parcelable comes
         * back null. MapProviderType is read straight through its CREATOR because it was written
         * inline without a class name.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                MapProviderType.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(FentelinTemplateModel::class.java.classLoader)!!,
                parcel.readInt().let { size ->
                    ArrayList<ActionButtonModel>(size).also {
                        // The count written before the buttons drives this loop. For example, a
                        // stored 2 reads two buttons, and a stored 0 yields an empty list.
                        for(index in 0 until size) {
                            val actionButtonModel = parcel.readParcelable<ActionButtonModel>(FentelinTemplateModel::class.java.classLoader)!!
                            it.add(actionButtonModel)
                        }
                    }
                }
        )

        /**
         * Any field added, removed or reordered here must be changed in the same place in the
         * Parcel constructor, or every later field reads shifted data.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            // Writes the provider inline, with no class header, which is why the reader calls
            // MapProviderType.CREATOR directly instead of readParcelable.
            mapProvider.writeToParcel(parcel, flags)
            parcel.writeString(viewTypeId)
            parcel.writeString(customMapId)
            parcel.writeString(pinColor)
            parcel.writeString(destinationPlaceSysId)
            parcel.writeString(destinationName)
            parcel.writeParcelable(locationProviderInfo, flags)
            // The size goes first so the reader knows how many parcelables follow.
            parcel.writeInt(actionButtons.size)
            actionButtons.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Android's Parcelable lookup finds this companion by its CREATOR name when the template
         * is unparcelled.
         */
        companion object CREATOR : Parcelable.Creator<FentelinTemplateModel> {
            override fun createFromParcel(parcel: Parcel): FentelinTemplateModel {
                return FentelinTemplateModel(parcel)
            }

            override fun newArray(size: Int): Array<FentelinTemplateModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A plain class whose hand-written equals, hashCode and toString cover all six constructor
     * values, the way a data class would.
     */
    class ReservationTemplateModel(
        override val id: String,
        override val mapProvider: MapProviderType,
        override val viewTypeId: String,
        override val customMapId: String,
        override val centerOnId: String?,
        val reservedBuildingId: String
    ): IndoorMapTemplateModel(), Parcelable{
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReservationTemplateModel) return false

            if (id != other.id) return false
            if (mapProvider != other.mapProvider) return false
            if (viewTypeId != other.viewTypeId) return false
            if (customMapId != other.customMapId) return false
            if (centerOnId != other.centerOnId) return false
            if (reservedBuildingId != other.reservedBuildingId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + mapProvider.hashCode()
            result = 31 * result + viewTypeId.hashCode()
            result = 31 * result + customMapId.hashCode()
            // A null centerOnId adds 0 to the hash, so two instances with null centres still hash
            // alike.
            result = 31 * result + (centerOnId?.hashCode() ?: 0)
            result = 31 * result + reservedBuildingId.hashCode()
            return result
        }

        override fun toString(): String {
            return "ReservationTemplateModel(id=$id, mapProvider=$mapProvider, viewTypeId=$viewTypeId, customMapId=$customMapId, centerOnId=$centerOnId, reservedBuildingId=$reservedBuildingId)"
        }

        override val uuid: String
            get() = id

        /**
         * centerOnId is the only field read without !!, matching its nullable type; writeString on
         * the write side accepts null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                MapProviderType.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            mapProvider.writeToParcel(parcel, flags)
            parcel.writeString(viewTypeId)
            parcel.writeString(customMapId)
            parcel.writeString(centerOnId)
            parcel.writeString(reservedBuildingId)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ReservationTemplateModel> {
            override fun createFromParcel(parcel: Parcel): ReservationTemplateModel {
                return ReservationTemplateModel(parcel)
            }

            override fun newArray(size: Int): Array<ReservationTemplateModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
