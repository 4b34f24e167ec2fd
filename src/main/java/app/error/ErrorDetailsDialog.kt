/*
 * Shows a DetailedError in an alert dialog built by the injected builder factory. newInstance
 * stores the error in the arguments bundle, and the lazy property reads it back on first use in
 * onCreateDialog. The dialog gets a title, the full message and a dismiss button. When the error
 * has a non-empty stack trace, it also gets a button that opens StackTraceActivity with that
 * trace.
 */
package app.error

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import app.core2.StringIds
import app.res.ResourceIds3
import app.res.ThemedDialogBuilderFactory
import app.safeargs.SafeArgsDaggerFragment
import com.zennetec.mobilesky.ui.environments.StackTraceActivity
import com.zennetec.mobilesky.ui.error.DetailedError
import com.zennetec.nowchat.utilities.addRtlSupport
import javax.inject.Inject

open class ErrorDetailsDialog : SafeArgsDaggerFragment() {

    /**
     * Reads the key that newInstance writes. If the argument is missing or is not a DetailedError,
     * the cast gives null, and the dialog has no title or message.
     */
    private val detailedError by lazy {
        safeArguments.getParcelable<Parcelable>("arg_detailed_error") as? DetailedError
    }

    @Inject
    lateinit var themedAlertDialog: ThemedDialogBuilderFactory

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = themedAlertDialog.createBuilder(requireContext())
            .setTitle(detailedError?.getDetailTitle())
            .setMessage(detailedError?.getFullMessage(resources))
            .setPositiveButton(StringIds.dismissButton, ::dismissDialog)

        // The stack trace button is only offered when there is a trace to show
        detailedError?.getStackTrace()?.takeIf { it.isNotEmpty() }?.let {
            dialogBuilder.setNeutralButton(getString(ResourceIds3.see_complete_trace)) { _, _ ->
                showStackTrace(it)
            }
        }

        return dialogBuilder.create().apply {
            addRtlSupport()
        }
    }

    private fun dismissDialog(dialogInterface: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        dialog?.dismiss()
    }

    private fun showStackTrace(stackTrace: Array<StackTraceElement>) {
        StackTraceActivity.start(requireContext(), stackTrace)
    }

    companion object {
        /**
         * This key must stay equal to the one read by detailedError.
         */
        fun newInstance(detailedError: DetailedError) = ErrorDetailsDialog().apply {
            safeArguments = Bundle().apply {
                putParcelable("arg_detailed_error", detailedError)
            }
        }
    }
}
