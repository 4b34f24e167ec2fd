package selection

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

/**
 * Selection action mode of a text field: shown with the system's actions only when selection
 * actions are allowed; otherwise no action mode starts, so text can't be cut, copied or shared.
 */
class SelectionActionModeCallback(
    private val view: TextView,
    private val context: Context,
    private val allowsSelectionActions: Boolean
) : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = allowsSelectionActions

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode) = Unit
}
