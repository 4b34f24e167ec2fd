/*
 * Hosts a bottom sheet whose view binding is backed by ImpersonationViewModel and themed from the
 * injected ThemeColors LiveData. onCreateView inflates the layout and then setupBindings wires the
 * view model, the click handlers and the result observer, so every lateinit field must be injected
 * before the view is created. A tap on titleView asks the view model to end impersonation. The
 * observed result then either logs out the active instance and closes the sheet, or shows an error
 * snackbar. A tap on subtitleView either prompts for the exact-alarm permission or closes the
 * sheet and opens the impersonation list.
 */
package app.impersonation4

import android.app.AlarmManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.sdk.auth.InstanceSwitchReason
import app.core2.ServiceNowManager
import app.databinding2.TitleBinding7
import com.zennetec.nowchat.utilities.addRtlSupport
import app.state.applyButtonTextColors
import javax.inject.Provider
import app.logging.RemoteLogoutLogger
import app.navigation3.SettingsNavigator
import app.navigation3.findDynamicMenu
import resources.R
import app.state.ThemeColors
import app.state.applyWindowBackground
import app.state.applyTitleColor
import app.ui.Severity

class ImpersonationDialog : BottomSheetDialogFragment() {
    private lateinit var binding: TitleBinding7
    lateinit var impersonationViewModel: ImpersonationViewModel
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var themeColors: LiveData<ThemeColors>
    lateinit var serviceNow: ServiceNowManager
    lateinit var firebaseLogger: RemoteLogoutLogger
    lateinit var alarmManagerProvider: Provider<AlarmManager>

    private fun setupBindings() {
        // Scoped to the fragment, so the view model outlives view recreation, while the observer
        // below is tied to the view lifecycle.
        impersonationViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(ImpersonationViewModel::class.java)
        binding.headerModel = impersonationViewModel
        binding.state = themeColors
        binding.lifecycleOwner = viewLifecycleOwner
        binding.subtitleView.setOnClickListener { onEndClicked(it) }
        binding.titleView.setOnClickListener { onRetryClicked(it) }
        impersonationViewModel.result.observe(viewLifecycleOwner, ::onImpersonationResult)
    }

    private fun onEndClicked(view: View) {
        // Only on Android 12 (S) and later without exact-alarm permission does a non-cancelable
        // prompt appear; older versions, or a granted permission, go straight to the user list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManagerProvider.get()
                .canScheduleExactAlarms()
        ) {
            val dialog = AlertDialog.Builder(requireContext()).setTitle(R.string.exact_alarm_permission_dialog_title)
                .setMessage(getString(R.string.exact_alarm_permission_dialog_message, getString(R.string.app_name)))
                .setPositiveButton(R.string.exact_alarm_permission_dialog_positive) { _, _ ->
                    SettingsNavigator.openExactAlarmSettings(activity)
                }.setNegativeButton(R.string.exact_alarm_permission_dialog_negative) { dialog, _ ->
                    dialog.dismiss()
                }.setCancelable(false).create()

            dialog.addRtlSupport()

            // Button colors are set in the show listener because the dialog's buttons exist only
            // once it is shown.
            dialog.setOnShowListener {
                applyButtonTextColors(dialog, themeColors.value)
            }

            applyWindowBackground(dialog, themeColors.value)

            val title = getString(R.string.exact_alarm_permission_dialog_title)
            applyTitleColor(dialog, title, themeColors.value)

            dialog.show()
        } else {
            dismiss()
            // If no dynamic menu is found, the sheet still closes but no screen is pushed.
            findDynamicMenu()?.push(ImpersonateListFragment.createScreen())
        }
    }

    private fun onRetryClicked(view: View) {
        impersonationViewModel.endImpersonation()
    }

    private fun onImpersonationResult(result: Result<Unit>) {
        // On success the logout event is logged before the active instance is logged out with the
        // Impersonation reason.
        if (result.isSuccess) {
            firebaseLogger.logForcedLogout("Impersonation ended")
            serviceNow.logoutActiveWithReason(
                InstanceSwitchReason.Impersonation
            )
            dismiss()
        } else {
            CustomSnackbar.fromResId(R.string.title_impersonation_error, Severity.ERROR, themeColors.value)
                .showOn(binding.root)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be assigned before setupBindings, which writes into it.
        binding = DataBindingUtil.inflate(inflater, R.layout.title_layout, container, false)
        setupBindings()
        return binding.root
    }
}
