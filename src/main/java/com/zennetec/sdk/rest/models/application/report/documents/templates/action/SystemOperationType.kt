/*
 * Lists the system operations a JSON payload may name; only Logout exists.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import com.google.gson.annotations.SerializedName

enum class SystemOperationType {
  @SerializedName("Logout")
  Logout
}
