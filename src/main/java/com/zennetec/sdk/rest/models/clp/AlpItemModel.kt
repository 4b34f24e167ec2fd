/*
 * Holds one list item as read by Gson from the JSON keys in the annotations, and lets it travel
 * between Android components as a Parcelable. Every field is nullable as stored; the public
 * getters turn a missing value into false, an empty list or an empty string. When no explicit
 * action is given, an action is built from whichever embedded form is present. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, because a parcel holds
 * only raw values with no field names.
 */
package com.zennetec.sdk.rest.models.clp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.TemplateActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import app.parcel.ActionModelConverter
import app.parcel.CellListConverter
import app.parcel.TemplateModelConverter
import app.upload2.Identifiable
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

/**
 * Class representing a list item.
 */
data class AlpItemModel(
    @SerializedName("Id") private var idValue: String? = null,
    @SerializedName("Action") private var actionModelValue: ActionModel? = null,
    @SerializedName("Cells") private var cellsValue: List<Cell>? = null,
    @SerializedName("Size") var size: String? = null,
    @SerializedName("ViewId") var viewId: String? = null,
    @SerializedName("EmbeddedFormDocument") var embeddedFormDocument: FullDocumentNetworkModel? = null,
    @SerializedName("EmbeddedForm") var embeddedForm: TemplateModel? = null,
    @SerializedName("Buttons") private var buttonsValue: List<ActionButtonModel>? = null,
    @SerializedName("AvailableOffline") private var isAvailableOfflineValue: Boolean? = null,
    @SerializedName("IsModified") private var isModifiedOfflineValue: Boolean? = null,
    @SerializedName("IsZombie") private var isZombifiedOfflineValue: Boolean? = null,
    @SerializedName("UIElements") private var overrideStylesValue: List<OverrideStyle>? = null
) : Identifiable, SGVDecorationItem, Parcelable {

    /**
     * Copies from a ListTemplateItem. size and isAvailableOfflineValue are not copied, so they
     * stay null, and isAvailableOffline then reads as false.
     */
    constructor(listItem: ListTemplateItem) : this() {
        idValue = listItem.id
        actionModelValue = listItem.actionModel
        cellsValue = listItem.cells
        embeddedForm = listItem.embeddedForm
        embeddedFormDocument = listItem.embeddedFullDocumentNetworkModel
        viewId = listItem.viewId
        isModifiedOfflineValue = listItem.isModifiedOffline
        isZombifiedOfflineValue = listItem.isZombie
        overrideStylesValue = listItem.overrideStyles
        buttonsValue = listItem.buttons
    }

    /**
     * A flag that is missing from the JSON or was never set reads as false, so callers cannot tell
     * a missing flag from an explicit false.
     */
    val isAvailableOffline: Boolean get() = isAvailableOfflineValue ?: false
    val isModifiedOffline: Boolean get() = isModifiedOfflineValue ?: false
    val isZombifiedOffline: Boolean get() = isZombifiedOfflineValue ?: false

    /**
     * An explicit action always wins. Without one, the embedded document is used before the
     * embedded form, and each is wrapped with this item's id, which may be null. A new
     * TemplateActionModel is built on every read, so two reads return different objects.
     */
    val actionModel: ActionModel?
        get() {
            return actionModelValue
                ?: if (embeddedFormDocument != null) {
                    embeddedFormDocument?.let {
                        TemplateActionModel(it, idValue, true)
                    }
                } else {
                    embeddedForm?.let {
                        TemplateActionModel(it, idValue, true)
                    }
                }
        }

    /**
     * Overrides a member of SGVDecorationItem, so decoration code sees an empty list rather than
     * null.
     */
    override val buttons: List<ActionButtonModel> get() = buttonsValue ?: emptyList()

    override val cells: List<Cell> get() = cellsValue ?: emptyList()

    /**
     * A missing Id reads as an empty string, so an item without an id still satisfies the non-null
     * Identifiable contract.
     */
    override val id: String get() = idValue ?: ""

    override val overrideStyles: List<OverrideStyle> get() = overrideStylesValue ?: emptyList()

    /**
     * Replaces the stored list, so later reads of cells return the new list instead of the
     * deserialized one.
     */
    fun setCells(cells: List<Cell>) {
        cellsValue = cells
    }

    // Lists the fields under their public names rather than the backing property names.
    override fun toString(): String {
        // Prints the raw stored values, so a missing field shows as null here even where its
        // getter would return a default.
        return "AlpItemModel(id=$idValue, actionModel=$actionModelValue, cells=$cellsValue, size=$size" +
            ", viewId=$viewId, embeddedFormDocument=$embeddedFormDocument, embeddedForm=$embeddedForm" +
            ", buttons=$buttonsValue, isAvailableOffline=$isAvailableOfflineValue" +
            ", isModifiedOffline=$isModifiedOfflineValue, isZombifiedOffline=$isZombifiedOfflineValue" +
            ", overrideStyles=$overrideStylesValue)"
    }

    /**
     * Returns 0 because no field of this model writes file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel; inserting, removing or
     * reordering a field on only one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idValue)
        with(ActionModelConverter) { actionModelValue.write(parcel, flags) }
        with(CellListConverter) { cellsValue.write(parcel, flags) }
        parcel.writeString(size)
        parcel.writeString(viewId)
        // A nullable object is written as a 1 or 0 marker, followed by its contents only when the
        // marker is 1.
        embeddedFormDocument?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        with(TemplateModelConverter) { embeddedForm.write(parcel, flags) }
        // A list is written as a marker, then a count, then each element. A null list is the
        // single int 0, while an empty list is 1 then 0, so the two stay distinct after a round
        // trip.
        buttonsValue?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { actionButton ->
                actionButton.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        // A nullable Boolean takes two ints: true becomes 1,1, false becomes 1,0, and null becomes
        // a single 0. This keeps null separate from false.
        isAvailableOfflineValue?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        isModifiedOfflineValue?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        isZombifiedOfflineValue?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        overrideStylesValue?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { overrideStyle ->
                overrideStyle.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's Parcel
     * uses to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<AlpItemModel> {
        override fun createFromParcel(parcel: Parcel): AlpItemModel {
            val id = parcel.readString()
            val actionModel = ActionModelConverter.create(parcel)
            val cells = CellListConverter.create(parcel)
            val size = parcel.readString()
            val viewId = parcel.readString()
            // Any nonzero marker counts as present, which matches the 1 written by writeToParcel.
            val embeddedFormDocument = if (parcel.readInt() != 0) {
                FullDocumentNetworkModel.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val embeddedForm = TemplateModelConverter.create(parcel)
            var extractedButton: ArrayList<ActionButtonModel>? = null
            if (parcel.readInt() != 0) {
                val buttonsSize = parcel.readInt()
                // The count read first sets the capacity; the loop then reads exactly that many
                // elements, so the count must match what was written.
                extractedButton = ArrayList(buttonsSize)
                for (i in 0 until buttonsSize) {
                    // parcelizeCreator is not used here; parcelableCreator from kotlinx.parcelize
                    // looks up the creator for ActionButtonModel.
                    extractedButton.add(parcelableCreator<ActionButtonModel>().createFromParcel(parcel))
                }
            }
            var isAvailableOffline: Boolean? = null
            if (parcel.readInt() != 0) {
                // Only read when the presence marker was nonzero. A second int of 0 gives false,
                // and any other value gives true.
                isAvailableOffline = parcel.readInt() != 0
            }
            var isModifiedOfflineValue: Boolean? = null
            if (parcel.readInt() != 0) {
                isModifiedOfflineValue = parcel.readInt() != 0
            }
            var isZombifiedOfflineValue: Boolean? = null
            if (parcel.readInt() != 0) {
                isZombifiedOfflineValue = parcel.readInt() != 0
            }
            var extractedOverrideStyles: ArrayList<OverrideStyle>? = null
            if (parcel.readInt() != 0) {
                val overrideStylesSize = parcel.readInt()
                extractedOverrideStyles = ArrayList(overrideStylesSize)
                for (i in 0 until overrideStylesSize) {
                    extractedOverrideStyles.add(OverrideStyle.CREATOR.createFromParcel(parcel))
                }
            }
            // Arguments follow the primary constructor's order. Null fields come back as null, so
            // the getter defaults apply to a rebuilt item just as they do to the original.
            return AlpItemModel(
                id,
                actionModel,
                cells,
                size,
                viewId,
                embeddedFormDocument,
                embeddedForm,
                extractedButton,
                isAvailableOffline,
                isModifiedOfflineValue,
                isZombifiedOfflineValue,
                extractedOverrideStyles
            )
        }

        /**
         * Returns an array of nulls that the framework fills in with rebuilt items.
         */
        override fun newArray(size: Int): Array<AlpItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
