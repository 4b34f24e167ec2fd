package com.zennetec.sdk.rest.models.sgv.views

/**
 * A view that lays out child views.
 */
interface LayoutSGV {
    fun hasChildren(): Boolean

    fun getChildren(): List<SGVModel>?
}
