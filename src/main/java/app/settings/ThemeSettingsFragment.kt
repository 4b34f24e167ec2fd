/*
 * Shows the variants of the first theme from the repository as a selectable list and lets the user
 * switch between them. The variants go into the view model as a Load intent. The view model's
 * state flow and event flow are then observed as LiveData tied to the view lifecycle. Loading
 * shows a blocking progress dialog, Loaded hides it and fills the adapter, and ShowError hides it
 * and shows an error snackbar. Tapping an inactive variant sends a Selected intent back to the
 * view model.
 */
package app.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.core2.StringIds
import app.databinding2.PanelListBinding
import app.navigation3.focusNavigationButton
import app.navigation3.observeViewForLayout
import app.progress.dialog.ProgressDialogFragment
import app.res.StringResources
import app.state.ThemeColors
import app.theme4.ThemeRepository
import app.ui.Severity
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuListener
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.sdk.rest.models.theme.Variant
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class ThemeSettingsFragment : DaggerFragment(), MenuProvider, DynamicMenuListener {
    companion object {
        fun newInstance(): ThemeSettingsFragment = ThemeSettingsFragment()

        fun settingsDestination(): DestinationScreen {
            return DestinationScreenFactory.createStaticScreen(
                DestinationScreen.StaticDestinationScreen.StaticScreenType.SETTINGS_THEME
            )
        }
    }

    @Inject
    lateinit var themeRepository: ThemeRepository
    @Inject
    lateinit var settingsAccessibilityVoiceOver: SettingsAccessibilityVoiceOver
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var settingsThemeViewHolderBinder: ThemeViewHolderBinder
    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    private lateinit var binding: PanelListBinding
    private lateinit var viewModel: SettingsThemeViewModel
    private lateinit var settingsThemeAdapter: SettingsThemeAdapter
    private var loaderDialog: DialogFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The menu provider is added only once a view lifecycle owner exists, so it is removed
        // again when the view is destroyed; hosts that are not a ComponentActivity get no menu
        // handling.
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            if (owner != null && context is ComponentActivity) {
                context.addMenuProvider(this, owner)
            }
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // The toolbar's up arrow acts as back; it returns false when the fragment is detached
            // and no activity exists.
            android.R.id.home -> {
                activity?.let {
                    it.onBackPressed()
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    override fun onRefresh() {
        observeViewForLayout()
    }

    override fun onDismiss2() {
        binding.toolbar.toolbar.focusNavigationButton(context)
    }

    /**
     * Order matters here: the binding must exist before the toolbar and list use it, and the
     * adapter is created before the state observers attach, so a Loaded state always has an
     * adapter to fill.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PanelListBinding.inflate(inflater, container, false)
        binding.setData(themeColors)
        binding.lifecycleOwner = viewLifecycleOwner
        setUpToolbar()
        setUpRecyclerView()
        initViewModel()
        observeViewModel()

        settingsAccessibilityVoiceOver.applyAccessibility(binding)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Dismissing is skipped when the activity is missing or already destroyed.
        if (activity?.isDestroyed?.not() == true) {
            dismissLoader()
        }
        super.onDestroyView()
    }

    private fun setUpRecyclerView() {
        settingsThemeAdapter = SettingsThemeAdapter(
            settingsThemeViewHolderBinder,
            viewLifecycleOwner,
            ::handleVariantSelected
        )
        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = settingsThemeAdapter
        }
    }

    private fun setUpToolbar() {
        // The host must be an AppCompatActivity; the cast throws otherwise.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar.toolbar)
        val actionBar = activity.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.primaryText.text = getString(StringResources.themeSettingsTitle)
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment's own store, so it is shared by every view
        // this fragment creates.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(SettingsThemeViewModel::class.java)

        // Only the first theme's variants are used; with no themes the view model receives an
        // empty list.
        val list = themeRepository.getThemesInformation().firstOrNull()?.variants ?: emptyList()
        viewModel.onAction(SettingsContract.Intent.Load(list))
    }

    private fun observeViewModel() {
        viewModel.themeStateFlow.asLiveData().observe(
            viewLifecycleOwner,
            ::handleState
        )
        viewModel.eventFlow.asLiveData().observe(
            viewLifecycleOwner,
            ::handleSideEffect
        )
    }

    private fun handleState(state: SettingsContract.State) {
        when(state) {
            // Done only hides the loader and leaves the current list as it is.
            SettingsContract.State.Done -> dismissLoader()
            SettingsContract.State.Loading -> showLoader()
            is SettingsContract.State.Loaded -> {
                dismissLoader()
                settingsThemeAdapter.submitList(state.variants)
            }
        }
    }

    private fun handleSideEffect(sideEffect: SettingsContract.SideEffect) {
        when (sideEffect) {
            SettingsContract.SideEffect.ShowError -> {
                dismissLoader()

                CustomSnackbar.fromText(binding.root.context.getString(StringResources.themeError), Severity.ERROR, themeColors.value).setActionResource(
                    StringIds.snackbarAction, ::onSnackbarShown
                ).setDuration(2).setMarginsCompat(0, 0, 0, 0).showOn(binding.container)
            }
        }
    }

    private fun onSnackbarShown(snackbar: Snackbar) {
    }

    private fun showLoader() {
        // A second Loading state reuses the open dialog instead of stacking another one.
        if (loaderDialog != null) return
        activity?.let { activity ->
            val loading = activity.getString(StringResources.loadingMessage)
            loaderDialog = ProgressDialogFragment.newInstance(loading).apply {
                isCancelable = false
                show(activity.supportFragmentManager, "loader")
            }
        }
    }

    private fun dismissLoader() {
        (loaderDialog ?: parentFragmentManager.findFragmentByTag("loader") as? DialogFragment)?.dismiss()
        loaderDialog = null
    }

    private fun handleVariantSelected(variant: Variant) {
        // A tap on the variant that is already active sends nothing.
        if (!variant.isActive) {
            viewModel.onAction(SettingsContract.Intent.VariantClicked.Selected(variant))
        }
    }
}
