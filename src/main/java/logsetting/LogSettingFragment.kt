package logsetting

import app.upload2.AccessibilityHelper
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.clientscript.ClientScriptLogger
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuListener
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.mam.ui.views.TextView
import dagger.android.support.DaggerFragment
import app.databinding2.SettingsBannerBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import res.Layouts
import res.Strings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.state.ThemeColors
import app.util.RxDisposeOnDestroy

class LogSettingFragment : DaggerFragment(), DynamicMenuListener, MenuProvider {
    @Inject
    lateinit var clientScriptLogger: ClientScriptLogger

    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    @Inject
    lateinit var preferences: AppPreferences

    private lateinit var binding: SettingsBannerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun newFragment(): LogSettingFragment {
            return LogSettingFragment()
        }

        @JvmStatic
        fun createDestinationScreen() = DestinationScreenFactory.createStaticScreen(
            DestinationScreen.StaticDestinationScreen.StaticScreenType.SETTING_LOG_FRAGMENT,
            null
        )
    }


    private fun setupToolbar() {
        val activity = activity as? AppCompatActivity ?: return
        activity.setSupportActionBar(binding.rightPanel.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.rightPanel.primaryText.text = activity.getString(Strings.title_settings_client_logging)
    }

    /**
     * The logger state is checked so that setting the switch to the current state from
     * updateViewsForState does not start or stop the logger a second time.
     */
    private fun onLogSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        if (!clientScriptLogger.isLoggingEnabled && isChecked) {
            lifecycleScope.launch {
                clientScriptLogger.start()
            }
        } else if (!isChecked && clientScriptLogger.isLoggingEnabled) {
            lifecycleScope.launch {
                clientScriptLogger.forceStop()
            }
        }
    }

    /**
     * Handles the event when the user clicks on the clear logs action.
     *
     * This function is called when the "Clear" logs button is clicked. It checks if logging
     * is currently enabled, and if so, it restarts the logging process.
     *
     * @param view The view that was clicked (the clear logs action).
     */
    private fun onClearClicked(view: View) {
        // Restarting is how the logs get cleared, so clearing does nothing while logging is off.
        if (clientScriptLogger.isLoggingEnabled) {
            lifecycleScope.launch {
                clientScriptLogger.restart()
            }
        }
    }

    /**
     * Handles the event when the user clicks on the export log files action.
     *
     * This function is called when the "Export" action is clicked. It initiates the
     * process to export the logs by launching a coroutine to call `clientScriptLogger.share()`.
     *
     * @param view The view that was clicked (the export logs action).
     */
    private fun onExportClicked(view: View) {
        lifecycleScope.launch {
            clientScriptLogger.share()
        }
    }

    private fun updateViewsForState(isOn: Boolean) {
        // Disabled while logging is off, drawn in the theme's disabled text colour (which still
        // reads on the screen), so the actions look and act unavailable.
        themeColors.value?.let { colors ->
            val text = ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
                intArrayOf(colors.disabledTextColor, colors.textColor))
            binding.clearText.setTextColor(text)
            binding.export.setTextColor(text)
        }
        binding.clearText.isEnabled = isOn
        binding.export.isEnabled = isOn
        // Setting the switch fires onLogSwitchChanged. That call does nothing because the state
        // already matches the logger.
        binding.switchToggle.isChecked = isOn
    }

    override fun onRefresh() {
        // Nothing to refresh
    }

    override fun onDismiss2() {
        // No dismiss callback defined
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A menu provider needs a view lifecycle owner, which only exists between onCreateView and
        // onDestroyView. Waiting for it means the provider is removed with each view and added
        // again when the view is recreated.
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            owner?.run {
                (context as? ComponentActivity)?.addMenuProvider(this@LogSettingFragment, this)
            }
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = Unit

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, Layouts.settings_banner, container, false)

        binding.setStatus(themeColors)
        // A listener bound to the function reference gets the same (CompoundButton, Boolean) pair
        // as the callback.
        binding.switchToggle.setOnCheckedChangeListener(::onLogSwitchChanged)

        // "Clear" is announced as a button because it starts a clear logs action
        val clearText: TextView = binding.clearText
        AccessibilityHelper.setRoleAndContentDescription(
            clearText,
            Button::class.simpleName,
            binding.clearText.text.toString()
        )

        // "Export" is announced as a button because it starts an export logs action
        val export: TextView = binding.export
        AccessibilityHelper.setRoleAndContentDescription(
            export,
            Button::class.simpleName,
            binding.export.text.toString()
        )

        // The role, state and hint are set again on every node info request, so the on or off
        // state read out always matches the current switch.
        ViewCompat.setAccessibilityDelegate(
            binding.switchToggle,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View, info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.roleDescription = binding.root.context.getString(
                        Strings.accessibility_role_toggle
                    )
                    val state = if (binding.switchToggle.isChecked) {
                        binding.root.context.getString(Strings.accessibility_state_on)
                    } else {
                        binding.root.context.getString(Strings.accessibility_state_off)
                    }
                    info.stateDescription = state
                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.AccessibilityActionCompat
                                .ACTION_CLICK.id,
                            binding.root.context.getString(
                                Strings.accessibility_action_toggle_state_hint
                            )
                        )
                    )
                    // The content description is set to the state alone, so the state is also read
                    // as the switch's label.
                    info.contentDescription = state
                }
            })

        binding.clearText.setOnClickListener(::onClearClicked)
        binding.export.setOnClickListener(::onExportClicked)

        // Needs binding, so it must run after the inflate above.
        setupToolbar()

        return binding.root
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            // Up navigation behaves like Back and goes through the dispatcher, so any registered
            // back callbacks still run.
            activity?.onBackPressedDispatcher?.onBackPressed()
            return true
        }
        return false
    }

    @SuppressLint("RxJavaSubscribeWithoutOnErrorIssue", "CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subscription is tied to this fragment's lifecycle and delivered on the main thread,
        // because updateViewsForState changes views.
        RxDisposeOnDestroy.bindFlowableToFragment(this, clientScriptLogger.loggingStateChanges)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateViewsForState(it)
            }
    }

}
