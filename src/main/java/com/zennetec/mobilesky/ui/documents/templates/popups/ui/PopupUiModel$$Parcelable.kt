/*
 * Serializes a PopupUiModel to and from an Android Parcel through the Parceler runtime, reading
 * and writing its private fields by reflection. The Parcelable wrapper hands work to the static
 * write and read functions, and each top-level call starts a fresh identity context. Nested cells
 * and the item view share that context through their own generated readers and writers. Every
 * instance is preceded by an identity key, so an object met twice is written once and shared again
 * on reading. The read sequence must mirror the write sequence field for field, because the parcel
 * carries no field names.
 */
package com.zennetec.mobilesky.ui.documents.templates.popups.ui

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.rest.models.sgv.`ItemView$$Parcelable`
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.cells.`Cell$$Parcelable`
import org.parceler.ParcelerRuntimeException
import org.parceler.IdentityCollection as ParcelContext
import org.parceler.ParcelWrapper
import org.parceler.InjectionUtil as ScannerBase

/**
 * Parcelable wrapper for [PopupUiModel]; fields are read and written by reflection in a fixed order.
 */
open class `PopupUiModel$$Parcelable`(private val popupUiModel: PopupUiModel): Parcelable, ParcelWrapper<PopupUiModel> {

    override fun getParcel(): PopupUiModel = popupUiModel

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<`PopupUiModel$$Parcelable`> = object : Parcelable.Creator<`PopupUiModel$$Parcelable`> {
            // Each top-level unparcel gets a new identity context, so shared references are only
            // restored within one parcel.
            override fun createFromParcel(source: Parcel) = `PopupUiModel$$Parcelable`(read(source, ParcelContext()))

            override fun newArray(size: Int): Array<`PopupUiModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The leading int is the identity key written by write. A key already in the context means
         * this parcel has already read that instance, and the same object is returned. A reserved
         * key means the instance is still being built, which is reported as a loop.
         */
        @JvmStatic fun read(parcel: Parcel, context: ParcelContext): PopupUiModel {
            val isNull = parcel.readInt()
            if(context.containsKey(isNull)){
                if(context.isReserved(isNull)){
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }else{
                    return context.get(isNull) as PopupUiModel
                }
            }else{
                // The empty model is registered under a reservation before its fields are read, so
                // a nested reader that meets the same key detects the loop instead of recursing.
                val reservation = context.reserve()
                val popupUiModel = PopupUiModel()
                context.put(reservation, popupUiModel)

                // A negative count marks a null list, because write emits -1 for null: -1 yields
                // null while 0 yields an empty list.
                val buttonsSize = parcel.readInt()
                val arrayList: ArrayList<ActionButtonModel?>?
                if(buttonsSize < 0) {
                    arrayList = null
                } else {
                    arrayList = ArrayList(buttonsSize)

                    for(n in 0 until buttonsSize){
                        // Buttons are plain Parcelables read with this class's loader, outside the
                        // shared identity context.
                        arrayList.add(parcel.readParcelable<ActionButtonModel>(`PopupUiModel$$Parcelable`::class.java.classLoader))
                    }

                }
                ScannerBase.setField(PopupUiModel::class.java, popupUiModel, "buttonModels", arrayList)

                val cellsSize = parcel.readInt()
                val arrayList2: ArrayList<Cell?>?
                if(cellsSize < 0) {
                    arrayList2 = null
                } else {
                    arrayList2 = ArrayList(cellsSize)

                    for(n in 0 until cellsSize){
                        // Cells go through their own generated reader with the shared context, so
                        // a cell repeated in the list comes back as the same instance.
                        arrayList2.add(`Cell$$Parcelable`.read(parcel, context))
                    }

                }
                ScannerBase.setField(PopupUiModel::class.java, popupUiModel, "itemViewCells", arrayList2)

                // Booleans travel as ints, and only 1 reads as true, matching the 1 or 0 written
                // by write.
                val isBlurBackground = parcel.readInt() == 1

                ScannerBase.setField(PopupUiModel::class.java, popupUiModel, "isBlurBackground", isBlurBackground)

                val stylesSize = parcel.readInt()
                val anyList: ArrayList<OverrideStyle?>?
                if(stylesSize < 0) {
                    anyList = null
                } else {
                    anyList = ArrayList(stylesSize)

                    for(n in 0 until stylesSize){
                        anyList.add(parcel.readParcelable<OverrideStyle>(`PopupUiModel$$Parcelable`::class.java.classLoader))
                    }

                }
                ScannerBase.setField(PopupUiModel::class.java, popupUiModel, "overrideStyles", anyList)

                ScannerBase.setField(PopupUiModel::class.java, popupUiModel, "itemView", `ItemView$$Parcelable`.read(parcel, context))

                ScannerBase.setField(PopupUiModel::class.java, popupUiModel, "name", parcel.readString())

                ScannerBase.setField(PopupUiModel::class.java, popupUiModel, "id", parcel.readString())

                val isDismissible = parcel.readInt() == 1

                ScannerBase.setField(PopupUiModel::class.java, popupUiModel, "isDismissible", isDismissible)

                // Stores the finished model under the key from the parcel, so later references to
                // that key resolve to it.
                context.put(isNull, popupUiModel)
                return popupUiModel
            }
        }

        @JvmStatic fun write(popupUiModel: PopupUiModel, parcel: Parcel, flags: Int, context: ParcelContext) {
            // getKey returns -1 for an instance not yet written in this context.
            val isNull = context.getKey(popupUiModel)
            if(isNull != -1){
                // A repeated instance is written as only its key, and the reader returns the
                // object it already built for that key.
                parcel.writeInt(isNull)
            }else{
                // put assigns a new key, and the fields follow it in the order read expects:
                // buttons, cells, blur flag, styles, item view, name, id, dismissible flag. For
                // example, a model with null buttons and two cells starts with key, -1, 2, then
                // the two cells.
                parcel.writeInt(context.put(popupUiModel))
                if(ScannerBase.getField(ScannerBase.GenericType<List<ActionButtonModel?>>(), PopupUiModel::class.java, popupUiModel, "buttonModels") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(ScannerBase.getField(ScannerBase.GenericType<List<ActionButtonModel?>>(), PopupUiModel::class.java, popupUiModel, "buttonModels").size)

                    for(action in ScannerBase.getField(ScannerBase.GenericType<List<ActionButtonModel?>>(), PopupUiModel::class.java, popupUiModel, "buttonModels")){
                        parcel.writeParcelable(action, flags)
                    }

                }

                if(ScannerBase.getField(ScannerBase.GenericType<List<Cell?>>(), PopupUiModel::class.java, popupUiModel, "itemViewCells") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(ScannerBase.getField(ScannerBase.GenericType<List<Cell?>>(), PopupUiModel::class.java, popupUiModel, "itemViewCells").size)


                    for(cell in ScannerBase.getField(ScannerBase.GenericType<List<Cell?>>(), PopupUiModel::class.java, popupUiModel, "itemViewCells")){
                        `Cell$$Parcelable`.write(cell, parcel, flags, context)
                    }

                }

                parcel.writeInt(if(ScannerBase.getField(Boolean::class.javaPrimitiveType!!, PopupUiModel::class.java, popupUiModel, "isBlurBackground")) 1 else 0)

                if(ScannerBase.getField(ScannerBase.GenericType<List<OverrideStyle?>>(), PopupUiModel::class.java, popupUiModel, "overrideStyles") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(ScannerBase.getField(ScannerBase.GenericType<List<OverrideStyle?>>(), PopupUiModel::class.java, popupUiModel, "overrideStyles").size)

                    for(action in ScannerBase.getField(ScannerBase.GenericType<List<OverrideStyle?>>(), PopupUiModel::class.java, popupUiModel, "overrideStyles")){
                        parcel.writeParcelable(action, flags)
                    }

                }

                `ItemView$$Parcelable`.write(ScannerBase.getField(ItemView::class.java, PopupUiModel::class.java, popupUiModel, "itemView"), parcel, flags, context)

                parcel.writeString(ScannerBase.getField(String::class.java, PopupUiModel::class.java, popupUiModel, "name"))

                parcel.writeString(ScannerBase.getField(String::class.java, PopupUiModel::class.java, popupUiModel, "id"))

                parcel.writeInt(if(ScannerBase.getField(Boolean::class.javaPrimitiveType!!, PopupUiModel::class.java, popupUiModel, "isDismissible")) 1 else 0)

            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Starts a fresh identity context for this write, matching the fresh context that
     * createFromParcel uses.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(popupUiModel, parcel, flags, ParcelContext())
    }

}
