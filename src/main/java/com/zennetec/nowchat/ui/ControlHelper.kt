/*
 * Lets UI code start an activity and receive its result callback.
 */
package com.zennetec.nowchat.ui

import android.content.Intent

interface ControlHelper {
    fun startActivityForController(
        intent: Intent,
        requestCode: Int,
        func: (Int, Int, Intent?) -> Unit
    )
}
