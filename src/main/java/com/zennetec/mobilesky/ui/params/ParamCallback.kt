/*
 * Declares one callback that receives a changed param.
 */
package com.zennetec.mobilesky.ui.params

interface ParamCallback {

    fun onParamChanged(param: Param)

}
