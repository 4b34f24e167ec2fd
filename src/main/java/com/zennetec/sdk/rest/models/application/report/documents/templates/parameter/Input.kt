/*
 * Models one input parameter of a report document template: Gson fills it from JSON by the
 * annotated field names, and Android passes it between components as a Parcelable. writeToParcel
 * writes the fields in a fixed order. Each nullable enum, Int, list, map or nested object gets an
 * int flag first: 0 for absent, 1 for present. Creator.createFromParcel must read in exactly that
 * order, so any field change has to be made on both sides. equals and hashCode cover only part of
 * the fields. orderedChoices and isFullScreenSupported derive display facts from choices, type and
 * attributes.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Booleans default to false and every other field to null. The alternate names on Choices and
 * ChoiceLists let lower-case JSON keys match as well.
 */
data class Input(
    @SerializedName("Id") override val id: String? = null,
    @SerializedName("Name") override val name: String? = null,
    @SerializedName("Label") override val label: String? = null,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("Placeholder") val placeholder: String? = null,
    @SerializedName("Category") val category: String? = null,
    @SerializedName("Type") override val type: InputType? = null,
    @SerializedName("Mandatory") val mandatory: Boolean = false,
    @SerializedName("ReadOnly") val readOnly: Boolean = false,
    @SerializedName("Order") override val order: Int? = null,
    @SerializedName("Choices", alternate = ["choices"]) val choices: List<Choice?>? = null,
    @SerializedName(
        "ChoiceLists",
        alternate = ["choicelists"]
    ) val choiceLists: Map<String, List<Choice?>?>? = null,
    @SerializedName("Attributes") override val attributes: Attributes? = null,
    @SerializedName("IsHidden") override val hidden: Boolean = false,
    @SerializedName("IsLoading") override val isLoading: Boolean = false,
    @SerializedName("OneExtendType") val oneExtendType: String? = null,
    @SerializedName("ParameterActions") var parameterActions: List<ParameterAction?>? = null,
    @SerializedName("DescriptiveElements") val descriptiveElements: List<DescriptiveElement>? = null,
    @SerializedName("Attachments") val attachments: List<InputAttachment>? = null
) : InputElement, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(label)
        parcel.writeString(description)
        parcel.writeString(placeholder)
        parcel.writeString(category)
        // The type is written as its enum constant name after the flag. The reader turns it back
        // with InputType.valueOf, which throws if the name is not a constant.
        parcel.writeInt(if (type == null) 0 else 1)
        type?.let { parcel.writeString(it.name) }
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (mandatory) 1 else 0)
        parcel.writeInt(if (readOnly) 1 else 0)
        parcel.writeInt(if (order == null) 0 else 1)
        order?.let { parcel.writeInt(it) }
        // The list layout is the presence flag, then the size, then for each item 0 for a null
        // entry or 1 followed by that Choice's own fields. For example, [a, null] writes 1, 2, 1,
        // a's fields, 0.
        parcel.writeInt(if (choices == null) 0 else 1)
        choices?.let {
            parcel.writeInt(it.size)
            it.forEach { item ->
                when (item) {
                    null -> parcel.writeInt(0)
                    else -> {
                        parcel.writeInt(1)
                        item.writeToParcel(parcel, flags)
                    }
                }
            }
        }
        // The map layout is the presence flag and the entry count. Each entry then writes its key
        // string, a flag for its value, and the value list in the same layout as choices.
        parcel.writeInt(if (choiceLists == null) 0 else 1)
        choiceLists?.let {
            parcel.writeInt(it.size)
            it.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeInt(if (value == null) 0 else 1)
                value?.let {
                    parcel.writeInt(it.size)
                    it.forEach { item ->
                        when (item) {
                            null -> parcel.writeInt(0)
                            else -> {
                                parcel.writeInt(1)
                                item.writeToParcel(parcel, flags)
                            }
                        }
                    }
                }
            }
        }
        // Attributes writes its own fields, and the reader mirrors this through
        // Attributes.CREATOR.
        parcel.writeInt(if (attributes == null) 0 else 1)
        attributes?.writeToParcel(parcel, flags)
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeInt(if (isLoading) 1 else 0)
        // writeString accepts null by itself, so this string needs no separate presence flag.
        parcel.writeString(oneExtendType)
        parcel.writeInt(if (parameterActions == null) 0 else 1)
        parameterActions?.let {
            parcel.writeInt(it.size)
            it.forEach { item ->
                when (item) {
                    null -> parcel.writeInt(0)
                    else -> {
                        parcel.writeInt(1)
                        item.writeToParcel(parcel, flags)
                    }
                }
            }
        }
        // These list items are non-null, so each one is written directly with no per-item flag.
        parcel.writeInt(if (descriptiveElements == null) 0 else 1)
        descriptiveElements?.let {
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (attachments == null) 0 else 1)
        attachments?.let {
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        }
    }

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // descriptiveElements and attachments are left out of equality and hashing.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means only an instance of exactly Input can be equal, never a
        // subclass.
        if (javaClass != other?.javaClass) return false

        other as Input

        if (id != other.id) return false
        if (name != other.name) return false
        if (label != other.label) return false
        if (description != other.description) return false
        if (placeholder != other.placeholder) return false
        if (category != other.category) return false
        if (type != other.type) return false
        if (mandatory != other.mandatory) return false
        if (readOnly != other.readOnly) return false
        if (order != other.order) return false
        // Lists and maps compare element by element, so two inputs with the same choices in a
        // different order are not equal.
        if (choices != other.choices) return false
        if (choiceLists != other.choiceLists) return false
        if (attributes != other.attributes) return false
        if (hidden != other.hidden) return false
        if (isLoading != other.isLoading) return false
        if (oneExtendType != other.oneExtendType) return false
        if (parameterActions != other.parameterActions) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with the usual 31 multiplier, and a null field adds 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + mandatory.hashCode()
        result = 31 * result + readOnly.hashCode()
        // The order adds its own value, with null treated as 0. So null and 0 hash alike while
        // equals still tells them apart.
        result = 31 * result + (order ?: 0)
        result = 31 * result + (choices?.hashCode() ?: 0)
        result = 31 * result + (choiceLists?.hashCode() ?: 0)
        result = 31 * result + (attributes?.hashCode() ?: 0)
        result = 31 * result + hidden.hashCode()
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + (oneExtendType?.hashCode() ?: 0)
        result = 31 * result + (parameterActions?.hashCode() ?: 0)
        return result
    }

    /**
     * Null entries are dropped and the rest sorted by Choice.order. sortedBy is stable, so choices
     * with equal order keep their list order. With no choices the result is an empty list.
     */
    val orderedChoices get() = choices?.filterNotNull()?.sortedBy { it.order } ?: listOf()

    fun isFullScreenSupported() = when (type) {
        // These five types always support full screen.
        InputType.CUSTOM_MAP, InputType.BARCODE, InputType.RANKING, InputType.REFERENCE, InputType.SCREEN -> true
        InputType.CHOICE -> {
            // CHOICE qualifies only with the IMAGE render type. An inline value of true or null
            // passes, and only an explicit false blocks it.
            attributes?.renderType == RenderType.IMAGE && attributes.inline != false
        }
        else -> {
            // Any other type, including a null type, gives false.
            false
        }
    }

    class Creator : Parcelable.Creator<Input> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Input {
            // The arguments are positional and follow the constructor's parameter order. Each one
            // consumes the parcel exactly as writeToParcel produced it.
            return Input(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { exists ->
                    if (exists == 0) null
                    else InputType.valueOf(parcel.readString()!!)
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt().let { exists ->
                    if (exists == 0) null
                    else parcel.readInt()
                },
                parcel.readInt().let { exists ->
                    if (exists == 0) null
                    else List(parcel.readInt()) {
                        // The per-item flag is read first, and 0 puts a null entry at that
                        // position.
                        parcel.readInt().let {
                            if (it == 0) null
                            else parcelableCreator<Choice>().createFromParcel(parcel)
                        }
                    }
                },
                parcel.readInt().let { exists ->
                    if (exists == 0) null
                    else {
                        // The count is read once and used both as the map's starting capacity and
                        // as the loop bound.
                        val count = parcel.readInt()
                        // LinkedHashMap keeps the entries in the order they were written. Keys are
                        // typed String? because readString may return null, and the whole map is
                        // then cast to the declared type.
                        LinkedHashMap<String?, List<Choice?>?>(count).apply {
                            repeat(count) {
                                put(
                                    parcel.readString(),
                                    parcel.readInt().let { lstValueExists ->
                                        if (lstValueExists == 0) null
                                        else List(parcel.readInt()) {
                                            parcel.readInt().let {
                                                if (it == 0) null
                                                else parcelableCreator<Choice>().createFromParcel(parcel)
                                            }
                                        }
                                    }
                                )
                            }
                        } as Map<String, List<Choice?>?>
                    }
                },
                parcel.readInt().let { exists ->
                    if (exists == 0) null
                    else Attributes.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt().let { exists ->
                    if (exists == 0) null
                    else MutableList(parcel.readInt()) {
                        // The same per-item null flag is used here. The list is built as a
                        // MutableList.
                        parcel.readInt().let {
                            if (it == 0) null
                            else ParameterAction.CREATOR.createFromParcel(parcel)
                        }
                    }
                },
                parcel.readInt().let { exists ->
                    if (exists == 0) null
                    else List(parcel.readInt()) {
                        // There is no per-item flag, matching the write side, which writes these
                        // elements unconditionally.
                        DescriptiveElement.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let { exists ->
                    if (exists == 0) null
                    else List(parcel.readInt()) {
                        // parcelableCreator looks up the Parcelable creator of InputAttachment to
                        // rebuild each item.
                        parcelableCreator<InputAttachment>().createFromParcel(parcel)
                    }
                }
            )
        }

        /**
         * The array is filled with nulls for Parcel to populate.
         */
        override fun newArray(size: Int): Array<Input?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Input> = Creator()
    }
}
