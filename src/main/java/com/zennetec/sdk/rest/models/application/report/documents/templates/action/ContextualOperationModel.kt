/*
 * Holds one contextual operation type, mapped by Gson from the JSON "Type" key, and is Parcelable.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class ContextualOperationModel(
  @SerializedName("Type")
  val type: ContextualOperationType
): Parcelable
