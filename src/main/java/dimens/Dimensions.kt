package dimens

import android.content.res.Resources
import app.util.KeyboardUtils2

/**
 * A dp value in pixels for the given resources' density, rounded to the nearest pixel.
 */
fun Float.toPx(resources: Resources): Int = KeyboardUtils2.dpToPxRounded(this, resources)
