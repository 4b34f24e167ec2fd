/*
 * Action model that carries a contextual operation, which Gson reads from the key
 * ContextualOperation. Parceler parcels it together with the fields inherited from
 * BaseActionModel.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
@Keep
data class ContextualOperationActionModel(
    @SerializedName("ContextualOperation")
    val contextualOperationModel: ContextualOperationModel? = null
) : BaseActionModel()
