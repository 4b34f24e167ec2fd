package com.zennetec.sdk.rest.models.sgv.views

/**
 * A view that shows a cell of the document: it names that cell's id.
 */
interface CellSGV {
    fun getCellId(): String?
}
