/*
 * Shows a dialog for renaming one environment and reports the edited copy back through a callback.
 * newInstance stores the model in the arguments and keeps the callback in a field. onCreateDialog
 * reads the model back and fills a themed layout with the URL authority, the current name and the
 * instance name as a hint. OK and Cancel both hide the keyboard and dismiss the dialog, but only
 * OK sends a new EnvironmentModel to the callback.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import androidx.lifecycle.LiveData
import com.zennetec.mobilesky.R
import app.res.ThemedDialogBuilderFactory
import app.state.ThemeColors
import com.zennetec.mobilesky.databinding.BaseEnvironmentBinding
import com.zennetec.nowchat.utilities.KeyboardUtils
import com.zennetec.nowchat.utilities.addRtlSupport
import com.zennetec.sdk.auth.environments.EnvironmentModel
import dagger.android.support.AndroidSupportInjection
import java.net.URL
import javax.inject.Inject
import org.parceler.Parcels

/**
 * [BaseAlertDialogFragment] for renaming an environment (url & instance name cannot be edited).
 */
class EnvironmentEditDialog : BaseAlertDialogFragment() {

    /**
     * Injected in onAttach and used by onCreateDialog to build the themed AlertDialog.
     */
    @Inject
    lateinit var themedAlertDialog: ThemedDialogBuilderFactory

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    /**
     * Held only as a field and not in the arguments, so an instance recreated from its arguments
     * has null here, and OK then sends nothing.
     */
    private var listener: ((EnvironmentModel) -> Unit)? = null

    /**
     * The model is unwrapped from the arguments on every read, under the same key that newInstance
     * writes.
     */
    private val environmentModel: EnvironmentModel?
        get() = Parcels.unwrap(safeArguments.getParcelable<Parcelable>("environment_model"))

    private fun attachListener(listener: (EnvironmentModel) -> Unit) {
        this.listener = listener
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both injected fields are set before
        // onCreateDialog reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context: Context = requireContext()
        val model = environmentModel
        val builder = themedAlertDialog.createBuilder(context)

            .apply {
                val viewBinding = BaseEnvironmentBinding
                    .inflate(layoutInflater)
                viewBinding.setThemeColors(themeColorsLiveData)
                viewBinding.setModel(model)

                val authority = model?.url?.let { URL(it).authority }
                viewBinding.authorityText.text = authority
                viewBinding.editEnvironment.setText(model?.name)
                // The hint shows the instance name, which onSaveClick also saves when the field is
                // left blank.
                viewBinding.editEnvironment.setHint(model?.instanceName)
                viewBinding.editEnvironment.requestFocus()
                // Both button handlers are static companion helpers, so this dialog is passed to
                // them explicitly.
                setView(viewBinding.root)
                    .setPositiveButton(viewBinding.root.context.getString(R.string.alert_button_ok)) { _: DialogInterface, _: Int ->
                        onSaveClick(viewBinding, model, this@EnvironmentEditDialog)
                    }
                    .setNegativeButton(viewBinding.root.context.getString(R.string.alert_button_cancel)) { _: DialogInterface, _: Int ->
                        onCancelClick(viewBinding, this@EnvironmentEditDialog)
                    }
            }

        val dialog = builder.create()
        dialog.addRtlSupport()
        return dialog
    }

    override fun onResume() {
        super.onResume()

        // The window is forced to show the keyboard on every resume, to go with requestFocus on
        // the edit field.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    companion object Factory {

        /**
         * isCancelable is false, so back presses and taps outside do not close the dialog; only OK
         * and Cancel do.
         */
        fun newInstance(
            environmentModel: EnvironmentModel?,
            listener: (EnvironmentModel) -> Unit
        ): EnvironmentEditDialog = EnvironmentEditDialog().apply {
            val bundle = Bundle().apply {
                putParcelable(
                    "environment_model", Parcels.wrap(environmentModel)
                )
            }

            safeArguments = bundle
            attachListener(listener)
            isCancelable = false
        }

        private fun onSaveClick(
            binding: BaseEnvironmentBinding,
            model: EnvironmentModel?,
            dialog: EnvironmentEditDialog
        ) {
            // An empty trimmed input falls back to instanceName, and an untrimmed input equal to
            // the current name keeps that name. For example, "   " falls back to instanceName,
            // while "name " with a trailing space is saved trimmed.
            val shouldUseDefaultName =
                binding.editEnvironment.text.toString().trim()
                    .isEmpty()
            // If instanceName is also null, orEmpty turns it into "", so the name becomes empty.
            val newName = if (shouldUseDefaultName) model?.instanceName
                .orEmpty() else binding.editEnvironment.text.toString().trim()

            // A null model skips the callback, but the keyboard is still hidden and the dialog is
            // still dismissed. The copy keeps every field passed to the constructor except the
            // name.
            model?.let {
                dialog.listener?.invoke(
                    EnvironmentModel(
                        it.id,
                        newName,
                        it.url,
                        it.type,
                        it.minVersion,
                        it.isForceLocalLogin,
                        it.forceSsoId,
                        it.emailSysId,
                        it.isMobileHop,
                        it.isReadWriteMode,
                        it.hopTaskNumber
                    )
                )
            }
            // The keyboard is hidden before dismiss because onResume forced it visible.
            KeyboardUtils.hideKeyboard(binding.editEnvironment)
            dialog.dismiss()
        }

        /**
         * Closes without calling the listener.
         */
        private fun onCancelClick(
            binding: BaseEnvironmentBinding,
            dialog: EnvironmentEditDialog
        ) {
            KeyboardUtils.hideKeyboard(binding.editEnvironment)
            dialog.dismiss()
        }
    }
}
