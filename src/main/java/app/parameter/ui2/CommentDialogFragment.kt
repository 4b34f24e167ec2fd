package app.parameter.ui2

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.parameter.ParameterViewModel
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject
import viewmodel.ProviderMapViewModelFactory

/**
 * Dialog for the comment of the parameter view model's current input. OK stores the comment;
 * either button closes the modal.
 */
class CommentDialogFragment : DaggerAppCompatDialogFragment() {

    companion object {
        fun newInstance(): CommentDialogFragment = CommentDialogFragment()
    }

    @Inject
    lateinit var viewModelFactory: ProviderMapViewModelFactory

    lateinit var viewModel: ParameterViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Shared with the parent parameter fragment, which owns the comments.
        val owner = parentFragment ?: requireActivity()
        viewModel = ViewModelProvider(owner.viewModelStore, viewModelFactory).get(ParameterViewModel::class.java)
        val editText = EditText(requireContext())
        return AlertDialog.Builder(requireContext())
            .setTitle(viewModel.currentInput()?.label)
            .setView(editText)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                viewModel.setCommentValue(editText.text.toString())
                viewModel.onBackPressed()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> viewModel.onBackPressed() }
            .create()
    }
}
