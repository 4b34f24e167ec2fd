/*
 * Backs a temporary-banner settings screen with a multi-banner toggle and a tappable auto-dismiss
 * duration value, using injected preferences, analytics and a snackbar grouper. onAttach arranges
 * for the menu provider to be registered against each new view lifecycle. onCreateView inflates
 * the binding, installs the toolbar and starts observing the duration preference, which keeps the
 * label and the accessibility text current. Toggle changes save the preference and report
 * analytics only on a real change. They also clear grouped messages when the toggle is switched
 * off.
 */
package app.favorites

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.databinding2.SettingsRowBinding
import app.res.R2.ResourceIds2
import app.res.R2.ResourceIds3
import app.snackbar.SnackbarAlertGrouper
import app.state.ThemeColors
import app.storage.BannerPreferences
import app.upload2.AccessibilityHelper
import javax.inject.Provider
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.StaticDestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import com.zennetec.sdk.analytics.AppseeAnalytics
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class TemporaryBannerSettingsFragment : DaggerFragment(),
    TimePickerDialog.OnTimeSetListener,
    MenuProvider {

    /**
     * Each use calls get() again rather than caching the result; the duration and multi-banner
     * LiveData both come from here.
     */
    @Inject
    lateinit var preferenceProvider: Provider<BannerPreferences>

    @Inject
    lateinit var themeColorsProvider: Provider<ThemeColors>

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>

    @Inject
    lateinit var messageManager: SnackbarAlertGrouper

    internal lateinit var themeColors: ThemeColors
    /**
     * Kept in a field so that onDestroyView can remove this exact instance, because it is
     * registered with observeForever, which has no lifecycle limit.
     */
    private val durationObserver = Observer<Int> { duration ->
        updateDurationLabel(duration)
    }

    /**
     * Assigned in onCreateView; every helper that touches views assumes the view has been
     * inflated.
     */
    lateinit var binding: SettingsRowBinding

    companion object {
        const val DEFAULT_INDEX = 8
        /**
         * Holds thirteen values from 3 to 60. getMinuteOptions returns this same array, so any
         * caller that writes into it changes it for everyone.
         */
        private val MINUTE_OPTIONS = intArrayOf(3, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60)
        fun getMinuteOptions(): IntArray = MINUTE_OPTIONS

        fun newInstance(): TemporaryBannerSettingsFragment = TemporaryBannerSettingsFragment()

        fun getTemporaryBannerDestination(): DestinationScreen {
            return DestinationScreenFactory.createStaticScreen(
                StaticDestinationScreen.StaticScreenType.SETTINGS_TEMPORARY_BANNER
            )
        }
    }

    private fun reportAnalyticsToggle(isChecked: Boolean) {
        appseeAnalyticsTrackerProvider.get()?.trackGroupMessagesSetting(isChecked)
    }

    /**
     * Works only while an accessibility service is enabled. It makes the action row announce as a
     * Button with the message, the hiddenAfterTimeText pattern formatted with the time, and the
     * tap prompt, joined by ", " and ending in a newline.
     */
    private fun showTemporaryBanner(time: Int) {

        val context = requireContext()
        if (!AccessibilityHelper.isAccessibilityServiceEnabled(context)) {
            return
        }
        val messageShown = resources.getString(ResourceIds3.messageText)
        val actionText = resources.getString(ResourceIds3.tapHere)
        val timeFormat =
            java.lang.String.format(resources.getString(ResourceIds3.hiddenAfterTimeText), time)
        val gg = "$messageShown, $timeFormat, $actionText" + "\n"

        AccessibilityHelper.setRoleAndContentDescription(
            binding.actionRow,
            Button::class.java.simpleName,
            gg
        )
    }

    /**
     * Does nothing while the fragment has no context. The time is passed as a string, so the
     * resource pattern needs a string placeholder.
     */
    private fun updateDurationLabel(time: Int) {
        context?.resources?.let { res ->
            binding.let {
                it.valueView.text =
                    java.lang.String.format(
                        res.getString(ResourceIds3.autoDismissDurationText),
                        time.toString()
                    )
                showTemporaryBanner(time = time)
            }
        }
    }

    /**
     * Shows the picker through childFragmentManager, which ties the dialog to this fragment.
     */
    private fun openDurationPicker(v: View) {
        val dialog = NumberPickerDialog()
        dialog.show(childFragmentManager, NumberPickerDialog::class.simpleName)
    }

    /**
     * Saves and reports only when the new state differs from the stored LiveData value, so an echo
     * of the stored state is not saved or tracked twice; a null stored value counts as different.
     * Switching off always resets the grouper.
     */
    private fun onToggleChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        if (isChecked != preferenceProvider.get().getMultiBannerEnabledLive().value) {
            preferenceProvider.get().setMultiBannerEnabled(isChecked)
            reportAnalyticsToggle(isChecked)
        }
        if (!isChecked) {
            messageManager.reset()
        }
    }

    /**
     * viewLifecycleOwnerLiveData emits once for each created view and null after it is destroyed.
     * The provider is therefore added again for each view and dropped with that view's lifecycle,
     * while the registrar skips the null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewLifecycleOwnerLiveData.observe(this, LiveDataCallbackAdapter(LifecycleMenuRegistrar(context, this)))
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned first, because setupToolbar and the duration observer both read
        // binding, and observeForever delivers a value that is already set right away.
        binding = DataBindingUtil
            .inflate(inflater, ResourceIds2.settingsRow, container, false)
        // Lets the binding observe the LiveData passed to it below, and stops that observation
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setScreenState(themeColorsLiveData)
        setupToolbar()

        preferenceProvider.get().getAutoDismissDurationLive().observeForever(durationObserver)
        binding.setLoading(preferenceProvider.get().getMultiBannerEnabledLive())
        binding.valueView.setOnClickListener { view -> openDurationPicker(view) }
        binding.rootLayout.contentDescription = "${resources.getString(ResourceIds3.tempBannerLabel)}, ".plus(resources.getString(ResourceIds3.summaryTempBanner).plus(" "))
        binding.toggleSwitch.setOnCheckedChangeListener { button, isChecked ->
            onToggleChanged(button, isChecked)
        }

        return binding.root
    }

    /**
     * Pairs with observeForever in onCreateView. The observer comes off only if the provider
     * yields that same LiveData again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        preferenceProvider.get().getAutoDismissDurationLive().removeObserver(durationObserver)
    }

    /**
     * Handles only the Up arrow by forwarding it to the activity's back dispatcher. Returning
     * false leaves other items to other handlers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        android.R.id.home -> {
            activity?.onBackPressedDispatcher?.onBackPressed()
            true
        }
        else -> {
            false
        }
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {

    }

    /**
     * The host activity must be an AppCompatActivity, or the cast throws. The footer toolbar
     * becomes the action bar, its title is set, and the Up arrow that onMenuItemSelected handles
     * is enabled.
     */
    fun setupToolbar() {
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(binding.footerBinding.toolbar)
        binding.footerBinding.primaryText.setText(ResourceIds3.temporaryBannerSettingsTitle)
        val actionBar = activity.supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }
}
