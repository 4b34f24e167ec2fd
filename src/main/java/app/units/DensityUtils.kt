/*
 * Divides a pixel count by the system display density and truncates toward zero; for example, at
 * density 2.0, 9 becomes 4.
 */
@file:JvmName("DensityUtils")

package app.units

import android.content.res.Resources

fun Int.dp(): Int {
    return (this.toFloat() / Resources.getSystem().displayMetrics.density).toInt()
}
