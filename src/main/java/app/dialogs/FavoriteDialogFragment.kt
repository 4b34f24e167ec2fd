/*
 * Shows a dialog where the user enters a favorite's title, either adding a new one or editing an
 * existing one. The factory methods store the default text, an optional id and an add flag in the
 * arguments bundle, and the getters read them back. onAttach resolves the listener that receives
 * the result. onCreateDialog builds the view and rewires the save button once the dialog is shown.
 * Both the keyboard action and the save button trim the input, refuse an empty value with an
 * inline error, and otherwise report the title and id to the listener and dismiss.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.LiveData
import app.databinding2.EnvironmentEditBinding
import com.zennetec.mobilesky.R
import app.res.ThemedDialogBuilderFactory
import app.state.ThemeColors
import com.zennetec.nowchat.utilities.KeyboardUtils
import com.zennetec.nowchat.utilities.addRtlSupport
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FavoriteDialogFragment : BaseAlertDialogFragment() {

    lateinit var listener: Listener

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var themedAlertDialog: ThemedDialogBuilderFactory

    /**
     * These getters read the bundle on every access; favoriteId is null for add instances because
     * newAddInstance never stores it.
     */
    private val defaultValue: String? get() = argumentsBundle.getString(DEFAULT_VALUE)
    private val favoriteId: String? get() = argumentsBundle.getString(FAVORITE_ID)
    private val isAddNew: Boolean get() = argumentsBundle.getBoolean(IS_ADD_NEW)

    private val argumentsBundle: Bundle
        get() = this.safeArguments

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        val parentFragment = this.parentFragment
        // A parent fragment that implements Listener wins over the host context. If neither
        // implements it, attaching fails with a RuntimeException naming the context's class.
        listener = when {
            parentFragment is Listener -> parentFragment
            context is Listener -> context
            else -> throw RuntimeException("${context::class.java.simpleName} not found!")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val builder = themedAlertDialog.createBuilder(context)
        val binding: EnvironmentEditBinding = EnvironmentEditBinding.inflate(layoutInflater)
                .apply {
                    setData(themeColorsLiveData)
                    setQuery(defaultValue)
                    label.setText(if (isAddNew) R.string.add_favorite_title else R.string.edit_favorite_title)
                    input.requestFocus()
                    input.setOnEditorActionListener { view, i, event -> onEditorAction(this, view, i, event) }

                    // Before pending bindings run, the field is still empty. Running them now
                    // writes the query into it, so the cursor can go after the default value, for
                    // example at 4 for "Home", or at 0 when the value is null.
                    if (input.text.toString().isEmpty()) {
                        executePendingBindings()
                        input.setSelection(defaultValue?.length ?: 0)
                    }
                }
        builder.setView(binding.root)
                .setPositiveButton(binding.root.context.getString(R.string.save)) { _, _ ->  /* Replaced in the show listener so invalid input keeps the dialog open */ }
                .setNegativeButton(binding.root.context.getString(R.string.cancel)) { _, _ ->
                    KeyboardUtils.hideKeyboard(binding.input)
                    dismiss()
                }

        @SuppressLint("RestrictedApi")
        val dialog = builder.create()
        dialog.addRtlSupport()
        // getButton only returns the button once the dialog is shown, so the handler is swapped
        // here. Replacing it stops the builder's default click from dismissing the dialog on empty
        // input.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { onSaveClick(binding, it) }
        }

        return dialog
    }

    override fun onResume() {
        super.onResume()

        // Force the soft keyboard up
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    private fun onEditorAction(binding: EnvironmentEditBinding, view: TextView, i: Int, event: KeyEvent?): Boolean {
        // The action id is masked to its low eight bits, the IME action part. Any non-zero action
        // is treated as submit, while 0 returns false so the key event is handled normally.
        if (i and 0xff != 0) {
            // An IME action was triggered
            val value: String = view.text.toString().trim()
            // If the user didn't enter a value, report the error right away and don't allow them to submit.
            if (value.isEmpty()) {
                val error = getString(R.string.choose_an_environment)
                binding.input.error = error
                // Returning true consumes the action, so the dialog stays open showing the error.
                return true
            }
            listener.onFavoriteSaved(value, favoriteId)
            dismiss()
            return true
        }
        return false
    }

    private fun onSaveClick(binding: EnvironmentEditBinding, view: View) {
        val value: String = binding.input.text.toString().trim()
        // If the user didn't enter a value, report the error right away and don't allow them to submit.
        if (value.isEmpty()) {
            val error = getString(R.string.choose_an_environment)
            binding.input.error = error
        } else {
            // The listener is called before dismissal, with favoriteId null when adding and the
            // stored id when editing.
            listener.onFavoriteSaved(value, favoriteId)
            KeyboardUtils.hideKeyboard(binding.input)
            dismiss()
        }
    }

    interface Listener {
        fun onFavoriteSaved(favoriteTitle: String, favoriteId: String?)
    }

    companion object {
        @JvmStatic
        fun newAddInstance(defaultValue: String): FavoriteDialogFragment {
            val bundle = Bundle().apply {
                putString(DEFAULT_VALUE, defaultValue)
                putBoolean(IS_ADD_NEW, true)
            }
            val favoriteFragment = FavoriteDialogFragment()
            favoriteFragment.safeArguments = bundle
            // A non-cancelable dialog ignores back presses and outside touches, so only Save or
            // Cancel can close it.
            favoriteFragment.isCancelable = false

            return favoriteFragment
        }

        fun newEditInstance(defaultValue: String, favoriteId: String): FavoriteDialogFragment {
            val bundle = Bundle().apply {
                putString(DEFAULT_VALUE, defaultValue)
                putString(FAVORITE_ID, favoriteId)
                putBoolean(IS_ADD_NEW, false)
            }
            val favoriteFragment = FavoriteDialogFragment()
            favoriteFragment.safeArguments = bundle
            // Edit instances share the add setup but also store the id and set the add flag to
            // false, which selects the edit title.
            favoriteFragment.isCancelable = false

            return favoriteFragment
        }

        private const val DEFAULT_VALUE = "DEFAULT_VALUE"
        private const val FAVORITE_ID = "FAVORITE_ID"
        private const val IS_ADD_NEW = "IS_ADD_NEW"
    }
}
