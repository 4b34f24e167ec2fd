/*
 * Gives Compose a rounded-rectangle outline whose top-left, top-right and bottom-left corners are
 * rounded by half the height. The bottom-right corner has only a small radius, so it comes out
 * pointed.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class PointedCornerShape: Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path =
            Path().apply {
                addRoundRect(
                    RoundRect(
                        left = 0f,
                        top = 0f,
                        right = size.width,
                        bottom = size.height,
                        topLeftCornerRadius = CornerRadius(size.height /2),
                        topRightCornerRadius = CornerRadius(size.height /2),
                        bottomRightCornerRadius = CornerRadius(4f),
                        bottomLeftCornerRadius = CornerRadius(size.height /2)
                    )
                )
            }
        return Outline.Generic(path)
    }
}
