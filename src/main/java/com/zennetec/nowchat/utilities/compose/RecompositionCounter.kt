package com.zennetec.nowchat.utilities.compose

/**
 * How often a composable scope has recomposed; [LogCompositions] keeps one per call site.
 */
class RecompositionCounter(var value: Int)
