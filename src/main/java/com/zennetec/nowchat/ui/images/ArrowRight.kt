/*
 * Builds a right-pointing solid triangle icon as a vector image, filled with the given tint. The
 * image is remembered per tint, so recomposition reuses it and it is only rebuilt when the colour
 * changes.
 */
package com.zennetec.nowchat.ui.images

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

@Composable
fun arrowRight(tint: Color = Color.Black): ImageVector = remember(tint) {
    Builder("ArrowRight", 24.dp, 24.dp, 24f, 24f).apply {
        path(
            fill = SolidColor(tint),
            stroke = null,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.NonZero
        ) {
            // Points (10,7), (15,12) and (10,17) in the 24 by 24 viewport form a triangle whose
            // tip points right, centred vertically.
            moveTo(10f, 7f)
            lineTo(15f, 12f)
            lineTo(10f, 17f)
            lineTo(10f, 7f)
            close()
        }
    }.build()
}
