/*
 * Stateless semantics lambda whose invoke ignores the receiver, adding no properties.
 */
package calendar

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object ClearAndSetSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) = Unit
}
