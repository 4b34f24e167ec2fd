package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.general.IconModel
import kotlinx.parcelize.Parcelize

/**
 * Information associated with a parameter.
 *
 * @property id: ObjectId
 * @property oneExtendType: OneExtend type.
 * @property attributes: Additional attributes of the note
 * @property iconModel: Icon Image data
 * @property parameterAction: Action associated with the parameter.
 */
@Parcelize
data class Note(

    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("OneExtendType")
    val oneExtendType: String? = null,
    @SerializedName("Attributes")
    val attributes: NoteAttributes? = null,
    @SerializedName("Icon")
    val iconModel: IconModel? = null,
    @SerializedName("ParameterAction")
    val parameterAction: ParameterAction? = null

) : Parcelable
