/*
 * A non-cancelable alert dialog that reports that saving the cache in the background failed. It is
 * built with the injected themed builder factory, and its OK button dismisses it.
 */
package offline2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import app.dialogs.BaseAlertDialogFragment
import app.res.ResourceIds3
import app.res.ThemedDialogBuilderFactory
import javax.inject.Inject

class ThemedAlertDialogFragment : BaseAlertDialogFragment() {
    /**
     * Must be injected before onCreateDialog runs; otherwise reading it throws.
     */
    @Inject
    lateinit var themedAlertDialog: ThemedDialogBuilderFactory

    companion object {
        fun newInstance() = ThemedAlertDialogFragment()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        return themedAlertDialog.createBuilder(requireContext())
            .setTitle(ResourceIds3.cache_save_background_error)
            .setMessage(ResourceIds3.cache_save_background_error_message2)
            .setPositiveButton(android.R.string.ok, ::dismissOnClick)
            .setCancelable(false)
            .create()
    }

    /**
     * Its signature matches DialogInterface.OnClickListener, so it can be passed as a function
     * reference. Both parameters are ignored.
     */
    private fun dismissOnClick(dialogInterface: DialogInterface, res: Int) {
        dismiss()
    }
}
