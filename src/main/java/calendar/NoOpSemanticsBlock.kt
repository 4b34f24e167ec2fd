/*
 * Semantics block that sets no properties when applied.
 */
package calendar

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal val NoOpSemanticsBlock: SemanticsPropertyReceiver.() -> Unit = {}
