package com.zennetec.mobilesky.ui.params

/**
 * Describes callbacks for selecting a position or param.
 */
interface ParamSelectionListener {
    fun onParamSelected(param: Param)
    /**
     * Lets a listener react to a position alone, without a Param.
     */
    fun onPositionSelected(position: Int)
}
