/*
 * Holds one ALP screen description that Gson fills from JSON keys such as "Header", "Body" and
 * "Actions", and that can be passed between Android components as a Parcelable. The class writes
 * its fields by hand in writeToParcel, and the private Parcel constructor reads them back in
 * exactly the same order. Each nullable nested object or list is preceded by an int flag, where 0
 * means null and 1 means a value follows. Lists also carry their size before their elements.
 * CREATOR is the entry point Android uses to rebuild an instance from a Parcel.
 */
package com.zennetec.sdk.rest.models.clp

import android.os.Parcel
import android.os.Parcelable
import app.parcel.JsonElementMapConverter
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.responces.AppScopeInfo
import java.util.HashMap
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable except isOfflineSupported, which defaults to false.
 */
data class AlpModel(
    @SerializedName("Id")
    var id: String?,
    @SerializedName("DocumentsMetadata")
    var documentMetadataList: List<DocumentMetadata>?,
    @SerializedName("Header")
    var alpHeaderModel: AlpHeaderModel?,
    @SerializedName("Body")
    var alpBodyModel: AlpBodyModel?,
    @SerializedName("Actions")
    var actionsMetadata: List<ActionMetadataModel>?,
    @SerializedName("FloatingButton")
    var floatingButton: ActionButtonModel?,
    @SerializedName("QuickActionsMenu")
    var quickActionsMenu: QuickActionsMenu?,
    @SerializedName("IsOfflineSupported")
    // True when current ALP and its underlying Actions can be performed during offline
    var isOfflineSupported: Boolean = false,
    @SerializedName("AppScopeInfo")
    var appScopeInfo: AppScopeInfo?,
    @SerializedName("ParameterDocuments")
    var parameterDocuments: HashMap<String, JsonElement>?,
) : Parcelable {

    /**
     * Returns null when the header is null; otherwise the header decides the result.
     */
    fun getHeaderActionButtonModel() =
        alpHeaderModel?.getActionButtonModel()

    fun getTitle(): String? {
        return alpHeaderModel?.title
    }

    /**
     * Must stay in step with writeToParcel, because a Parcel has no field names. One read out of
     * order shifts every later value.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.let { parcel1 ->
            parcel1.readInt().let { bool ->
                if (bool == 0) {
                    null
                } else {
                    // The size comes before the elements. For example, two documents are written
                    // as 1, 2, doc, doc, and the loop over 0..1 reads two. An empty list is
                    // written as 1, 0; the range 0..-1 is empty, so an empty list comes back, not
                    // null.
                    val listSize = parcel1.readInt()
                    val list: MutableList<DocumentMetadata> = java.util.ArrayList(listSize)
                    for (i in 0..listSize - 1) {
                        list.add(
                            parcelableCreator<DocumentMetadata>().createFromParcel(parcel1),
                        )
                    }
                    list
                }
            }
        },
        parcel.let { parcel1 ->
            parcel1.readInt().let { bool ->
                if (bool == 0) {
                    null
                } else {
                    AlpHeaderModel.CREATOR.createFromParcel(parcel1)
                }
            }
        },
        parcel.let { parcel1 ->
            parcel1.readInt().let { bool ->
                if (bool == 0) {
                    null
                } else {
                    AlpBodyModel.CREATOR.createFromParcel(parcel1)
                }
            }
        },
        parcel.let { parcel1 ->
            parcel1.readInt().let { bool ->
                if (bool == 0) {
                    null
                } else {
                    val listSize1 = parcel1.readInt()
                    val list1: MutableList<ActionMetadataModel> = java.util.ArrayList(listSize1)
                    for (i in 0..listSize1 - 1) {
                        list1.add(
                            ActionMetadataModel.CREATOR.createFromParcel(parcel1),
                        )
                    }
                    list1
                }
            }
        },
        parcel.let { parcel1 ->
            parcel1.readInt().let { bool ->
                if (bool == 0) {
                    null
                } else {
                    // This type and DocumentMetadata get their creator through kotlinx.parcelize's
                    // parcelableCreator rather than a CREATOR field.
                    parcelableCreator<ActionButtonModel>().createFromParcel(parcel1)
                }
            }
        },
        parcel.let { parcel1 ->
            parcel1.readInt().let { bool ->
                if (bool == 0) {
                    null
                } else {
                    QuickActionsMenu.CREATOR.createFromParcel(parcel1)
                }
            }
        },
        parcel.readInt() != 0,
        parcel.let { parcel1 ->
            parcel1.readInt().let { bool ->
                if (bool == 0) {
                    null
                } else {
                    AppScopeInfo.CREATOR.createFromParcel(parcel1)
                }
            }
        },
        HashMap(JsonElementMapConverter.create(parcel)),
    )

    /**
     * The write order here defines the wire layout that the Parcel constructor reads. A new field
     * must be added at the same position on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // This is plain let, not ?.let, so the block also runs for null and writes the 0 flag the
        // reader expects.
        documentMetadataList.let { list ->
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach { documentMetadata -> documentMetadata.writeToParcel(parcel, flags) }
            }
        }
        alpHeaderModel.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        alpBodyModel.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        actionsMetadata.let { list ->
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach { actionMetadataModel -> actionMetadataModel.writeToParcel(parcel, flags) }
            }
        }
        floatingButton.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        quickActionsMenu.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // The boolean is stored as 1 or 0 and read back with a non-zero check, so it has no
        // presence flag.
        parcel.writeInt(if (isOfflineSupported) 1 else 0)
        appScopeInfo.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // with brings JsonElementMapConverter's write extension into scope for the map. This is
        // the last value written, matching the final JsonElementMapConverter.create call in the
        // constructor.
        with(JsonElementMapConverter) { parameterDocuments.write(parcel, flags) }
    }

    /**
     * Returns 0, so no special contents such as file descriptors are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AlpModel> = object : Parcelable.Creator<AlpModel> {
            override fun createFromParcel(parcel: Parcel): AlpModel {
                return AlpModel(parcel)
            }

            // Returns an array of the requested size filled with nulls, for Android to populate.
            override fun newArray(size: Int): Array<AlpModel?> {
                return Array(size) { null }
            }
        }
    }
}
