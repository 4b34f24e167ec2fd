/*
 * Pairs an activity request code with the returned Intent, which may be null.
 */
package com.zennetec.mobilesky.utils

import android.content.Intent

class ActivityResultData(
    val requestCode: Int,
    val resultData: Intent?
)
