/*
 * Callbacks a param row uses to report edit, remove, move, expand and view-click actions, each
 * with the param and its position.
 */
package com.zennetec.mobilesky.ui.params

import android.view.View

/**
 * Describes callbacks for various param user interactions.
 */
interface ParamActionListener {
    fun onItemEdit(param: Param, position: Int, shouldCheckFieldsFilled: Boolean)
    fun onItemRemove(param: Param, position: Int)
    fun onItemMove(param: Param, position: Int)
    fun onItemExpand(param: Param, position: Int)
    fun onItemViewClick(param: Param, position: Int, view: View?)
}
