/*
 * Zero-argument action that toggles the given expandable layout behavior each time it runs.
 */
package calendar

import com.zennetec.sdk.ui.layoutbehaviors.ExpandableLayoutBehavior

internal class ExpandableCollapseAction(
    private val behavior: ExpandableLayoutBehavior<*>
) : Function0<Unit> {
    override fun invoke() {
        behavior.toggle()
    }
}
