package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import com.google.gson.annotations.SerializedName as c

/**
 * Logout is the only system operation.
 */
enum class SystemOperationType {
  @c("Logout")
  Logout
}
