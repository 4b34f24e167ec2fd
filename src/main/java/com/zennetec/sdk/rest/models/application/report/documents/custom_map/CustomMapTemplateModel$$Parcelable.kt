/*
 * Copies a CustomMapTemplateModel into an Android Parcel and rebuilds it, one field at a time,
 * through the Parceler wrapper interface. write emits an identity id and then every field in a
 * fixed order, and read consumes exactly that order, so the two methods must always change
 * together. One IdentityCollection is shared across a single write or read pass. It lets an object
 * already written be emitted as its id alone, and lets read hand back the instance it already
 * built for that id. Nullable collections and the nullable isInput carry a leading -1 for null, or
 * else a count or flag, and fields that cannot be reached directly are set through InjectionUtil
 * reflection or the BaseTemplateModel package helper.
 */
package com.zennetec.sdk.rest.models.application.report.documents.custom_map

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.documents.templates.`BaseTemplateModel$$PackageHelper`
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.zennetec.sdk.rest.models.general.`Redirection$$Parcelable`
import org.parceler.ParcelerRuntimeException
import org.parceler.InjectionUtil
import org.parceler.MapsUtil
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import app.upload2.JsonMapSerializer

/**
 * Wraps a model that may be null; writeToParcel needs it to be non-null, while CREATOR may wrap a
 * null result from read.
 */
class `CustomMapTemplateModel$$Parcelable`(customMapTemplateModel: CustomMapTemplateModel?) : Parcelable, ParcelWrapper<CustomMapTemplateModel?> {

    private var customMapTemplateModel: CustomMapTemplateModel? = customMapTemplateModel

    /**
     * Returns the wrapped model unchanged, which is null when read produced no instance.
     */
    override fun getParcel(): CustomMapTemplateModel? {
        return customMapTemplateModel
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null model fails here at once; the fresh IdentityCollection means shared
        // references are tracked only within this one write.
        write(customMapTemplateModel!!, parcel!!, flags, IdentityCollection())
    }

    /**
     * Zero is the Parcelable bitmask saying no special objects, such as file descriptors, are in
     * the written data.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`CustomMapTemplateModel$$Parcelable`> = object : Parcelable.Creator<`CustomMapTemplateModel$$Parcelable`> {

            override fun newArray(size: Int): Array<`CustomMapTemplateModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }

            // Starts a fresh identity context, mirroring writeToParcel, so ids only refer to
            // objects seen within this one parcel.
            override fun createFromParcel(parcel: Parcel): `CustomMapTemplateModel$$Parcelable` {
                return `CustomMapTemplateModel$$Parcelable`(`CustomMapTemplateModel$$Parcelable`.read(parcel!!, IdentityCollection()))
            }
        }

        /**
         * Reads back what write emitted: first the id, then, only for an id not seen before, every
         * field in write's order.
         */
        @JvmStatic
        fun read(parcel: Parcel, context: IdentityCollection): CustomMapTemplateModel? {
            val id = parcel.readInt()
            // An id already in the context and not reported as reserved returns that stored
            // instance without reading any more fields; a reserved id throws instead of returning
            // an instance.
            if (context.containsKey(id)) {
                if (!context.isReserved(id)) {
                    return context.get(id) as CustomMapTemplateModel?
                } else {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
            } else {
                val customMapTemplateModel = CustomMapTemplateModel()
                // Registered before its fields are read so that nested references can resolve back to it.
                val reservedId = context.reserve()
                context.put(reservedId, customMapTemplateModel)
                InjectionUtil.setField(CustomMapTemplateModel::class.java, customMapTemplateModel, "defaultProviderId", parcel.readString())
                // isInput has three states: -1 means null and no second int follows; any other
                // value means a second int follows, where 1 means true and anything else false.
                // For example, 1 then 0 gives false.
                val isNotNull_isInput = parcel.readInt()
                InjectionUtil.setField(CustomMapTemplateModel::class.java, customMapTemplateModel, "isInput", when (isNotNull_isInput >= 0) {
                    true -> parcel.readInt() == 1
                    else -> null
                })
                // Each converter reads its own framing from the parcel and must stay in step with
                // the matching toParcel call in write.
                InjectionUtil.setField(CustomMapTemplateModel::class.java, customMapTemplateModel, "providers", CustomMapTemplateModel.CustomMapProviderListConverter().fromParcel(parcel))
                customMapTemplateModel.itemViews = SGVTemplateModel.ItemViewListConverter().fromParcel(parcel)
                customMapTemplateModel.groups = SGVTemplateModel.GroupListConverter<com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup<com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem>>().fromParcel(parcel)
                // The count prefix decides the result: -1 gives a null list, 0 an empty list, and
                // 3 reads exactly three Parcelables.
                val repItems = parcel.readInt()
                val buttons: ArrayList<com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel?>? = when (repItems >= 0) {
                    true -> {
                        val list: ArrayList<com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel?> = ArrayList(repItems)
                        var x = 0
                        while (x < repItems) {
                            // Elements are read with this wrapper class's class loader, which must
                            // be able to load the concrete Parcelable type of each element.
                            list.add(parcel.readParcelable(`CustomMapTemplateModel$$Parcelable`::class.java.classLoader))
                            ++x
                        }
                        list
                    }
                    else -> null
                }
                // Fields inherited from BaseTemplateModel are assigned through the package helper
                // rather than directly on the model.
                `BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FS$buttons`(customMapTemplateModel, buttons)
                val repItems_2 = parcel.readInt()
                val prefetchDocumentRedirections: ArrayList<com.zennetec.sdk.rest.models.general.Redirection>? = when (repItems_2 >= 0) {
                    true -> {
                        val list_2: ArrayList<com.zennetec.sdk.rest.models.general.Redirection> = ArrayList(repItems_2)
                        var x_2 = 0
                        while (x_2 < repItems_2) {
                            // Redirections are read inline with the shared context, so a
                            // redirection written twice comes back as a single shared instance.
                            list_2.add(`Redirection$$Parcelable`.read(parcel, context))
                            ++x_2
                        }
                        list_2
                    }
                    else -> null
                }
                customMapTemplateModel.prefetchDocumentRedirections = prefetchDocumentRedirections
                // Booleans are stored as ints; only 1 reads back as true.
                `BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FS$showFavorites`(customMapTemplateModel, parcel.readInt() == 1)
                customMapTemplateModel.parameterTemplates = JsonMapSerializer().fromParcel(parcel)
                `BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FS$name`(customMapTemplateModel, parcel.readString())
                val repItems_3 = parcel.readInt()
                val embeddedTemplateDocumentMetadata: ArrayList<com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata?>? = when (repItems_3 >= 0) {
                    true -> {
                        val list_3: ArrayList<com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata?> = ArrayList(repItems_3)
                        var x_3 = 0
                        while (x_3 < repItems_3) {
                            list_3.add(parcel.readParcelable(`CustomMapTemplateModel$$Parcelable`::class.java.classLoader))
                            ++x_3
                        }
                        list_3
                    }
                    else -> null
                }
                customMapTemplateModel.embeddedTemplateDocumentMetadata = embeddedTemplateDocumentMetadata
                `BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FS$hideFilters`(customMapTemplateModel, parcel.readInt() == 1)
                `BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FS$id`(customMapTemplateModel, parcel.readString())
                `BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FS$shouldRequestServerFilters`(customMapTemplateModel, parcel.readInt() == 1)
                // The type is stored as its enum constant name; null stays null, and a name with
                // no matching constant makes valueOf throw IllegalArgumentException.
                `BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FS$type`(customMapTemplateModel, parcel.readString()?.let { name -> TemplateType.valueOf(name) })
                `BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FS$title`(customMapTemplateModel, parcel.readString())
                val repItems_4 = parcel.readInt()
                val events: java.util.HashMap<String?, com.zennetec.sdk.rest.models.events.Event?>? = when (repItems_4 >= 0) {
                    true -> {
                        // MapsUtil sizes the map for the expected entry count. Each key is read
                        // before its value, and a repeated key overwrites the earlier entry.
                        val map: java.util.HashMap<String?, com.zennetec.sdk.rest.models.events.Event?> = java.util.HashMap(MapsUtil.initialHashMapCapacity(repItems_4))
                        var x_4 = 0
                        while (x_4 < repItems_4) {
                            map[parcel.readString()] = parcel.readParcelable(`CustomMapTemplateModel$$Parcelable`::class.java.classLoader)
                            ++x_4
                        }
                        map
                    }
                    else -> null
                }
                customMapTemplateModel.events = events
                // The finished model is registered under the id that was read, so later
                // occurrences of this id in the same pass resolve to it.
                context.put(id, customMapTemplateModel)
                return customMapTemplateModel
            }
        }

        /**
         * Writes the id, then every field in the exact order read expects; any reordering
         * misaligns every read that follows.
         */
        @JvmStatic
        fun write(model: CustomMapTemplateModel, parcel: Parcel, flags: Int, context: IdentityCollection) {
            // -1 means this model has not been written yet in this pass.
            val existingId = context.getKey(model)
            if (existingId == -1) {
                // put assigns the new id, and that id is the first int read sees for this model.
                val id = context.put(model)
                parcel.writeInt(id)
                parcel.writeString(InjectionUtil.getField(String::class.java, CustomMapTemplateModel::class.java, model, "defaultProviderId"))
                val isNull_isInput = InjectionUtil.getField(Boolean::class.javaObjectType, CustomMapTemplateModel::class.java, model, "isInput")
                // A null isInput writes only -1; otherwise 1 is followed by 1 or 0, so false
                // becomes the pair 1, 0.
                when (isNull_isInput == null) {
                    true -> parcel.writeInt(-1)
                    else -> {
                        parcel.writeInt(1)
                        parcel.writeInt(when (InjectionUtil.getField(Boolean::class.javaObjectType, CustomMapTemplateModel::class.java, model, "isInput")!!) {
                            true -> 1
                            else -> 0
                        })
                    }
                }
                // The providers field is read by reflection with its generic list type and handed
                // to the same converter read uses.
                CustomMapTemplateModel.CustomMapProviderListConverter().toParcel(InjectionUtil.getField(InjectionUtil.GenericType<List<com.zennetec.sdk.rest.models.custom_map.CustomLocationProviderInfo>>(), CustomMapTemplateModel::class.java, model, "providers"), parcel)
                SGVTemplateModel.ItemViewListConverter().toParcel(model.itemViews, parcel)
                SGVTemplateModel.GroupListConverter<com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup<com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem>>().toParcel(model.groups, parcel)
                // Null lists write -1; otherwise the size is written first, then each element,
                // matching the count loop in read.
                val isNull_buttons = `BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FG$buttons`(model)
                when (isNull_buttons == null) {
                    true -> parcel.writeInt(-1)
                    else -> {
                        parcel.writeInt(`BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FG$buttons`(model)!!.size)
                        `BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FG$buttons`(model)!!.forEach { button ->
                            parcel.writeParcelable(button, flags)
                        }
                    }
                }
                val isNull_prefetchDocumentRedirections = model.prefetchDocumentRedirections
                when (isNull_prefetchDocumentRedirections == null) {
                    true -> parcel.writeInt(-1)
                    else -> {
                        parcel.writeInt(model.prefetchDocumentRedirections!!.size)
                        // Redirections share this context, so one appearing more than once is
                        // written in full only the first time and as its id afterward.
                        model.prefetchDocumentRedirections!!.forEach { redirection ->
                            `Redirection$$Parcelable`.write(redirection, parcel, flags, context)
                        }
                    }
                }
                // Written as 1 or 0 to match read, which treats only 1 as true.
                parcel.writeInt(when (`BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FG$showFavorites`(model)) {
                    true -> 1
                    else -> 0
                })
                JsonMapSerializer().toParcel(model.parameterTemplates, parcel)
                parcel.writeString(`BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FG$name`(model))
                val isNull_embeddedTemplateDocumentMetadata = model.embeddedTemplateDocumentMetadata
                when (isNull_embeddedTemplateDocumentMetadata == null) {
                    true -> parcel.writeInt(-1)
                    else -> {
                        parcel.writeInt(model.embeddedTemplateDocumentMetadata!!.size)
                        model.embeddedTemplateDocumentMetadata!!.forEach { metadata ->
                            parcel.writeParcelable(metadata, flags)
                        }
                    }
                }
                parcel.writeInt(when (`BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FG$hideFilters`(model)) {
                    true -> 1
                    else -> 0
                })
                parcel.writeString(`BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FG$id`(model))
                parcel.writeInt(when (`BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FG$shouldRequestServerFilters`(model)) {
                    true -> 1
                    else -> 0
                })
                // Only the enum name is stored, so renaming a TemplateType constant breaks reading
                // parcels written earlier.
                parcel.writeString(`BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FG$type`(model)?.name)
                parcel.writeString(`BaseTemplateModel$$PackageHelper`.`accessBaseTemplateModel$FG$title`(model))
                val isNull_events = model.events
                when (isNull_events == null) {
                    true -> parcel.writeInt(-1)
                    else -> {
                        // The entry count comes first, then each key string followed by its
                        // Parcelable value, in the map's iteration order.
                        parcel.writeInt(model.events!!.size)
                        model.events!!.forEach { entry ->
                            parcel.writeString(entry.key)
                            parcel.writeParcelable(entry.value, flags)
                        }
                    }
                }
            } else {
                // Already written earlier in this parcel: only its id is emitted.
                parcel.writeInt(existingId)
            }
        }
    }
}
