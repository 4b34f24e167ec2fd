/*
 * Holds one optional color, which defaults to a color parsed from a fixed hex string;
 * Color.valueOf requires API 26.
 */
package imageannotation

import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
data class ColorItem(val color: Color? = Color.valueOf(Color.parseColor("#FE3838")))
