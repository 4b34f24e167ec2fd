/*
 * Picks a param's display title: visualization title, else field name, else empty.
 */
@file:JvmName("ParamLabels")

package com.zennetec.mobilesky.ui.params

fun getDisplayTitle(param: Param): String {
    return param.paramField?.visualization?.title
        ?: param.paramField?.name
        ?: ""
}
