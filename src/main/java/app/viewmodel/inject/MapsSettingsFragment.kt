/*
 * Shows map settings: the cache size with an option to clear it, a zoom switch and a map patterns
 * switch, all driven by MapSettingsViewModel. Once the view is inflated, the fragment collects the
 * view model's state flow to fill the views and its effect flow to react to one-off events. User
 * input goes back as Actions through onAction. The clear-cache confirmation dialog is built during
 * view creation, before InitRequested is sent, and a CloseScreen effect shows it. Confirming sends
 * ClearCacheConfirmed, and the toolbar's home item navigates back.
 */
package app.viewmodel.inject

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding2.MapsSettingsBinding
import app.res.ResourceIds3
import app.res.ThemedDialogBuilderFactory.ThemedAlertDialogBuilder
import app.state.ThemeColors
import app.ui.DrawableIds
import app.util.showIfNotFinishing
import javax.inject.Provider
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import com.zennetec.nowchat.utilities.addRtlSupport
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MapsSettingsFragment : DaggerFragment(), MenuProvider {

    companion object {

        fun newInstance() = MapsSettingsFragment()

        fun createDestination() = DestinationScreenFactory.createStaticScreen(
                DestinationScreen.StaticDestinationScreen.StaticScreenType.INDOOR_NAVIGATION,
                null
        )
    }

    /**
     * Throws IllegalStateException if read while _binding is null, which is the case before
     * onCreateView assigns it.
     */
    private val binding get() = checkNotNull(_binding)
    private var _binding: MapsSettingsBinding? = null

    /**
     * The LiveData feeds the layout's bindings, while the Provider below is read each time the
     * dialog is shown.
     */
    @Inject lateinit var themeColorsLiveData: LiveData<ThemeColors>
    @Inject lateinit var themeColors: Provider<ThemeColors>
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: MapSettingsViewModel

    /**
     * Assigned in showClearCacheDialog during onCreateView; showing or dismissing it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var alertDialog: AlertDialog

    @Inject
    lateinit var isDark: LiveData<Boolean>

    /**
     * No items are inflated; the only item handled is the home button that setUpToolbar enables.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Register the menu provider once a view lifecycle owner is available
        viewLifecycleOwnerLiveData.observe(this) {
            if (it != null) {
                // Tying the provider to the view's lifecycle owner removes it when the view is
                // destroyed; a host that is not a ComponentActivity gets no menu handling.
                if (context is ComponentActivity) {
                    context.addMenuProvider(this, it)
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = MapsSettingsBinding.inflate(inflater, container, false).apply {
            themeColors = themeColorsLiveData
            isDark = this@MapsSettingsFragment.isDark
            // Without a lifecycle owner, the layout's LiveData-bound values would not update after
            // inflation.
            lifecycleOwner = this@MapsSettingsFragment.viewLifecycleOwner
        }

        // The view model is scoped to the fragment, not to its view, so it outlives view
        // re-creation.
        viewModel =
                ViewModelProvider(this, viewModelFactory).get(MapSettingsViewModel::class.java)

        // Collectors, listeners and the dialog are all set up before InitRequested is sent, so a
        // state or effect answering it finds them ready.
        setUpViewModelObservers()
        setUpToolbar()
        setUpClearCacheListener()
        setUpZoomListener()
        setUpMapPatternsListener()
        showClearCacheDialog()

        viewModel.onAction(MapSettingsContract.Action.InitRequested)

        return binding.root
    }

    private fun handleSideEffect(sideEffect: MapSettingsContract.Effect) {
        // Each CloseScreen effect shows the clear-cache confirmation dialog rather than leaving
        // the screen.
        when (sideEffect) {
            is MapSettingsContract.Effect.CloseScreen -> {
                showAlertDialog()
            }
        }
    }

    private fun renderState(state: MapSettingsContract.State2) {
        when (state) {
            is MapSettingsContract.State2.Loading -> Unit

            is MapSettingsContract.State2.Ready -> {
                showCacheSize(state.cacheSizeReadable)
                setClearCacheOptionVisible(state.showClearCacheOption)
                // Setting isChecked fires the switch's change listener whenever the value changes,
                // so rendering can send a toggle Action back with the rendered value.
                showZoomChecked(state.showZoomIsEnabled)
                showMapPatternsChecked(state.showMapPatternIsEnabled)
            }
        }
    }

    private fun showCacheSize(cacheSizeReadable: String) {
        binding.cacheSizeText.text = cacheSizeReadable
    }

    private fun showMapPatternsChecked(showMapPatternsIsEnabled: Boolean) {
        binding.mapPatternsSwitch.isChecked = showMapPatternsIsEnabled
    }

    private fun setUpClearCacheListener() {
        binding.clearCacheTextView.setOnClickListener {
            // A click only makes a request; the view model decides whether an effect follows.
            viewModel.onAction(MapSettingsContract.Action.ClearCacheRequested)
        }
    }

    private fun setUpMapPatternsListener() {
        binding.mapPatternsSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onAction(MapSettingsContract.Action.PatternsSwitchToggled(isChecked))
        }
    }

    private fun setUpViewModelObservers() {
        // Both collections run in the view's lifecycle scope, so they stop when the view is
        // destroyed.
        viewModel.state
                .onEach { renderState(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.effects
                .onEach { handleSideEffect(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setUpZoomListener() {
        binding.zoomSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onAction(MapSettingsContract.Action.ZoomSwitchToggled(isChecked))
        }
    }

    private fun showZoomChecked(showZoomIsEnabled: Boolean) {
        binding.zoomSwitch.isChecked = showZoomIsEnabled
    }

    private fun setUpToolbar() {
        (activity as? AppCompatActivity)?.let {
            with(it) {
                setSupportActionBar(binding.toolbarLayout.toolbar)
                binding.toolbarLayout.toolbarTitle.text =
                        this@MapsSettingsFragment.getString(ResourceIds3.general_maps)
                supportActionBar?.apply {
                    setHomeAsUpIndicator(DrawableIds.ic_menu_back)
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true)
                    // The title shows in the toolbar's own title view, not as the bar's.
                    setDisplayShowTitleEnabled(false)
                }
            }
        }
    }

    private fun showClearCacheDialog() {
        // The theme is read once, so the dialog keeps it until the view is re-created; an unset
        // value means a light dialog.
        val isDark = isDark.value ?: false
        alertDialog = ThemedAlertDialogBuilder(requireContext(), isDark).let {
            val dialogTitle = getString(ResourceIds3.msky_clear_cache)
            // The title string passes through the HTML parser, so markup in it is rendered, not
            // shown as text.
            it.setTitle(
                    Html.fromHtml(
                            dialogTitle,
                            Html.FROM_HTML_MODE_LEGACY
                    )
            )
            it.setMessage(ResourceIds3.msky_clear_cache_alert)
            // Only the positive button reaches the view model; the negative one just closes the
            // dialog.
            it.setPositiveButton(ResourceIds3.general_yes) { _, _ ->
                viewModel.onAction(MapSettingsContract.Action.ClearCacheConfirmed)
            }
            it.setNegativeButton(ResourceIds3.shared_no) { _, _ ->
                dismissAlertDialog()
            }
            it.create()
        }
        // The buttons can be fetched only once the dialog is shown, so their styling runs in this
        // listener on every show and uses the current theme colors.
        alertDialog.setOnShowListener {
            val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setTextColor(themeColors.get().positiveButtonTextColor)
            positiveButton.isAllCaps = false
            positiveButton.letterSpacing = 0f
            val negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButton.setTextColor(themeColors.get().negativeButtonTextColor)
            negativeButton.isAllCaps = false
            negativeButton.letterSpacing = 0f
        }
        alertDialog.addRtlSupport()
    }

    private fun dismissAlertDialog() {
        alertDialog.dismiss()
    }

    private fun showAlertDialog() {
        alertDialog.showIfNotFinishing()
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returns false for every other item so that other menu providers may handle it.
        return when (menuItem.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> false
        }
    }

    private fun setClearCacheOptionVisible(showClearCacheOption: Boolean) {
        // GONE, unlike INVISIBLE, also frees the space the helper text and clear option would
        // take.
        if (showClearCacheOption) {
            binding.helperTextView.visibility = View.VISIBLE
            binding.clearCacheTextView.visibility = View.VISIBLE
        } else {
            binding.helperTextView.visibility = View.GONE
            binding.clearCacheTextView.visibility = View.GONE
        }
    }
}
