/*
 * Names menu entries, each holding a string from this file's private constants; ATTACHMENT holds
 * the plural "attachments".
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

private const val PARAMETER_MENU_BUTTON = "button"
private const val PARAMETER_MENU_COMMENT = "comment"
private const val PARAMETER_MENU_ATTACHMENTS = "attachments"

enum class MenuType(val value: String) {
    BUTTON(PARAMETER_MENU_BUTTON),
    COMMENT(PARAMETER_MENU_COMMENT),
    ATTACHMENT(PARAMETER_MENU_ATTACHMENTS)
}
