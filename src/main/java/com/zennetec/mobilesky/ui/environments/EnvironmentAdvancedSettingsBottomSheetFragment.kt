/*
 * Lets a user edit three advanced settings (mobile hop, read/write mode and hop task number) and
 * returns them as a fragment result. Each show overload puts either bare settings or a whole
 * EnvironmentModel into safeArguments. onCreate seeds the fragment-scoped view model from those
 * arguments once, onCreateView binds the toggles and the input to that view model, and save reads
 * the view model's current value back. The result key a caller finds in the bundle tells it which
 * overload opened the sheet.
 */
package com.zennetec.mobilesky.ui.environments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.databinding2.AdvancedSettingsBinding
import app.environments.EnvironmentAdvancedSettingsViewModel
import app.safeargs.SafeArgsBottomSheetFragment
import app.state.ThemeColors
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.sdk.auth.environments.EnvironmentModel
import javax.inject.Inject
import org.parceler.Parcels

/**
 * Bottom sheet editing an instance's advanced settings (mobile hop, read/write mode, hop task
 * number). Save posts the edited value to the parent fragment manager under REQUEST_KEY: the
 * settings under RESULT_KEY_SETTINGS, or, when the sheet was opened for an instance, that instance
 * with the edited settings under RESULT_KEY_ENVIRONMENT.
 */
class EnvironmentAdvancedSettingsBottomSheetFragment : SafeArgsBottomSheetFragment() {

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the fragment outlives
     * its view, so onDestroyView drops it.
     */
    private var binding: AdvancedSettingsBinding? = null

    private lateinit var viewModel: EnvironmentAdvancedSettingsViewModel

    /**
     * Unwrapped afresh on each read, and null when the sheet was opened through the settings
     * overload of show, which stores nothing under KEY_ENVIRONMENT.
     */
    private val environmentModel: EnvironmentModel?
        get() = Parcels.unwrap(safeArguments.getParcelable(KEY_ENVIRONMENT))

    /**
     * Injection runs before super.onAttach, so themeColorsLiveData is set before onCreateView
     * binds it as the summary.
     */
    override fun onAttach(context: Context) {
        (context.applicationContext as SkyNowApp).appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[EnvironmentAdvancedSettingsViewModel::class.java]
        // The view model is scoped to this fragment and survives recreation, so seeding happens
        // only on first creation; after a rotation the user's edits are kept instead of being
        // reset from the arguments.
        if (viewModel.settings.value == null) {
            val environment = environmentModel
            // An instance argument wins over KEY_SETTINGS; when neither is present, as after
            // show(fm, null), the sheet starts with both toggles off and no hop task number.
            viewModel.setSettings(
                if (environment != null) {
                    EnvironmentAdvancedSettings(environment.isMobileHop, environment.isReadWriteMode, environment.hopTaskNumber)
                } else {
                    safeArguments.getParcelable(KEY_SETTINGS) ?: EnvironmentAdvancedSettings(false, false, null)
                }
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AdvancedSettingsBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setSettings(viewModel.settings)
        binding.setLoading(MutableLiveData(false))
        binding.setSummary(themeColorsLiveData)
        // The widgets are filled before their listeners are attached below, so this initial fill
        // sends no update calls back to the view model.
        viewModel.settings.value?.let {
            binding.toggleOne.isChecked = it.isMobileHop
            binding.toggleTwo.isChecked = it.isReadWriteMode
            binding.inputField.setText(it.hopTaskNumber)
        }
        binding.toggleOne.setOnCheckedChangeListener { _, isChecked -> viewModel.updateFirstToggle(isChecked) }
        binding.toggleTwo.setOnCheckedChangeListener { _, isChecked -> viewModel.updateSecondToggle(isChecked) }
        // A null Editable is passed on as an empty string.
        binding.inputField.doAfterTextChanged { viewModel.updateHopTaskNumber(it?.toString().orEmpty()) }
        binding.saveButton.setOnClickListener { save() }
        return binding.root
    }

    private fun save() {
        // When the view model holds no settings, nothing is posted and the sheet stays open.
        val settings = viewModel.settings.value ?: return
        val environment = environmentModel
        // For an instance, every field is copied from the original model and only the last three
        // arguments come from the edited settings.
        val result = if (environment != null) {
            bundleOf(
                RESULT_KEY_ENVIRONMENT to Parcels.wrap(
                    EnvironmentModel(
                        environment.id, environment.name, environment.url, environment.type,
                        environment.minVersion, environment.isForceLocalLogin, environment.forceSsoId,
                        environment.emailSysId, settings.isMobileHop, settings.isReadWriteMode, settings.hopTaskNumber
                    )
                )
            )
        } else {
            bundleOf(RESULT_KEY_SETTINGS to Parcels.wrap(settings))
        }
        // The result goes to the manager the sheet was shown on, so the caller's listener must be
        // registered there under REQUEST_KEY; it is posted before the sheet dismisses itself.
        parentFragmentManager.setFragmentResult(REQUEST_KEY, result)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val TAG = "EnvironmentAdvancedSettingsBottomSheetFragment"
        private const val KEY_SETTINGS = "bundle_key_settings"
        private const val KEY_ENVIRONMENT = "bundle_key_environment"
        /**
         * Both show overloads share this request key; a listener tells the two outcomes apart by
         * which of the two result keys the bundle holds.
         */
        const val REQUEST_KEY = "environment_advanced_settings_request_key"
        const val RESULT_KEY_SETTINGS = "resultKeyEnvironmentAdvancedSettings"
        const val RESULT_KEY_ENVIRONMENT = "resultKeyEnvironmentModel"

        /** Opens the sheet on the given settings (defaults when null). */
        fun show(fragmentManager: FragmentManager, settings: EnvironmentAdvancedSettings?) {
            EnvironmentAdvancedSettingsBottomSheetFragment().apply {
                safeArguments = bundleOf(KEY_SETTINGS to settings)
            }.show(fragmentManager, TAG)
        }

        /** Opens the sheet on an instance's settings; the result carries the instance with them. */
        fun show(fragmentManager: FragmentManager, environmentModel: EnvironmentModel) {
            EnvironmentAdvancedSettingsBottomSheetFragment().apply {
                safeArguments = bundleOf(KEY_ENVIRONMENT to Parcels.wrap(environmentModel))
            }.show(fragmentManager, TAG)
        }
    }
}
