package com.zennetec.sdk.rest.models.application.report.documents.templates

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel

/**
 * Told when an SGV view is tapped, with the action buttons of the item it shows.
 */
fun interface OnSGVIewClickListener<T> {
    fun onItemClicked(item: T, actionButtons: List<ActionButtonModel>)
}
