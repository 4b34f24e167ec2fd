package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import com.google.gson.annotations.SerializedName as c

enum class ContextualOperationType {
  /**
   * Serialized names match the constants exactly.
   */
  @c("Cancel")
  Cancel,

  @c("Proceed")
  Proceed
}
