package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import w8.c

/**
 * Logout is the only system operation.
 */
enum class SystemOperationType {
  @c("Logout")
  Logout
}
