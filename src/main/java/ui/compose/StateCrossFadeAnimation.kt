/*
 * Cross-fades two composable layouts driven by a flow of progress values. Each emission sets the
 * alpha of both layers and, when progress is strictly between 0 and 1, marks the fade as running
 * so both layouts stay composed; at 0 or 1 only the layout named in the emission is composed and
 * shown fully opaque.
 */
package ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Encapsulates CrossFadeState and Layout to preserve information about which layout fades in
 *
 * @param percentage percentage between 0 and @param Layout.size
 * @param currentLayout in @param Layout inside whichever the percentage is, the rest will be
 * visible.
 */
data class StateCrossFadeAnimation(
    val percentage: Float = 0f,
    val currentLayout: Layout = Layout.Layout1
) {
    enum class Layout {
        Layout1,
        Layout2
    }
}

/**
 * The remembered states hold the last emitted values, and the flow is collected once because the
 * effect is keyed on Unit.
 */
@Composable
fun StatefulCrossFadeAnimation(
    initialLayout: StateCrossFadeAnimation.Layout,
    state: Flow<StateCrossFadeAnimation>,
    layout1: @Composable () -> Unit,
    layout2: @Composable () -> Unit
) {
    var layout by remember { mutableStateOf(initialLayout) }
    var layout1Alpha by remember { mutableStateOf(if (initialLayout == StateCrossFadeAnimation.Layout.Layout1) 1f else 0f) }
    var animating by remember { mutableStateOf(false) }

    ThemeSurface {
        val layout1LayerAlpha by remember {
            derivedStateOf {
                // While animating, the layer follows the progress; at rest it is fully opaque only
                // when its layout is the current one.
                if (animating) layout1Alpha else if (layout == StateCrossFadeAnimation.Layout.Layout1) 1f else 0f
            }
        }
        Box(
            modifier = Modifier.fillMaxWidth().fillMaxHeight().graphicsLayer {
                // Alpha is read inside the layer block, so a change in progress redraws the layer
                // rather than recomposing its content.
                alpha = layout1LayerAlpha
            },
            contentAlignment = Alignment.TopStart,
        ) {
            ThemeSurface {
                // A layout that is not current leaves the composition entirely when no fade is
                // running.
                if (animating || layout == StateCrossFadeAnimation.Layout.Layout1) {
                    layout1()
                }
            }
        }
    }
    var layout2Alpha by remember { mutableStateOf(if (initialLayout == StateCrossFadeAnimation.Layout.Layout2) 0f else 1f) }
    ThemeSurface {
        val layout2LayerAlpha by remember {
            derivedStateOf {
                if (animating) layout2Alpha else if (layout == StateCrossFadeAnimation.Layout.Layout1) 0f else 1f
            }
        }
        Box(
            modifier = Modifier.fillMaxWidth().fillMaxHeight().graphicsLayer {
                alpha = layout2LayerAlpha
            },
            contentAlignment = Alignment.TopStart,
        ) {
            ThemeSurface {
                if (animating || layout == StateCrossFadeAnimation.Layout.Layout2) {
                    layout2()
                }
            }
        }
    }

    // Follow the cross-fade progress to update both alphas and the visible layout
    LaunchedEffect(Unit) {
        state.onEach {
            val crossFadeProgress = it.percentage
            // For example, a progress of 0.3 gives layout1 an alpha of 0.3 and layout2 an alpha of
            // 0.7.
            layout2Alpha = 1f - crossFadeProgress
            layout1Alpha = crossFadeProgress

            // A progress of exactly 0 or 1 ends the animation, after which the alphas come from
            // the current layout instead of the progress.
            val newAnimating = crossFadeProgress < 1f && crossFadeProgress > 0f
            if (newAnimating != animating) {
                animating = newAnimating
            }
            if (layout != it.currentLayout) {
                layout = it.currentLayout
            }
        }.launchIn(this)
    }
}
