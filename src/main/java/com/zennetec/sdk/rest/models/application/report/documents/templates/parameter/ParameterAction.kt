package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.general.IconModel
import com.google.gson.annotations.SerializedName

/**
 * Model class holding the parameter action
 * @param id the id of parameter action
 * @param name the parameter name
 * @param label the action label
 * @param iconModel the icon defined for action
 * @param attributes the attributes applied to action
 * @param buttonModel the action button applied as icon for the action card
 * @param type the type of the action(defaults to InputSource)
 * */
data class ParameterAction(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Label") val label: String? = null,
    @SerializedName("Icon")
    val iconModel: IconModel? = null,
    @SerializedName("Value") private var _value: String? = null,
    private var _localValue: String? = _value,
    @SerializedName("Attributes") val attributes: ParameterActionAttributes? = null,
    @SerializedName("Attachments") val attachments: List<AttachmentsData>? = null,
    @SerializedName("Button") val buttonModel: ActionButtonModel? = null,
    @SerializedName("Type") val type: String? = "InputSource"
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParameterAction> =
            object : Parcelable.Creator<ParameterAction> {
                override fun createFromParcel(
                    parcel: Parcel
                ): ParameterAction = ParameterAction(parcel)

                override fun newArray(
                    size: Int
                ): Array<ParameterAction?> = arrayOfNulls(size)
            }
    }

    /**
     * Tracks whether the local value has been read or assigned; until then, reads take the remote
     * value.
     */
    private var localValueSet = false

    /**
     * On first read the local value is reset to the remote value
     * */
    var localValue: String?
        get() {
            // The first read copies the remote value; the flag is kept in the parcel, so a local
            // value assigned before the action was parcelled survives the restore.
            if (!localValueSet) {
                _localValue = _value
                localValueSet = true
            }
            return _localValue
        }
        set(value) {
            _localValue = value
            // Setting the flag stops a later first read from replacing the assigned value with the
            // remote one.
            localValueSet = true
        }

    /**
     * Always reads the remote value; an assigned value is only stored
     * */
    var remoteCommentValue: String? = null
        get() = _value
        set(value) {
            // The stored field is never read back; the getter always returns the remote value.
            field = value
        }

    /**
     * The read order must match writeToParcel exactly: three strings, flagged icon, value, local
     * value, flagged attributes, flagged counted attachments, flagged button, type, loaded flag.
     */
    private constructor(
        parcel: Parcel
    ) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            IconModel.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            ParameterActionAttributes.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val attachments = mutableListOf<AttachmentsData>()
            // The count written before the items sets how many attachments are read; an empty list
            // gives flag 1 and a count of 0, not null.
            repeat(parcel.readInt()) {
                attachments.add(AttachmentsData.CREATOR.createFromParcel(parcel))
            }
            attachments
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcelableCreator<ActionButtonModel>().createFromParcel(parcel)
        },
        parcel.readString()
    ) {
        localValueSet = parcel.readInt() == 1
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(label)
        // A leading 0 or 1 marks whether each nullable object follows; the reading constructor
        // checks the same marker.
        if (iconModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            iconModel.writeToParcel(parcel, flags)
        }
        // Both the remote value and the local field are written; the loaded flag is written last,
        // so a recreated action keeps its local value.
        parcel.writeString(_value)
        parcel.writeString(_localValue)
        if (attributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attributes.writeToParcel(parcel, flags)
        }
        if (attachments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val attachmentSize = attachments.size
            parcel.writeInt(attachmentSize)
            repeat(attachmentSize) {
                attachments[it].writeToParcel(parcel, flags)
            }
        }
        if (buttonModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            buttonModel.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        parcel.writeInt(if (localValueSet) 1 else 0)
    }
}
