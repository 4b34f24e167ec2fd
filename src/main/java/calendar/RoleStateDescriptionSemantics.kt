/*
 * Semantics block that presents the element to accessibility services as a button. It sets a fixed
 * content description and a state description that follows the focused flag.
 */
package calendar

import android.content.res.Resources
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import app.res.ResourceIds3

internal class RoleStateDescriptionSemantics(
    private val focused: State<Boolean>,
    private val resources: Resources
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.role = Role.Button
        // focused.value is read on each call, so true picks the active string and false the
        // inactive one.
        semantics.stateDescription = if (focused.value) {
            resources.getString(ResourceIds3.activeStateDescription)
        } else {
            resources.getString(ResourceIds3.inactiveStateDescription)
        }
        semantics.contentDescription = resources.getString(ResourceIds3.buttonContentDescription)
    }
}
