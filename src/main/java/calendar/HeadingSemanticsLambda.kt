/*
 * Singleton semantics lambda that marks its receiving node as a heading for accessibility
 * services.
 */
package calendar

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

internal object HeadingSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) = semantics.heading()
}
