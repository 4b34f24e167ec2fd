package ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

// Restarts the effect whenever either state's current value changes.
@Composable
fun LaunchedEffectAvoidRecompositionPair(
    state: State<Any?>,
    state1: State<Any?>,
    effect: suspend () -> Unit
) {
    // A change cancels the running effect before relaunching it; values equal by equals() do not
    // restart it.
    LaunchedEffect(state.value, state1.value) {
        effect.invoke()
    }
}

// Restarts the effect whenever the state's value changes and passes it the current value.
@Composable
fun <VALUE_TYPE> LaunchedEffectAvoidRecomposition(
    state: State<VALUE_TYPE>,
    effect: suspend (VALUE_TYPE) -> Unit
) {
    LaunchedEffect(state.value) {
        // Reads the value when the effect starts rather than capturing the key.
        effect.invoke(state.value)
    }
}
