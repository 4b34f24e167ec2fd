package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import org.parceler.Parcel

import com.google.gson.annotations.SerializedName as c

/**
 * Serialized through the generated Parceler wrapper below, not Parcelize.
 */
@Parcel
class SystemOperationActionModel(
  @c("SystemOperation")
  val systemOperationModel: SystemOperationModel? = null
): BaseActionModel()
