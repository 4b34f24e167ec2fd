package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import app.parcel.RedirectionConverter
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.general.Redirection
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import com.google.gson.annotations.SerializedName

/**
 * The parameter document an action asks for before it runs: the document itself when it comes
 * embedded, else the redirection that loads it, and how it is shown.
 */
@Parcelize
data class ParameterDocumentProperties(
    @SerializedName("EmbeddedParameterDocument")
    val embeddedParameterDocument: FullDocumentNetworkModel? = null,
    @SerializedName("ParameterDocumentRedirection")
    val parameterDocumentRedirection: @WriteWith<RedirectionConverter> Redirection? = null,
    @SerializedName("PresentationStyle")
    val presentationStyle: PresentationStyle? = null,
    @SerializedName("IsFromSubmit")
    val isFromSubmit: Boolean = false,
) : Parcelable {

    fun shouldOpenInScreenMode(): Boolean = presentationStyle == PresentationStyle.SCREEN

    /**
     * The inputs of the embedded parameter document; empty when none is embedded.
     */
    fun getAllInputs(): List<Input> =
        (embeddedParameterDocument?.template as? ParameterTemplateModel)?.getAllInputs().orEmpty()
}
