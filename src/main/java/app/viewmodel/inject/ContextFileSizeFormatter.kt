/*
 * Turns a byte count into display text: a localized label from the injected Context, then the size
 * scaled to a 1024-based unit.
 */
package app.viewmodel.inject

import android.content.Context
import app.res.ResourceIds3
import java.text.DecimalFormat
import javax.inject.Inject
import kotlin.math.log10
import kotlin.math.pow

class ContextFileSizeFormatter @Inject constructor(private val context: Context) : FileSizeFormatter {

    private fun formatBytes(size: Long): String {
        // Zero and negative sizes never reach the logarithm and read as "0 MB".
        if (size <= 0) return "0 MB"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // The unit index is the base-1024 logarithm, truncated; for example, 1536 gives 1, and
        // 1536 / 1024 formats as "1.5 KB".
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        // Sizes beyond the largest unit fall back to plain bytes
        return if (digitGroups in 0 until units.size) {
            DecimalFormat("#,##0.#")
                .format(size / 1024.0.pow(digitGroups.toDouble()))
                .plus(" ").plus(units[digitGroups])
        } else {
            DecimalFormat("#,##0.#")
                .format(size).plus(" B")
        }.let { if (it == "0") "$it MB" else it }
    }

    override fun formatSize(size: Long) =
        context.getString(ResourceIds3.msky_map_cache_size) + " ${formatBytes(size)}"
}
