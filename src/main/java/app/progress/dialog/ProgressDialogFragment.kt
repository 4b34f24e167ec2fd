package app.progress.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.safeargs.SafeArgsDialogFragment
import app.ui.ScreenState
import app.ui.StyleIds
import app.ui.binding2.ProgressLayoutBinding
import app.util.setTextDirectionLocale

class ProgressDialogFragment() : SafeArgsDialogFragment() {

    /**
     * Backing field used to keep a reference to the current layout binding.
     * It is set in onCreateDialog and cleared in onDismiss.
     */
    private var _binding: ProgressLayoutBinding? = null

    /**
     * A convenience mechanism to obtain the layout binding
     */
    val binding: ProgressLayoutBinding
        get() = _binding!!

    companion object {
        /**
         * Creates a new instance of the fragment showing the given message.
         */
        @JvmStatic
        fun newInstance(message: String, isCancelable: Boolean = false): ProgressDialogFragment {
            return ProgressDialogFragment().apply {
                // We generally need to use bundles to set the initial data for the dialog
                safeArguments = Bundle().apply {
                    putString(
                        "dialog_custom_message",
                        message
                    )
                }
                // And we set the cancelable state immediately if needed
                setCancelable(isCancelable)
            }
        }
    }

    /**
     * A convenience mechanism to obtain the message text.
     */
    val messageText: CharSequence?
        get() = binding.statusText.text

    /**
     * Set the provided new message to be displayed or be hidden.
     *
     * @param newMessage
     */
    fun setMessage(newMessage: String?) {
        // Null becomes an empty string, which the visibility check below then hides.
        binding.statusText.text = (newMessage ?: "")
        updateMessageVisibility()
    }

    /**
     * Updates the display state of the message section based on whether the
     * message is displayable.
     */
    private fun updateMessageVisibility() {
        val message = binding.statusText.text
        binding.statusText.visibility =
            if (message.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Builds an AlertDialog around the inflated progress layout.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        // Inflate the layout through its generated binding class.
        _binding = ProgressLayoutBinding.inflate(LayoutInflater.from(context))

        // Go ahead and update the themes on the dialog layout.
        applyTheme()

        // Take the message from the fragment's stored arguments and set that to be displayed.
        setMessage(safeArguments.getString("dialog_custom_message"))

        // Build the non-cancelable dialog with the dialog theme and the inflated layout.
        val customProgressDialog =
            AlertDialog.Builder(requireContext(), StyleIds.dialogTheme)
                .setView(binding.root)
                .setCancelable(false)
                .create()
        // Final adjustments to the dialog before it is returned
        customProgressDialog.setTextDirectionLocale()
        // And return the dialog
        return customProgressDialog
    }

    /**
     * Prepares the dialog to be displayed by setting the theme colors to the look and feel
     * provided by the application hosting the fragment.
     */
    private fun applyTheme() {
        // Obtains the theme colors from the application
        ((activity?.application as? ScreenState)?.getContent()?.value)?.apply {
            binding.container.setBackgroundColor(backgroundColor)
            binding.progressBar.indeterminateDrawable.setTint(primary)
            binding.statusText.setTextColor(textColor)
        }
    }

    /**
     * Adds this dialog to the activity's fragment manager, allowing state loss.
     */
    fun show(activity: FragmentActivity): ProgressDialogFragment {
        activity.supportFragmentManager.beginTransaction()
            .add(this, "CustomProgressDialogFragment")
            .commitAllowingStateLoss()
        return this
    }

    /**
     * Releases the view binding when the dialog is dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cleared after the parent has handled the dismiss, so any later use of binding throws.
        _binding = null
    }
}
