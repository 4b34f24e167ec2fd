package app.language

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.core2.ServerVersion
import app.databinding2.FragmentLanguagePreferencesBinding
import app.navigation3.findDynamicMenu
import app.navigation3.focusNavigationButton
import app.navigation3.observeViewForLayout
import app.res.R2.ResourceIds2
import app.res.R2.ResourceIds3
import app.safeargs.SafeArgsDaggerSupportFragment
import app.state.ThemeColors
import app.ui.DrawableIds
import app.upload2.AccessibilityHelper.setRoleAndContentDescription
import javax.inject.Provider
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuListener
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.analytics.AppseeAnalytics
import javax.inject.Inject

/**
 * The [LanguagePreferencesFragment] is for displaying the display language and instance
 * language. See [apiVersion] for current API version as some fields will change
 * display on certain versions.
 */
class LanguagePreferencesFragment : SafeArgsDaggerSupportFragment(), MenuProvider, DynamicMenuListener {

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var themeColorsProvider: Provider<ThemeColors>

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var appseeAnalyticsTracker: Provider<AppseeAnalytics>

    @Inject
    lateinit var apiVersion: ServerVersion

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The primary [ViewDataBinding] that contains the views for viewing and modifying the instance
     * and display languages.
     */
    private var binding: FragmentLanguagePreferencesBinding? = null

    /**
     * Called when the fragment is attached to its parent activity; before onCreate().
     *
     * We add this fragment's menu provider to the activity once the view lifecycle is available.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The observer is tied to the fragment's lifecycle, but the menu provider is tied to each
        // view lifecycle, so it is re-added for every new view and removed when that view is
        // destroyed.
        viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
            if (viewLifecycleOwner != null) {
                // The Lifecycle for the view tree begins in onCreateView and continues until onDestroyView

                // Add this fragment's menu provider to the activity
                if (context is ComponentActivity) {
                    // Hosts that are not a ComponentActivity get no menu provider, so the home
                    // button is never handled through onMenuItemSelected.
                    context.addMenuProvider(this, viewLifecycleOwner)
                }
            }
        }
    }

    /**
     * Setup the toolbar for the fragment.
     */
    private fun configureToolbar() {
        // Returns early when no view exists, for example if onStart runs without a created view.
        val binding = binding ?: return
        binding.includedToolbar.titleView.text = getString(ResourceIds3.settings_language)

        // Enable the back button on the toolbar
        (activity as AppCompatActivity?)?.apply {
            // The action bar is reset on every onStart because the toolbar belongs to this
            // fragment's view, which may have been recreated.
            setSupportActionBar(binding.includedToolbar.toolbar)
            supportActionBar?.let {
                it.setHomeAsUpIndicator(DrawableIds.drawable_res)
                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayShowHomeEnabled(true)
            }
        }
    }

    /**
     * Left empty because this provider only handles the home item, which the action bar adds
     * itself.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

    /**
     * Opens the language selection screen.
     */
    private fun openHome() {
        navigate(SettingsLanguageFragment.getDestinationScreen())
    }

    override fun onStart() {
        super.onStart()
        // Toolbar setup waits until onStart, when the fragment is attached to an AppCompatActivity
        // and the binding exists.
        configureToolbar()
    }

    /**
     * Configure the UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentLanguagePreferencesBinding>(
            LayoutInflater.from(context),
            ResourceIds2.layoutLanguagePreferences,
            container,
            false
        ).apply {
            // A null tracker or a null language gives an empty label.
            instanceLanguageValue.text = appseeAnalyticsTracker.get()?.getUserLanguage()
            // The instance language row shows only when apiVersion.isVancouverOrLater() is true.
            instanceLanguage.isVisible = apiVersion.isVancouverOrLater()
            // If nothing gets returned for language value display, get the language from the
            // AnalyticsTracker. This will prevent a blank label in the LanguageFragment
            languageValue.text = preferences.getAppDisplayLanguage()
                .takeIf { it.isNotEmpty() } ?: appseeAnalyticsTracker.get()?.getPreferredLanguage()

            // Have label change depending on the version
            changeLabel.text = if (apiVersion.isVancouverOrLater()) {
                getString(ResourceIds3.change_display_name)
            } else {
                getString(ResourceIds3.change_language)
            }
            // Display Language Layout
            language.setOnClickListener { openHome() }
            // Set Theme colors for the UI components
            setThemeColors(themeColorsLiveData)
            // Needed so LiveData-bound values such as theme colours update while the view is
            // alive.
            lifecycleOwner = viewLifecycleOwner
        }

        // Called after binding is assigned, because bindLanguageLabels returns early when binding
        // is null.
        bindLanguageLabels()

        return binding?.root
    }

    /**
     * Be sure to clear the binding after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding stops data-binding observers from keeping the destroyed view alive.
        binding?.let {
            it.unbind()
        }
        binding = null
    }

    /**
     * Configure the content descriptions of the language layouts with the displayed values.
     */
    private fun bindLanguageLabels() {
        val binding = binding ?: return

        // Uses the same fallback as the visible label: an empty stored value is replaced by the
        // tracker's preferred language, which may be null and then reads as "null".
        setRoleAndContentDescription(binding.language, Button::class.java.simpleName,
            getString(ResourceIds3.display_language) + " " +
                    (preferences.getAppDisplayLanguage().takeIf { it.isNotEmpty() }
                        ?: appseeAnalyticsTracker.get()?.getPreferredLanguage()))

        setRoleAndContentDescription(binding.instanceLanguage, Button::class.java.simpleName,
            getString(ResourceIds3.resId2132018099) + " " +
                    appseeAnalyticsTracker.get()?.getUserLanguage())

    }

    private fun navigate(destinationScreen: DestinationScreen) {
        findDynamicMenu()?.push(destinationScreen)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        val id = menuItem.itemId
        if (id == android.R.id.home) {
            // Home acts as back instead of navigating up.
            requireActivity().onBackPressedDispatcher.onBackPressed()
            return true
        }
        return false
    }

    override fun onRefresh() {
        observeViewForLayout()
    }

    override fun onDismiss2() {
        // Focus is restored to the toolbar only while a view exists.
        val binding = binding ?: return
        binding.includedToolbar.toolbar.focusNavigationButton(context)
    }
    companion object {
        /**
         * Builds a static screen for dynamic-menu navigation, with null passed as the second
         * argument.
         */
        fun getDestinationScreen(): DestinationScreen = DestinationScreenFactory.createStaticScreen(DestinationScreen.StaticDestinationScreen.StaticScreenType.LANGUAGE_SCREEN, null)
        /**
         * Create a new instance of this fragment with arguments that can be used to customize the
         * UI.
         *
         * @param args arguments that can be used to customize the UI.
         *
         * @return LanguagePreferencesFragment
         */
        fun newInstance(args: Bundle): LanguagePreferencesFragment {
            val fragment = LanguagePreferencesFragment()
            // Arguments are stored through safeArguments rather than setArguments.
            fragment.safeArguments = args
            return fragment
        }
    }


}
