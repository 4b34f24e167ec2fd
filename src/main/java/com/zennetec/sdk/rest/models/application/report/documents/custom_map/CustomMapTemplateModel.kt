/*
 * Holds a custom map template: an SGVTemplateModel with a default provider id, a nullable input
 * flag and a list of location providers, each filled from its JSON name by Gson. equals and
 * hashCode add these three fields to the superclass's own comparison. The @Parcel annotation ties
 * the class to CustomMapTemplateModel$$Parcelable, which reads and writes these fields by name.
 * The nested converter carries the provider list across a Parcel by wrapping each element with
 * Parceler.
 */
package com.zennetec.sdk.rest.models.application.report.documents.custom_map

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.custom_map.CustomLocationProviderInfo
import java.util.Objects
import com.google.gson.annotations.SerializedName as JsonName
import org.parceler.Parcel
import org.parceler.Parcels
import org.parceler.converter.ArrayListParcelConverter

/**
 * The Parcelable wrapper sets defaultProviderId, isInput and providers by reflection using these
 * exact field names, so renaming a field breaks parceling.
 */
@Parcel
class CustomMapTemplateModel : SGVTemplateModel<SGVGroup<CustomMapTemplateItem>, CustomMapTemplateItem>() {

    @JsonName(value = "DefaultProviderId")
    var defaultProviderId: String? = null

    @JsonName(value = "IsInput")
    var isInput: Boolean? = null

    @JsonName(value = "Providers")
    var providers: List<CustomLocationProviderInfo>? = null

    /**
     * Requires the exact same runtime class, so a subclass instance is never equal to this class.
     * Superclass state is compared before the three local fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        other as CustomMapTemplateModel
        if (providers != other.providers) {
            return false
        }
        if (defaultProviderId != other.defaultProviderId) {
            return false
        }
        if (isInput != other.isInput) {
            return false
        }
        return true
    }

    /**
     * Hashes the same state that equals compares, so equal models give equal hash codes.
     */
    override fun hashCode(): Int = Objects.hash(
        super.hashCode(),
        providers,
        defaultProviderId,
        isInput
    )

    /**
     * Parcels each provider through its Parceler wrapper.
     */
    class CustomMapProviderListConverter : ArrayListParcelConverter<CustomLocationProviderInfo>() {
        // Each provider is wrapped with Parcels.wrap and written with flags 0.
        override fun itemToParcel(input: CustomLocationProviderInfo?, parcel: android.os.Parcel) {
            parcel.writeParcelable(Parcels.wrap(input), 0)
        }

        // Reads the wrapped Parcelable with the provider class's loader and unwraps it back into
        // the provider object.
        override fun itemFromParcel(parcel: android.os.Parcel): CustomLocationProviderInfo {
            return Parcels.unwrap(parcel.readParcelable(CustomLocationProviderInfo::class.java.classLoader))
        }
    }
}
