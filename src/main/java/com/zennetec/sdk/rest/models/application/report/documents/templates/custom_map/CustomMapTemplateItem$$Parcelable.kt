/*
 * Flattens a CustomMapTemplateItem into an Android Parcel and rebuilds it, covering its own fields
 * and those reached through the SGVItem and CellsItem package helpers. The parcel carries no field
 * names, so write and read must visit the fields in exactly the same order and encoding, and
 * adding or reordering a field means changing both. An IdentityCollection shared with the nested
 * EmbeddedTemplate and TemplateModel calls gives each object an integer id. An instance seen again
 * is then written as that id alone, and on reading it resolves to the same object.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map

import android.os.Parcel
import android.os.Parcelable
import app.upload2.JsonParcelSerializer
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate
import com.zennetec.sdk.rest.models.application.report.documents.`EmbeddedTemplate$$Parcelable`
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.`CellsItem$$PackageHelper`
import com.zennetec.sdk.rest.models.application.report.documents.templates.`SGVItem$$PackageHelper`
import com.zennetec.sdk.rest.models.application.report.documents.templates.`TemplateModel$$Parcelable`
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.Sources
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps the item so it can travel as a Parcelable; after createFromParcel, getParcel returns the
 * rebuilt instance.
 */
class `CustomMapTemplateItem$$Parcelable`(private val customMapTemplateItem: CustomMapTemplateItem) : Parcelable,
    ParcelWrapper<CustomMapTemplateItem> {
    override fun getParcel(): CustomMapTemplateItem = customMapTemplateItem

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each top-level write starts a fresh IdentityCollection, so ids are shared only among
        // objects reached within this one write.
        write(customMapTemplateItem, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`CustomMapTemplateItem$$Parcelable`> {
            // Reading likewise starts a fresh context, matching the fresh one used by
            // writeToParcel.
            override fun createFromParcel(source: Parcel) =
                `CustomMapTemplateItem$$Parcelable`(read(source, IdentityCollection()))

            override fun newArray(size: Int) = arrayOfNulls<`CustomMapTemplateItem$$Parcelable`?>(size)
        }

        @JvmStatic
        fun read(source: Parcel, context: IdentityCollection): CustomMapTemplateItem {
            // The first int is the id that write assigned, and it may point to an object already
            // read earlier in this parcel.
            val id = source.readInt()
            // An id already known to the context is either finished or still being built
            return if (context.containsKey(id)) {
                // A reserved id belongs to an object whose fields are still being read, so the
                // method throws instead of handing back a half-built instance.
                if (context.isReserved(id)) throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                else context.get(id) as CustomMapTemplateItem
            } else {
                // The item comes from the no-arg constructor and is put into the context under a
                // freshly reserved id before any field is read, so nested reads that share this
                // context find it already registered.
                val customMapTemplateItem = CustomMapTemplateItem()
                val realId = context.reserve()
                context.put(realId, customMapTemplateItem)
                // The six CustomMapTemplateItem fields come first and are set by field name
                // through reflection, so renaming one of those properties breaks parceling at
                // runtime rather than at compile time.
                InjectionUtil.setField(CustomMapTemplateItem::class.java, customMapTemplateItem, "customMapId", source.readString())
                InjectionUtil.setField(CustomMapTemplateItem::class.java, customMapTemplateItem, "pinColor", source.readString())
                // customMapDetails is read through its own CREATOR, and readParcelable gives null
                // where null was written.
                InjectionUtil.setField(CustomMapTemplateItem::class.java, customMapTemplateItem, "customMapDetails", source.readParcelable<CustomMapDetails>(`CustomMapTemplateItem$$Parcelable`::class.java.classLoader))
                InjectionUtil.setField(CustomMapTemplateItem::class.java, customMapTemplateItem, "coordinateId", source.readString())
                InjectionUtil.setField(CustomMapTemplateItem::class.java, customMapTemplateItem, "pinText", source.readString())
                InjectionUtil.setField(CustomMapTemplateItem::class.java, customMapTemplateItem, "providerKey", source.readString())
                // Each list is preceded by its length, with -1 standing for null, so an empty list
                // (0) and a null list come back as different values; a prefix of 2 is followed by
                // exactly two elements.
                `SGVItem$$PackageHelper`.`accessSGVItem$FS$embeddedTemplates`(customMapTemplateItem,source.readInt().let { if (it < 0) null else ArrayList<EmbeddedTemplate?>(it).apply { repeat(it) { add(`EmbeddedTemplate$$Parcelable`.read(source, context)) } } })
                `SGVItem$$PackageHelper`.`accessSGVItem$FS$overrideStyle`(customMapTemplateItem,source.readInt().let { if (it < 0) null else ArrayList<OverrideStyle?>(it).apply { repeat(it) { add(source.readParcelable<OverrideStyle>(`CustomMapTemplateItem$$Parcelable`::class.java.classLoader)) } } })
                `SGVItem$$PackageHelper`.`accessSGVItem$FS$buttons`(customMapTemplateItem,source.readInt().let { if (it < 0) null else ArrayList<ActionButtonModel?>(it).apply { repeat(it) { add(source.readParcelable<ActionButtonModel>(`CustomMapTemplateItem$$Parcelable`::class.java.classLoader)) } } })
                // Single Parcelable fields carry their own class name in the parcel and may come
                // back null.
                `SGVItem$$PackageHelper`.`accessSGVItem$FS$clickedSignal`(customMapTemplateItem,source.readParcelable<ClickedSignal>(`CustomMapTemplateItem$$Parcelable`::class.java.classLoader))
                `SGVItem$$PackageHelper`.`accessSGVItem$FS$sources`(customMapTemplateItem,source.readParcelable<Sources>(`CustomMapTemplateItem$$Parcelable`::class.java.classLoader))
                `SGVItem$$PackageHelper`.`accessSGVItem$FS$trailingButtons`(customMapTemplateItem,source.readInt().let { if (it < 0) null else ArrayList<ActionButtonModel?>(it).apply { repeat(it) { add(source.readParcelable<ActionButtonModel>(`CustomMapTemplateItem$$Parcelable`::class.java.classLoader)) } } })
                `SGVItem$$PackageHelper`.`accessSGVItem$FS$embeddedFullDocumentNetworkModel`(customMapTemplateItem,source.readParcelable<FullDocumentNetworkModel>(`CustomMapTemplateItem$$Parcelable`::class.java.classLoader))
                `SGVItem$$PackageHelper`.`accessSGVItem$FS$displayValue`(customMapTemplateItem,source.readString())
                // Booleans travel as ints, and only 1 reads back as true.
                `SGVItem$$PackageHelper`.`accessSGVItem$FS$isDefault`(customMapTemplateItem,source.readInt() == 1)
                `SGVItem$$PackageHelper`.`accessSGVItem$FS$viewId`(customMapTemplateItem,source.readString())
                // scratchPad and record are JSON values that JsonParcelSerializer reads back from
                // the form writeJson used.
                `SGVItem$$PackageHelper`.`accessSGVItem$FS$scratchPad`(customMapTemplateItem,JsonParcelSerializer().fromParcel(source))
                `SGVItem$$PackageHelper`.`accessSGVItem$FS$isModifiedOffline`(customMapTemplateItem,source.readInt() == 1)
                `SGVItem$$PackageHelper`.`accessSGVItem$FS$record`(customMapTemplateItem,JsonParcelSerializer().fromParcel(source))
                `SGVItem$$PackageHelper`.`accessSGVItem$FS$leadingButtons`(customMapTemplateItem,source.readInt().let { if (it < 0) null else ArrayList<ActionButtonModel?>(it).apply { repeat(it) { add(source.readParcelable<ActionButtonModel>(`CustomMapTemplateItem$$Parcelable`::class.java.classLoader)) } } })
                // The embedded form shares the context, so a TemplateModel referenced more than
                // once comes back as a single shared instance.
                `SGVItem$$PackageHelper`.`accessSGVItem$FS$embeddedForm`(customMapTemplateItem,`TemplateModel$$Parcelable`.read(source, context))
                `SGVItem$$PackageHelper`.`accessSGVItem$FS$isZombie`(customMapTemplateItem,source.readInt() == 1)
                `SGVItem$$PackageHelper`.`accessSGVItem$FS$ordinal`(customMapTemplateItem,source.readInt())
                // Cells use the converter's own parcel format, which must match its toParcel in
                // write.
                `CellsItem$$PackageHelper`.`accessCellsItem$FS$cells`(customMapTemplateItem,Cell.CellsListConverter().fromParcel(source))
                `CellsItem$$PackageHelper`.`accessCellsItem$FS$restrictedAccess`(customMapTemplateItem,source.readInt() == 1)
                `CellsItem$$PackageHelper`.`accessCellsItem$FS$id`(customMapTemplateItem,source.readString())
                `CellsItem$$PackageHelper`.`accessCellsItem$FS$type`(customMapTemplateItem,source.readString())
                // Maps the id read from the parcel to the finished item, so later references
                // carrying that id resolve to it through context.get.
                context.put(id, customMapTemplateItem)
                customMapTemplateItem
            }
        }

        /**
         * Writes an id, then the fields in the order read expects; nested templates and the
         * embedded form reuse the caller's context.
         */
        @JvmStatic
        fun write(target: CustomMapTemplateItem, dest: Parcel, flags: Int, context: IdentityCollection) {
            var id: Int
            // If the target already has an id, only that id is written and the method returns, so
            // a repeated or cyclic reference costs one int; otherwise put assigns a new id, which
            // is written ahead of the fields.
            if (context.getKey(target).also { id = it } != -1) dest.writeInt(id).also { return }
            else dest.writeInt(context.put(target))
            // From here on, every value must line up one-for-one with read.
            dest.writeString(InjectionUtil.getField(String::class.java, CustomMapTemplateItem::class.java, target, "customMapId"))
            dest.writeString(InjectionUtil.getField(String::class.java, CustomMapTemplateItem::class.java, target, "pinColor"))
            // writeParcelable writes the class name and then calls CustomMapDetails.writeToParcel,
            // the format that readParcelable expects.
            dest.writeParcelable(InjectionUtil.getField(CustomMapDetails::class.java, CustomMapTemplateItem::class.java, target, "customMapDetails"), flags)
            dest.writeString(InjectionUtil.getField(String::class.java, CustomMapTemplateItem::class.java, target, "coordinateId"))
            dest.writeString(InjectionUtil.getField(String::class.java, CustomMapTemplateItem::class.java, target, "pinText"))
            dest.writeString(InjectionUtil.getField(String::class.java, CustomMapTemplateItem::class.java, target, "providerKey"))
            // A null list writes -1 and nothing else; otherwise it writes the size and then each
            // element, so two templates give 2 followed by two EmbeddedTemplate records that share
            // this context.
            if (`SGVItem$$PackageHelper`.`accessSGVItem$FG$embeddedTemplates`(target) == null) dest.writeInt(-1)
                 else { dest.writeInt(`SGVItem$$PackageHelper`.`accessSGVItem$FG$embeddedTemplates`(target)!!.size); for (i in 0 until `SGVItem$$PackageHelper`.`accessSGVItem$FG$embeddedTemplates`(target)!!.size) {`EmbeddedTemplate$$Parcelable`.write(`SGVItem$$PackageHelper`.`accessSGVItem$FG$embeddedTemplates`(target)!![i], dest, flags, context)} }
            if (`SGVItem$$PackageHelper`.`accessSGVItem$FG$overrideStyle`(target) == null) dest.writeInt(-1)
                 else { dest.writeInt(`SGVItem$$PackageHelper`.`accessSGVItem$FG$overrideStyle`(target)!!.size); for (i in 0 until `SGVItem$$PackageHelper`.`accessSGVItem$FG$overrideStyle`(target)!!.size) {dest.writeParcelable(`SGVItem$$PackageHelper`.`accessSGVItem$FG$overrideStyle`(target)!![i], flags)} }
            if (`SGVItem$$PackageHelper`.`accessSGVItem$FG$buttons`(target) == null) dest.writeInt(-1)
                 else { dest.writeInt(`SGVItem$$PackageHelper`.`accessSGVItem$FG$buttons`(target)!!.size); for (i in 0 until `SGVItem$$PackageHelper`.`accessSGVItem$FG$buttons`(target)!!.size) {dest.writeParcelable(`SGVItem$$PackageHelper`.`accessSGVItem$FG$buttons`(target)!![i], flags)} }
            // A null clickedSignal or sources is written as a null Parcelable and read back as
            // null.
            dest.writeParcelable(`SGVItem$$PackageHelper`.`accessSGVItem$FG$clickedSignal`(target), flags)
            dest.writeParcelable(`SGVItem$$PackageHelper`.`accessSGVItem$FG$sources`(target), flags)
            if (`SGVItem$$PackageHelper`.`accessSGVItem$FG$trailingButtons`(target) == null) dest.writeInt(-1)
                 else { dest.writeInt(`SGVItem$$PackageHelper`.`accessSGVItem$FG$trailingButtons`(target)!!.size); for (i in 0 until `SGVItem$$PackageHelper`.`accessSGVItem$FG$trailingButtons`(target)!!.size) {dest.writeParcelable(`SGVItem$$PackageHelper`.`accessSGVItem$FG$trailingButtons`(target)!![i], flags)} }
            dest.writeParcelable(`SGVItem$$PackageHelper`.`accessSGVItem$FG$embeddedFullDocumentNetworkModel`(target), flags)
            dest.writeString(`SGVItem$$PackageHelper`.`accessSGVItem$FG$displayValue`(target))
            // true is written as 1 and false as 0, matching the == 1 test in read.
            dest.writeInt(if (`SGVItem$$PackageHelper`.`accessSGVItem$FG$isDefault`(target)) 1 else 0)
            dest.writeString(`SGVItem$$PackageHelper`.`accessSGVItem$FG$viewId`(target))
            // JSON fields are encoded by JsonParcelSerializer so that fromParcel in read can
            // decode them.
            JsonParcelSerializer().writeJson(`SGVItem$$PackageHelper`.`accessSGVItem$FG$scratchPad`(target), dest)
            dest.writeInt(if (`SGVItem$$PackageHelper`.`accessSGVItem$FG$isModifiedOffline`(target)) 1 else 0)
            JsonParcelSerializer().writeJson(`SGVItem$$PackageHelper`.`accessSGVItem$FG$record`(target), dest)
            if (`SGVItem$$PackageHelper`.`accessSGVItem$FG$leadingButtons`(target) == null) dest.writeInt(-1)
                 else { dest.writeInt(`SGVItem$$PackageHelper`.`accessSGVItem$FG$leadingButtons`(target)!!.size); for (i in 0 until `SGVItem$$PackageHelper`.`accessSGVItem$FG$leadingButtons`(target)!!.size) {dest.writeParcelable(`SGVItem$$PackageHelper`.`accessSGVItem$FG$leadingButtons`(target)!![i], flags)} }
            // The embedded form shares the context, so an object it already wrote elsewhere is
            // stored as a back-reference id.
            `TemplateModel$$Parcelable`.write(`SGVItem$$PackageHelper`.`accessSGVItem$FG$embeddedForm`(target), dest, flags, context)
            dest.writeInt(if (`SGVItem$$PackageHelper`.`accessSGVItem$FG$isZombie`(target)) 1 else 0)
            dest.writeInt(`SGVItem$$PackageHelper`.`accessSGVItem$FG$ordinal`(target))
            // Cells are encoded by CellsListConverter, whose fromParcel reads them back.
            Cell.CellsListConverter().toParcel(`CellsItem$$PackageHelper`.`accessCellsItem$FG$cells`(target), dest)
            dest.writeInt(if (`CellsItem$$PackageHelper`.`accessCellsItem$FG$restrictedAccess`(target)) 1 else 0)
            dest.writeString(`CellsItem$$PackageHelper`.`accessCellsItem$FG$id`(target))
            // type is the last value written, and read consumes the same final string.
            dest.writeString(`CellsItem$$PackageHelper`.`accessCellsItem$FG$type`(target))
        }
    }
}
