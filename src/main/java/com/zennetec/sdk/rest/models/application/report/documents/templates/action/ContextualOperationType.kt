/*
 * Lists the contextual operations, Cancel or Proceed, as they appear in JSON.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import com.google.gson.annotations.SerializedName

enum class ContextualOperationType {
  @SerializedName("Cancel")
  Cancel,

  @SerializedName("Proceed")
  Proceed
}
