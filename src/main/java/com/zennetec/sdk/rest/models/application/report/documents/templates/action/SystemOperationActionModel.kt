package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import org.parceler.Parcel

import w8.c

/**
 * Serialized through the generated Parceler wrapper below, not Parcelize.
 */
@Parcel
class SystemOperationActionModel(
  @c("SystemOperation")
  val systemOperationModel: SystemOperationModel? = null
): BaseActionModel()
