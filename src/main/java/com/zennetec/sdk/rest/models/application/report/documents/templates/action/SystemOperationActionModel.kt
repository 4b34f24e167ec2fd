/*
 * Describes an action whose payload is a system operation, mapped by Gson from "SystemOperation"
 * and parcelled via Parceler.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import org.parceler.Parcel

import com.google.gson.annotations.SerializedName

@Parcel
class SystemOperationActionModel(
  @SerializedName("SystemOperation")
  val systemOperationModel: SystemOperationModel? = null
): BaseActionModel()
