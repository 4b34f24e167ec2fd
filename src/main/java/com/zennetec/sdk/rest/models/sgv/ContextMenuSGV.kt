package com.zennetec.sdk.rest.models.sgv

/**
 * A view that can open a context menu.
 */
interface ContextMenuSGV {
    fun getContextMenuSGVModel(): ContextMenuSGVModel?
}
