package com.zennetec.mobilesky.ui.params

import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper

/**
 * Describes callbacks for individual multi entry param value interactions.
 */
interface MultiEntryParamValueListener {
    fun onValueClicked(paramValueWrapper: ParamValueWrapper)
    /**
     * Carries the item being edited and the full new text after each edit.
     */
    fun onValueUpdated(stringParamValueItem: StringParamValueItem, paramValueToUpdate: String)
}
