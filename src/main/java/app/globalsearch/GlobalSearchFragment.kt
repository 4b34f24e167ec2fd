/*
 * Runs a search screen that packs its launch options into a Bundle, reads them back through small
 * getters, and switches between three child fragments (auto-complete, suggestions, results)
 * through a shared SearchViewModel. Text typed in the field goes through the TextWatcher into the
 * view model, and the LiveData observers then swap the visible child, show or hide the keyboard,
 * and toggle the clear, voice and image buttons. Every search goes through runSearch, which either
 * hands the term to the chat launcher or shows the results child. Voice and image input first pass
 * permission checks, then come back through activity results keyed by request code and are fed
 * into runSearch. The call order matters: onCreate prepares the view model and any pending
 * first-run work, onAttachFragment captures the children, onViewCreated starts observing and
 * launching, and onViewStateRestored wires up the input field.
 */
package app.globalsearch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.upload2.AccessibilityHelper
import app.util.ColorUtils2
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import com.zennetec.mobilesky.ui.image_recognition.ImageUploadActivity
import com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragment
import com.zennetec.mobilesky.ui.search.GlobalSearchSuggestionsFragment
import com.zennetec.mobilesky.ui.search.autocomplete.GlobalSearchAutoCompleteFragment
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.VirtualAgentLauncher
import com.zennetec.sdk.analytics.AnalyticsTracker
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.GlobalSearchSource
import com.zennetec.voice.VoiceInputModalActivity
import app.search2.GlobalSearchNavigator
import app.core2.StringIds
import databinding.FragmentGlobalSearchBinding
import app.dialogs.TaskStackDialogFragment
import javax.inject.Inject
import javax.inject.Provider
import app.navigation3.focusNavigationButton
import org.parceler.Parcels
import app.permission.PermissionGroups
import app.permission.PermissionHelper2
import res.R
import app.safeargs.SafeArgsDaggerSupportFragment
import app.state.ThemeColors
import app.ui.DrawableIds
import app.ui.Severity

/**
 * Global search screen: a search input with suggestions, auto-complete and results.
 */
class GlobalSearchFragment : SafeArgsDaggerSupportFragment(), GlobalSearchQueryListener, TypoListener, MenuProvider {

    companion object {

        /**
         * safeArguments becomes the Bundle that every private getter below reads from, so it must
         * be set before the fragment is created by the framework.
         */
        fun newInstance(args: Bundle): GlobalSearchFragment = GlobalSearchFragment().apply {
            safeArguments = args
        }

        /**
         * Create a global search destination from the given source arguments, with an initial query.
         *
         * @param sourceArguments to configure the global search
         * @param initialQueryTerm to set the initial query
         */
        fun createSearchDestination(
            sourceArguments: Bundle,
            initialQueryTerm: String?
        ): DestinationScreen? {
            // Works on a copy, so the caller's sourceArguments never receives the initial term
            // key.
            val bundle = Bundle(sourceArguments)
            // A null or empty term leaves the key absent, so getInitialQueryTerm returns null and
            // scheduleInitialQuery does nothing; for example, "" is dropped and "shoes" is stored.
            initialQueryTerm?.also {
                if (it.isNotEmpty()) {
                    bundle.putString("initial_query_term", it)
                }
            }
            return DestinationScreenFactory.createStaticScreen(
                DestinationScreen.StaticDestinationScreen.StaticScreenType.GLOBAL_SEARCH,
                bundle
            )
        }

        /**
         * Builds the arguments from scratch, and each key written here is read back by one of the
         * private getters. Optional strings are stored only when they are non-null, but the server
         * search type is always put, even as null. The source list is wrapped with Parcels so it
         * can be stored as a Parcelable, and an empty list leaves that key out.
         */
        @JvmStatic
        fun createDestinationScreen(
            globalSearchContextConfigId: String,
            globalSearchAppId: String?,
            globalSearchSources: List<GlobalSearchSource>,
            placeholderText: String?,
            globalSearchContextApplicationId: String?,
            voiceSearchEnabled: Boolean,
            imageRecognitionEnabled: Boolean,
            startSearchType: SearchStartType,
            serverSearchTypeInfo: String?,
        ): DestinationScreen? {
            val bundle = Bundle()
            bundle.putString(
                "key_search_context_config_id",
                globalSearchContextConfigId
            )
            globalSearchAppId?.also {
                bundle.putString(
                    "key_search_app_id",
                    globalSearchAppId
                )
            }
            if (globalSearchSources.isNotEmpty()) {
                bundle.putParcelable("key_search_sources", Parcels.wrap(globalSearchSources))
            }

            placeholderText?.also {
                bundle.putString(
                    "key_placeholder",
                    placeholderText
                )
            }

            globalSearchContextApplicationId?.also {
                bundle.putString(
                    "key_search_context_app_id",
                    globalSearchContextApplicationId
                )
            }

            // Stored as Serializable and compared again in launchSearchByType.
            bundle.putSerializable(
                "launch_search_type",
                startSearchType
            )

            bundle.putBoolean(
                "is_voice_search_enabled",
                voiceSearchEnabled
            )

            bundle.putBoolean(
                "is_image_recogntion_enabled",
                imageRecognitionEnabled
            )

            bundle.putString(
                "key_server_search_type",
                serverSearchTypeInfo
            )

            return DestinationScreenFactory.createStaticScreen(
                DestinationScreen.StaticDestinationScreen.StaticScreenType.GLOBAL_SEARCH,
                bundle
            )
        }
    }

    /**
     * Chooses what launchSearchByType opens on first display; TEXT matches no branch there, so
     * only the field is shown.
     */
    enum class SearchStartType {
        TEXT,
        VOICE,
        IMAGE
    }

    /**
     * Chooses which child showVisibleFragment displays; SearchSuggestions actually shows the
     * auto-complete child, and the suggestions child stays hidden in both states.
     */
    enum class VisibleSearchFragmentState {
        SearchSuggestions,
        SearchResults
    }

    /**
     * Used once in setupViewModel to get the view model scoped to this fragment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var permissionHelper: PermissionHelper2

    /**
     * Nullable, so tracking calls are skipped when nothing was injected.
     */
    @Inject
    @JvmField
    var analyticsTracker: AnalyticsTracker? = null

    /** to get global configuration appsee analytics tracker */
    @Inject
    lateinit var appseeAnalyticsTracker: Provider<AppseeAnalytics?>

    /**
     * Its current value tints the close icon and the CustomSnackbar; before the first emission
     * .value is null and tinting is skipped.
     */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    /**
     * Recomputes the field's end padding each time the voice or image button is set up, using
     * which buttons are visible.
     */
    @Inject
    lateinit var searchPaddingManager: SearchViewPaddingUpdater

    @Inject
    @JvmField
    var searchNavigator: GlobalSearchNavigator? = null

    /**
     * Receives the query in runSearch when the app id has a chat channel enabled.
     */
    @Inject
    lateinit var chatLauncher: VirtualAgentLauncher

    /**
     * A Provider, so the preferences are resolved anew on every runSearch call.
     */
    @Inject
    lateinit var serverPropertiesRepo: Provider<ServerPropertiesPreferences?>

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SearchViewModel
    /**
     * Set in onCreateView; the methods that touch views return early while it is null.
     */
    private var binding: FragmentGlobalSearchBinding? = null

    private var inputMethodManager: InputMethodManager? = null

    /**
     * These three are captured in onAttachFragment, and showVisibleFragment does nothing until all
     * of them are set.
     */
    private var suggestionsFragment: GlobalSearchSuggestionsFragment? = null
    private var autoCompleteFragment: GlobalSearchAutoCompleteFragment? = null
    private var resultsFragment: GlobalSearchResultsFragment? = null
    /**
     * Holds the initial term until the view exists; it is cleared after it runs so the term is not
     * searched twice.
     */
    private var pendingQuery: String? = null
    /**
     * Set only on a fresh creation, so a voice or image launch is not repeated after the fragment
     * is recreated.
     */
    private var pendingLaunch = false

    /**
     * Handle the initial launching of search by type
     */
    private fun launchSearchByType() {
        // The when has no else branch, so TEXT or a missing key launches nothing.
        when (safeArguments.getSerializable("launch_search_type")) {
            SearchStartType.VOICE -> {
                // With permission, the voice activity opens under request code 123 and its result
                // comes back to onActivityResult; without it, the request uses code 321 and
                // onRequestPermissionsResult retries.
                if (permissionHelper.checkPermissions(VoiceInputModalActivity.requiredPermissions)) {
                    val speechIntent = Intent(context, VoiceInputModalActivity::class.java)
                    startActivityForResult(speechIntent, 123)
                } else {
                    requestVoicePermission()
                }
            }
            SearchStartType.IMAGE -> {
                // Same pattern for the camera: code 456 opens image upload, and a denied check
                // requests permission under 654.
                if (permissionHelper.checkPermissions(PermissionGroups.cameraPermissions())) {
                    val launchImageIntent = Intent(context, ImageUploadActivity::class.java)
                    startActivityForResult(launchImageIntent, 456)
                } else {
                    requestPermissions(PermissionGroups.cameraPermissions(), 654)
                }
            }
        }
    }

    private fun hideKeyboard() {
        val localBinding = binding ?: return

        localBinding.search.clearFocus()
        // Uses the search field's window token; flag 0 passes no hide restrictions.
        inputMethodManager?.hideSoftInputFromWindow(localBinding.search.windowToken, 0)
    }

    /**
     * Sets the home indicator (close icon) of the specified [actionBar],
     * tinted with the screen header text color from [themeColorsLiveData].
     */
    private fun styleHomeIndicator(actionBar: ActionBar) {
        val localBinding = binding ?: return

        // May return null; setHomeAsUpIndicator(null) then falls back to the theme's default
        // indicator.
        val drawableIndicatorWrapper = ResourcesCompat.getDrawable(
            localBinding.root.resources,
            DrawableIds.closeIcon,
            null
        )
        // Tints only when both the drawable and a theme value exist; otherwise the icon keeps its
        // own color.
        drawableIndicatorWrapper?.also { drawable ->
            themeColorsLiveData.value?.also { theme ->
                drawable.setTint(theme.screenHeaderTextColor)
            }
        }
        actionBar.setHomeAsUpIndicator(drawableIndicatorWrapper)
    }

    private fun showSearchResults(
        globalSearchQueryTerm: String,
        disableSpellCheck: Boolean
    ) {
        // The state changes first, so the observer swaps to the results child before the search
        // starts.
        viewModel.setSearchFragmentState(VisibleSearchFragmentState.SearchResults)
        resultsFragment?.performSearch(globalSearchQueryTerm, disableSpellCheck)
        resultsFragment?.clearChipSelection()
    }

    private fun getSearchAppConfigId() =
        safeArguments.getString("search_app_config_id")

    private fun getSearchAppId() =
        safeArguments.getString("key_search_app_id")

    private fun getSearchContextAppId() =
        safeArguments.getString("key_search_context_app_id")

    private fun getSearchContextConfigId() =
        safeArguments.getString("key_search_context_config_id")

    /**
     * Unwraps the list that createDestinationScreen wrapped with Parcels.wrap.
     */
    private fun getSearchSources(): List<GlobalSearchSource>? =
        Parcels.unwrap<List<GlobalSearchSource>>(safeArguments.getParcelable<Parcelable>("key_search_sources"))

    private fun isImageRecognitionEnabled() =
        safeArguments.getBoolean("is_image_recogntion_enabled")

    private fun getInitialQueryTerm() =
        safeArguments.getString("initial_query_term")

    private fun getPlaceholder() =
        safeArguments.getString("key_placeholder")

    private fun getServerSearchType() =
        safeArguments.getString("key_server_search_type")

    private fun isVoiceSearchEnabled() =
        safeArguments.getBoolean("is_voice_search_enabled")

    private fun showKeyboard() {
        val localBinding = binding ?: return

        localBinding.search.apply {
            // Making the field focusable in touch mode lets requestFocus succeed on a touch
            // screen.
            isFocusableInTouchMode = true
            requestFocus()
        }
        // toggleSoftInput flips the keyboard's current state, and SHOW_FORCED keeps it open until
        // it is hidden explicitly.
        inputMethodManager?.toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            InputMethodManager.HIDE_IMPLICIT_ONLY
        )
    }

    private fun scheduleInitialQuery() {
        val currentView = view ?: return

        // post runs the block after the work already queued for the main thread, so the view and
        // child fragments are set up by then; the checks are repeated because the view may already
        // be gone.
        currentView.post {
            val query = pendingQuery
            if (query.isNullOrEmpty()) return@post
            val currentBinding = binding ?: return@post

            // setText fires the TextWatcher, which submits the query and selects
            // SearchSuggestions; showSearchResults then selects SearchResults, so the results
            // child ends up visible. This path skips runSearch, so the chat-channel check does not
            // apply to the initial term.
            currentBinding.search.setText(query)
            // spell check is disabled for the initial query
            showSearchResults(query, true)
            pendingQuery = null
        }
    }

    private fun setupViewModel(isRecreated: Boolean) {
        // ViewModelProvider scoped to this fragment returns the same instance after a
        // configuration change, so view model state survives recreation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SearchViewModel::class.java)

        viewModel.setEnabledState(isVoiceSearchEnabled())
        viewModel.setSecondaryEnabled(isImageRecognitionEnabled())

        // Initial focus is set only on fresh creation; while an accessibility service is on it is
        // set to false, so the keyboard is not opened automatically.
        if (!isRecreated) {
            // don't request focus on access enabled mode
            context?.let { viewModel.setFocusedNow(!AccessibilityHelper.isAccessibilityServiceEnabled(it)) }
        }

        // A recreated fragment does not replay the initial query or the voice or image launch.
        if (!isRecreated) {
            pendingQuery = getInitialQueryTerm()
            pendingLaunch = true
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so this must run after onCreateView and the
     * observers stop when the view is destroyed. LiveData delivers its current value on observe,
     * so restored state is applied at once.
     */
    private fun observeViewModel() {
        viewModel.getSearchFragmentState().observe(viewLifecycleOwner) { showVisibleFragment(it) }
        viewModel.getClearButtonVisible().observe(viewLifecycleOwner) { onClearButtonStateChanged(it) }
        viewModel.getSearchFocused().observe(viewLifecycleOwner) { onFocusChanged(it) }
        viewModel.getEnabledState().observe(viewLifecycleOwner, ::setupVoiceSearch)
        viewModel.getSecondaryEnabled().observe(viewLifecycleOwner, ::setupImageSearch)
        // The view model's query results are passed on to the auto-complete child.
        viewModel.getSearchResults().observe(viewLifecycleOwner, ::onGlobalSearchSuggestionQueryChanged)
    }

    private fun onGlobalSearchSuggestionQueryChanged(query: GlobalSearchSuggestionsQueryWrapper) {
        autoCompleteFragment?.onQuerySubmitted(query)
    }

    private fun setupImageSearch(isEnabled: Boolean) {
        val localBinding = binding ?: return
        // The click handler follows the IMAGE branch of launchSearchByType: it opens the image
        // activity under 456 or requests camera permission under 654.
        localBinding.rightButton.setOnClickListener {
            if (permissionHelper.checkPermissions(PermissionGroups.cameraPermissions())) {
                val launchImageIntent = Intent(context, ImageUploadActivity::class.java)
                startActivityForResult(launchImageIntent, 456)
            } else {
                requestPermissions(PermissionGroups.cameraPermissions(), 654)
            }
        }
        // The padding is recomputed from both buttons' current visibility, which
        // onClearButtonStateChanged controls.
        activity?.also {
            searchPaddingManager.updateEndPadding(
                it,
                localBinding.leftButton.isVisible,
                localBinding.rightButton.isVisible,
                localBinding.search
            )
        }
    }

    private fun setupSearchInput() {
        val localBinding = binding ?: return

        localBinding.search.hint = getPlaceholder()
        // menuButton is the clear button shown when there is text. Clearing the text fires the
        // TextWatcher with an empty string, and then focus is requested again and the results
        // child's search state is reset.
        localBinding.menuButton.setOnClickListener {
            localBinding.search.text = null

            viewModel.setFocusedNow(true)
            viewModel.setClearButtonVisible(false)
            resultsFragment?.resetSearchState()
        }

        // Acts only on key up, so one Enter press runs one search; returning true consumes the
        // event, and runSearch ignores an empty term.
        localBinding.search.setOnKeyListener { view, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                runSearch((view as android.widget.EditText).text.toString(), false)
                true
            } else {
                false
            }
        }

        // onQuerySubmitted and onTypoSuggested detach this same watcher instance while they set
        // the text, so it must stay a single field.
        localBinding.search.addTextChangedListener(searchTextWatcher)

        // Only on devices with no hardware keyboard (KEYBOARD_NOKEYS) does gaining focus refresh
        // auto-complete with the current text and switch back to suggestions.
        localBinding.search.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && resources.configuration.keyboard == Configuration.KEYBOARD_NOKEYS) {
                autoCompleteFragment?.searchQueryChanged(localBinding.search.text.toString())
                viewModel.setSearchFragmentState(VisibleSearchFragmentState.SearchSuggestions)
                updateSuggestionsVisibility()
            }
        }
    }

    /**
     * Runs on every edit: it submits the text with the app id, shows suggestions, and links the
     * clear button to whether text is present. For example, typing "a" shows the clear button and
     * hides the voice and image buttons; deleting it back to "" reverses this.
     */
    private val searchTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            viewModel.submitQuery(s.toString(), getSearchAppId())
            viewModel.setSearchFragmentState(VisibleSearchFragmentState.SearchSuggestions)

            viewModel.setClearButtonVisible(!s.isNullOrEmpty())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * The first tracker records every tap, including those that end in a permission request, while
     * the second tracker records only taps where permission is already granted.
     */
    private fun setupVoiceSearch(isEnabled: Boolean) {
        val localBinding = binding ?: return
        localBinding.leftButton.setOnClickListener {
            analyticsTracker?.trackSearchVoice()
            if (permissionHelper.checkPermissions(VoiceInputModalActivity.requiredPermissions)) {
                appseeAnalyticsTracker.get()?.trackSearch(
                    AppseeAnalytics.AnalyticsEvent.VOICE_SEARCH_START.eventString,
                    getServerSearchType()
                )

                val speechIntent = Intent(context, VoiceInputModalActivity::class.java)
                startActivityForResult(speechIntent, 123)
            } else {
                requestVoicePermission()
            }
        }
        activity?.also {
            searchPaddingManager.updateEndPadding(
                it,
                localBinding.leftButton.isVisible,
                localBinding.rightButton.isVisible,
                localBinding.search
            )
        }
    }

    /**
     * Uses request code 321, which onRequestPermissionsResult handles; the string is passed to the
     * helper together with the permissions.
     */
    private fun requestVoicePermission() {
        permissionHelper.requestPermissionsFromFragment(
            this,
            getString(R.string.voice_input_modal_microphone_detailed_default),
            VoiceInputModalActivity.requiredPermissions,
            321
        )
    }

    /**
     * Works as a one-shot flag: if the query is enabled, the flag is cleared and nothing is
     * tracked; otherwise a text search is tracked.
     */
    private fun updateSuggestionsVisibility() {
        if (viewModel.isQueryEnabled()) {
            viewModel.setQueryEnabled(false)
            return
        }

        analyticsTracker?.trackSearchText()
    }

    /**
     * Links the view model's focus state to the soft keyboard.
     */
    private fun onFocusChanged(isFocused: Boolean) {
        if (isFocused) {
            showKeyboard()
        } else {
            hideKeyboard()
        }
    }

    /**
     * Returns without changes until all three children are attached.
     */
    private fun showVisibleFragment(visibleSearchFragmentState: VisibleSearchFragmentState) {
        val fm = childFragmentManager

        val currentResultsFragment = resultsFragment ?: return
        val currentSuggestionsFragment = suggestionsFragment ?: return
        val currentAutoCompleteFragment = autoCompleteFragment ?: return

        when (visibleSearchFragmentState) {
            VisibleSearchFragmentState.SearchSuggestions -> {
                // commit() runs the transaction asynchronously, so the swap happens after this
                // method returns.
                fm.beginTransaction()
                    .show(currentAutoCompleteFragment)
                    .hide(currentSuggestionsFragment)
                    .hide(currentResultsFragment)
                    .commit()
            }
            VisibleSearchFragmentState.SearchResults -> {
                fm.beginTransaction()
                    .show(currentResultsFragment)
                    .hide(currentSuggestionsFragment)
                    .hide(currentAutoCompleteFragment)
                    .commit()

                // Showing results drops focus, which hides the keyboard through onFocusChanged,
                // and moves focus to the toolbar's navigation button.
                viewModel.setFocusedNow(false)
                binding?.toolbar?.focusNavigationButton(context)
            }
        }
    }

    /**
     * Example: voice enabled, image disabled and empty text (shouldShowX false) give a hidden
     * clear button, a visible voice button and a hidden image button.
     */
    private fun onClearButtonStateChanged(shouldShowX: Boolean) {
        val localBinding = binding ?: return

        // voice and image icons are visible only while the clear button is hidden
        val shouldShowVoiceSearch = !shouldShowX && isVoiceSearchEnabled()
        val shouldShowImageSearch = !shouldShowX && isImageRecognitionEnabled()

        localBinding.menuButton.isVisible = shouldShowX
        localBinding.leftButton.isVisible = shouldShowVoiceSearch
        localBinding.rightButton.isVisible = shouldShowImageSearch
    }

    // MARK: - GlobalSearchQueryListener functions

    override fun onQuerySubmitted(currentSearchTerm: String) {
        // The watcher is detached so setText does not submit the term to the view model again. The
        // state and clear button are then set by hand, the watcher is reattached, and runSearch
        // runs last.
        val localBinding = binding ?: return

        localBinding.search.removeTextChangedListener(searchTextWatcher)
        localBinding.search.setText(currentSearchTerm)
        viewModel.setSearchFragmentState(VisibleSearchFragmentState.SearchSuggestions)

        viewModel.setClearButtonVisible(currentSearchTerm.isNotEmpty())
        localBinding.search.addTextChangedListener(searchTextWatcher)
        runSearch(currentSearchTerm, false)
    }

    /**
     * A refined term goes only to the auto-complete child and leaves the field unchanged.
     */
    override fun onQueryRefined(currentSearchTerm: String) {
        autoCompleteFragment?.onSearchTermSubmitted(currentSearchTerm)
    }

    override fun onQueryCleared(searchPrefix: String) {
        val localBinding = binding ?: return
        // The watcher stays attached, so this text is submitted like typed input; the cursor is
        // then placed at the end, for example at offset 3 for "cof".
        localBinding.search.setText(searchPrefix)
        localBinding.search.text?.also {
            localBinding.search.setSelection(it.length)
        }
    }

    // request codes: 123 voice recognition, 456 image recognition
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // If the view is already gone, the returned result is dropped.
        val localBinding = binding ?: return

        when {
            // Voice result: a non-empty "translation" extra is shown and searched. On cancel, a
            // snackbar shows "failureReason", or the network-error string when that extra is
            // missing.
            requestCode == 123 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.also {
                        it.getStringExtra("translation")?.also { speechString ->
                            if (!speechString.isEmpty()) {
                                localBinding.search.setText(speechString)
                                runSearch(speechString, false)
                            }
                        }
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    val errorMsg = data?.getStringExtra("failureReason")
                        ?: getString(R.string.global_search_voice_recognition_network_error)
                    CustomSnackbar.fromText(errorMsg, Severity.INFO, themeColorsLiveData.value).showOn(localBinding.root)
                }
            }
            // Image result: a non-empty "label" extra is put in the field and searched.
            requestCode == 456 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.also {
                        it.getStringExtra("label")?.also { label ->
                            if (!label.isEmpty()) {
                                localBinding.search.setText(label)
                                runSearch(label, false)
                            }
                        }
                    }
                }

                if (resultCode == 123) {
                    viewModel.setFocusedNow(true)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers the menu provider for each new view lifecycle, so it is removed when that view
        // is destroyed and added again with the next one; this happens only if the host is a
        // ComponentActivity.
        viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
            lifecycleOwner?.let {
                if (context is ComponentActivity) {
                    context.addMenuProvider(this, it)
                }
            }
        }
    }

    /**
     * Children are identified by their container id and set up from this fragment's arguments.
     * Each cast throws if another fragment type sits at that id. The results child also gets this
     * fragment as its typo listener, which calls back onTypoSuggested.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment.id == R.id.global_search_suggestions_fragment) {
            suggestionsFragment = childFragment as GlobalSearchSuggestionsFragment
            suggestionsFragment?.searchQuery = getSearchContextConfigId()
        }

        if (childFragment.id == R.id.global_search_auto_complete_fragment) {
            autoCompleteFragment = childFragment as GlobalSearchAutoCompleteFragment
            autoCompleteFragment?.searchTerm = getSearchAppId()
        }

        if (childFragment.id == R.id.global_search_results_fragment) {
            resultsFragment = childFragment as GlobalSearchResultsFragment
            resultsFragment?.sources = getSearchSources()
            resultsFragment?.searchSource = getSearchAppId()
            resultsFragment?.searchContext = getSearchContextAppId()
            resultsFragment?.searchType = getServerSearchType()
            resultsFragment?.searchLabel = getSearchAppConfigId()
            resultsFragment?.searchTypoListener = this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-null savedInstanceState means the fragment is being recreated.
        setupViewModel(savedInstanceState != null)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // no menu items
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_global_search, container, false)

        themeColorsLiveData.observe(viewLifecycleOwner) {
            if (context != null) {
                // The text selection highlight is the theme's highlight color at an alpha factor
                // of 1/5 = 0.2.
                binding?.search?.highlightColor = ColorUtils2.withAlpha(it.highlightColor, 1F / 5F)

                (activity as AppCompatActivity?)?.also { appCompatActivity ->
                    appCompatActivity.supportActionBar?.also { actionBar ->
                        styleHomeIndicator(actionBar)
                    }
                }
            }
        }

        // The lifecycle owner lets data-bound expressions follow the state LiveData.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.state = themeColorsLiveData

        return binding?.root
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // Home triggers a back press and returns true only while an activity is attached.
            android.R.id.home -> {
                activity?.also {
                    it.onBackPressed()
                    return true
                }
                false
            }
            else -> false
        }
    }

    override fun onPause() {
        // The keyboard is hidden whenever the screen pauses.
        val localBinding = binding ?: return
        inputMethodManager?.hideSoftInputFromWindow(localBinding.search.windowToken, 0)
        super.onPause()
    }

    // request codes: 654 camera permission, 321 microphone permission
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Camera: the image activity opens only if the permission is now granted; a denial is
            // silent.
            654 -> {
                if (permissionHelper.checkPermissions(PermissionGroups.cameraPermissions())) {
                    val launchImageIntent = Intent(context, ImageUploadActivity::class.java)
                    startActivityForResult(launchImageIntent, 456)
                }
            }
            321 -> {
                // Microphone: if granted, the voice activity opens. If it is denied and no
                // rationale should be shown, which after a request means the user blocked further
                // prompts, an error dialog is shown. Only the first required permission is checked
                // for rationale.
                when {
                    permissionHelper.checkPermissions(VoiceInputModalActivity.requiredPermissions) -> {
                        val speechIntent = Intent(context, VoiceInputModalActivity::class.java)
                        startActivityForResult(speechIntent, 123)
                    }
                    !shouldShowRequestPermissionRationale(VoiceInputModalActivity.requiredPermissions.first()) -> {
                        timber.log.Timber.Forest.d("can't voice search due to permission denied")
                        val dialog = TaskStackDialogFragment.newInstance(
                            getString(R.string.voice_input_modal_microphone_error_title),
                            getString(StringIds.permissionDeniedMessage)
                        )

                        val activity = activity
                        if (activity != null) {
                            dialog.show(activity.supportFragmentManager, "ERROR")
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val localBinding = binding ?: return

        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(localBinding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeActionContentDescription(R.string.close_search_button_description)
            localBinding.toolbar.focusNavigationButton(this@GlobalSearchFragment.context)
        }

        // Observers are attached before any launch so they receive the state the launch produces.
        observeViewModel()
        // The flag is cleared first, so a view rebuilt from the back stack does not launch again.
        if (pendingLaunch) {
            pendingLaunch = false
            launchSearchByType()
        }
        scheduleInitialQuery()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Runs after the view hierarchy state has been restored, so restored text does not fire
        // the TextWatcher attached here.
        setupSearchInput()
    }

    override fun onTypoSuggested(typoTerm: String) {
        val localBinding = binding ?: return

        // Same steps as onQuerySubmitted, except runSearch gets true so the corrected term is not
        // spell-checked again.
        localBinding.search.removeTextChangedListener(searchTextWatcher)
        localBinding.search.setText(typoTerm)
        viewModel.setSearchFragmentState(VisibleSearchFragmentState.SearchSuggestions)

        viewModel.setClearButtonVisible(typoTerm.isNotEmpty())
        localBinding.search.addTextChangedListener(searchTextWatcher)
        runSearch(typoTerm, true)
    }

    private fun runSearch(
        globalSearchQueryTerm: String,
        disableSpellCheck: Boolean
    ) {
        // An empty term does nothing.
        if (globalSearchQueryTerm.isEmpty()) return
        val searchAppId = getSearchAppId()
        // if the app has a chat channel configured, the search is delegated to the channel
        if (serverPropertiesRepo.get()?.isChatChannelEnabled(searchAppId) == true) {
            // A deep copy, so adding the config id does not change this fragment's own arguments.
            // Example: with app id "x", chat enabled and config "c", the launcher receives a copy
            // with "search_app_config_id" set to "c"; a null or empty config id leaves the copy
            // unchanged.
            val args = safeArguments.deepCopy()
            // search inside a specific search app configuration, taken from the channel configuration
            val searchAppConfigId = serverPropertiesRepo.get()?.getChannelConfiguration(searchAppId)?.searchAppConfigId
            if (!searchAppConfigId.isNullOrEmpty()) {
                args.putString("search_app_config_id", searchAppConfigId)
            }
            chatLauncher.launchSearch(requireContext(), globalSearchQueryTerm, getServerSearchType(), searchAppId, args)
        } else {
            showSearchResults(globalSearchQueryTerm, disableSpellCheck)
        }
    }

}
