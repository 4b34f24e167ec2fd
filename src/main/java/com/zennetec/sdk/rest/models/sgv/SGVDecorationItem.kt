package com.zennetec.sdk.rest.models.sgv

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.sgv.cells.Cell

/**
 * Decorations of an SGV item; every list is empty unless overridden.
 **/
interface SGVDecorationItem {
    /**
     * Defaults let implementers override only the lists they carry.
     */
    val overrideStyles: List<OverrideStyle>
        get() = emptyList()
    val buttons: List<ActionButtonModel>
        get() = emptyList()
    val cells: List<Cell>
        get() = emptyList()
}
