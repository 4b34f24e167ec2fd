/*
 * Shows the reference list for the input that the shared ParameterViewModel marks as current. The
 * user can pick one entry or several, search the list and review the chosen entries. onAttach
 * takes the view model from the parent fragment's ViewModelStore, so selection filters, saved
 * search queries and pending selections outlive this fragment. onCreate clears that per-input
 * state on a fresh start, or sets isRestoring when a saved state exists. onCreateView wires the
 * view and the adapters, and onViewCreated starts the paged loads. The adapters report picks back
 * through the ReferenceListActionHandler callbacks at the end of the class.
 */
package app.di.screens

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.paging.InitialPagedList
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.barcode.sync.ReferenceListItem
import app.core2.ServerVersion
import app.databinding2.ParamsSearchBinding
import app.parameter.inject.applySearchMode
import app.res.ResourceIds3
import app.res.ResourceIdsExtra
import app.res.ViewIds
import app.state.ThemeColors
import app.util.ColorUtils2
import javax.inject.Provider
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.SnackbarFactory
import com.zennetec.sdk.offline.ReferenceListGenerationException
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList
import com.zennetec.sdk.scripts.MisaLioScriptExecutionException
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import com.lapism.searchview.widget.SearchLayout.OnOpenCloseListener
import com.lapism.searchview.widget.SearchLayout.OnQueryTextListener
import viewmodel.ProviderMapViewModelFactory

/**
 * Registers itself as the ReferenceListActionHandler on whichever list adapters it binds, so
 * single picks arrive in onReferenceSelected and multi-select changes arrive in
 * onSelectionListChanged.
 */
class ReferenceListFragment : DaggerFragment(), ReferenceListActionHandler {

    companion object {
        /**
         * Takes no arguments, because the input to show is read from the shared view model's
         * currentInput() and not from fragment arguments.
         */
        fun newInstance(): ReferenceListFragment {
            return ReferenceListFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ProviderMapViewModelFactory

    /**
     * Read through .value throughout the class; while it holds no value, every tinting and styling
     * step is skipped rather than deferred.
     */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    lateinit var binding: ParamsSearchBinding
    /**
     * Assigned only in onAttach when a parent fragment exists; onCreate reads it immediately, so
     * this fragment must be hosted as a child fragment.
     */
    lateinit var viewModel: ParameterViewModel

    @Inject
    lateinit var singleSelectReferenceListAdapter: ReferenceListAdapter3

    @Inject
    lateinit var multiSelectReferenceListAdapter: ReferenceListAdapter
    /**
     * The paged list LiveData that currently feeds the list adapters; performSearch removes its
     * observers before replacing it, so an older query stops pushing lists into the adapters.
     */
    private var searchLiveData: LiveData<PagedList<ReferenceListItem>>? = null
    /**
     * Set to true in onCreate when a saved state bundle exists and never reset in this class; it
     * restores a saved query without resubmitting it and is passed to the loaders as the cache
     * hint.
     */
    private var isRestoring = false

    @Inject
    lateinit var apiVersionProvider: Provider<ServerVersion>

    @Inject
    lateinit var selectedItemWithItemViewsAdapter: ReferenceCardListAdapter

    /**
     * Used for selected items when the server version's isRomeOrLater is false;
     * selectedItemWithItemViewsAdapter is used when it is true.
     */
    @Inject
    lateinit var selectedItemWithDisplayValueAdapter: ReferenceListAdapter2

    @Inject
    lateinit var mainThreadHandler: Handler

    @Inject
    lateinit var referenceListHelper: ReferenceListLoader

    /**
     * Shared first step of the clear and select handlers: collapses the list and styles the
     * trailing header as selected with no count.
     */
    private val clearSelectionAction: () -> Unit = {
        binding.isExpanded = false
        updateSelectionButton(true, null)
    }

    /**
     * If theme colors are not loaded yet, only the binding flag changes and the search view keeps
     * its current styling.
     */
    private fun setSearchMode(isSearchModeOn: Boolean) {
        binding.isSearchEnabled = isSearchModeOn
        themeColorsLiveData.value?.let { colors ->
            binding.searchView.applySearchMode(isSearchModeOn, colors, viewModel.currentInput()?.label)
        }
    }

    /**
     * Bound to the select-all button in onSelectionListChanged with the count captured at that
     * call. It records the ALL filter for this input, but only when the input has an id.
     */
    private fun onAllSelected(count: Int, view: View) {
        binding.isExpanded = true
        binding.input?.id?.let {
            viewModel.selectionFilters()[it] = ParameterViewModel.SelectionFilter.ALL
        }
        updateSelectionButton(false, count)
    }

    /**
     * The collapse runs even when the input has no id; in that case no SELECTED filter is
     * recorded.
     */
    private fun onSelectClicked(view: View) {
        clearSelectionAction()
        val id = binding.input?.id ?: return
        viewModel.selectionFilters()[id] = ParameterViewModel.SelectionFilter.SELECTED
    }

    /**
     * Installed on the trailing button when nothing is selected, so a tap there does nothing.
     */
    private fun onNoOpClicked(view: View) {
    }

    private fun navigateBack() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Titles the input row with the current input's label and makes tapping the whole row act like
     * the system back action.
     */
    private fun setupToolbar() {
        val row = binding.inputRow

        row.setTitle(viewModel.currentInput()?.label)

        binding.inputRow.rootLayout.setOnClickListener {
            onBackClicked(it)
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Sets both header button labels first, then, for multi-select inputs only, binds adapters,
     * counts and listeners from the input's stored value. For single-select inputs only the
     * labels, input, isActive, isExpanded and the onClearClicked listener apply.
     */
    private fun bindInput() {
        binding.searchHeader.button.text = binding.root.context.getString(
            ResourceIds3.mobilesky_select_all,
        )
        binding.trailingHeader.button.text = binding.root.context.getString(
            ResourceIds3.mobilesky_hide,
        )
        viewModel.currentInput()?.let { input ->
            binding.input = input
            // A missing attributes object or multiSelect flag counts as single-select.
            val multiSelect = input.run { attributes?.multiSelect } ?: false
            binding.isActive = multiSelect
            // Expanded unless the stored filter is SELECTED, so both a missing filter and ALL give
            // an expanded list.
            binding.isExpanded =
                viewModel.selectionFilters()[input.id] != ParameterViewModel.SelectionFilter.SELECTED
            // Default listener; in the multi-select branch below it is replaced by
            // onSelectedCleared when the count is above zero, or removed when it is zero.
            binding.trailingHeader.button.setOnClickListener {
                onClearClicked(it)
            }
            if (multiSelect) {
                multiSelectReferenceListAdapter.referenceListActionHandler = this
                if (apiVersionProvider.get().isRomeOrLater) {
                    selectedItemWithItemViewsAdapter.referenceListActionHandler = this
                    selectedItemWithItemViewsAdapter.input = input
                } else {
                    selectedItemWithDisplayValueAdapter.referenceListActionHandler = this
                    selectedItemWithDisplayValueAdapter.input = input
                }
                val multiSelectValue = viewModel.inputValue(input)
                val multiChoices = multiSelectValue?.asReferenceListSelectionList()
                // A null input value, or one that is not converted to a list, counts as zero
                // selections.
                val totalCount = multiChoices?.size ?: 0
                // isActive was just set from multiSelect, which is true here, so this always
                // passes false and applies the unselected style for totalCount.
                updateSelectionButton(binding.isActive == false, totalCount)
                val sb = StringBuilder()
                binding.maxLength = totalCount
                // Captures totalCount at bind time; onSelectionListChanged rebinds this button
                // with a fresh count after each change.
                binding.searchHeader.button.setOnClickListener {
                    onAllSelectedOnBind(totalCount, it)
                }
                binding.trailingHeader.button.isActivated = (totalCount > 0)
                binding.trailingHeader.setEnabledState(totalCount > 0)
                if (totalCount > 0) {
                    binding.trailingHeader.button.setOnClickListener {
                        onSelectedCleared(it)
                    }
                    // For example, three stored selections give the label "3 " followed by the
                    // hide string; zero selections give the hide string alone.
                    sb.append(totalCount).append(" ")
                        .append(binding.root.context.getString(ResourceIds3.mobilesky_hide))
                } else {
                    sb.append(binding.root.context.getString(ResourceIds3.mobilesky_hide))
                    binding.trailingHeader.button.setOnClickListener(null)
                }
                // Each adapter gets its own copy from toMutableList, so changes one adapter makes
                // to its selectedChoices do not reach the others.
                if (multiChoices != null) {
                    multiSelectReferenceListAdapter.selectedChoices = multiChoices.toMutableList()
                    if (apiVersionProvider.get().isRomeOrLater) {
                        selectedItemWithItemViewsAdapter.selectedChoices = multiChoices.toMutableList()
                    } else {
                        selectedItemWithDisplayValueAdapter.selectedChoices = multiChoices.toMutableList()
                        // The display-value adapter also needs the selections submitted as its
                        // list; the item-views adapter only receives selectedChoices here.
                        selectedItemWithDisplayValueAdapter.submitFilteredList(multiChoices.toMutableList())
                    }
                }

                binding.trailingHeader.button.text = sb.toString()
                binding.allReferenceListRecycler.adapter = multiSelectReferenceListAdapter

                binding.selectedReferenceListRecycler.adapter = if (apiVersionProvider.get().isRomeOrLater) {
                    selectedItemWithItemViewsAdapter
                } else {
                    selectedItemWithDisplayValueAdapter
                }
            }
        }
    }
    /**
     * Same effect as onSelectClicked and onSelectedCleared: collapse the list, then store SELECTED
     * for this input's id when it has one.
     */
    private fun onClearClicked(view: View) {
        clearSelectionAction()
        binding.input?.id?.let {
            viewModel.selectionFilters()[it] = ParameterViewModel.SelectionFilter.SELECTED
        }
    }
    private fun onAllSelectedOnBind(totalCount: Int, view: View) {
        binding.isExpanded = true
        binding.input?.id?.let {
            viewModel.selectionFilters()[it] = ParameterViewModel.SelectionFilter.ALL
        }
        updateSelectionButton(false, totalCount)
    }

    private fun onSelectedCleared(view: View) {
        clearSelectionAction()
        binding.input?.id?.let {
            viewModel.selectionFilters()[it] = ParameterViewModel.SelectionFilter.SELECTED
        }
    }

    /**
     * Fed by the unfiltered initial load in observeViewModel and also handed to
     * referenceListHelper; observeListLoads counts what it emits. Loads started by a search or a
     * restored query are not routed through it.
     */
    private val searchResults = MediatorLiveData<PagedList<ReferenceListItem>>()

    @SuppressLint("RestrictedApi")
    private fun observeListLoads() {
        // Local counter captured by the observer, so it starts at zero each time a view is
        // created. InitialPagedList placeholders are skipped; with a threshold of 2, the second
        // real list shows the clear control.
        var loadCount = 0
        searchResults.observe(viewLifecycleOwner) { value ->
            if (value is InitialPagedList<*, *>) return@observe
            loadCount++
            if (loadCount >= viewModel.pageLoadThreshold()) {
                binding.clearVisible = true
            }
        }
    }

    /**
     * Both recyclers scroll vertically and share one divider decoration instance. When the divider
     * drawable is not found, the decoration keeps its default drawable untinted.
     */
    private fun setupRecyclerViews() {
        binding.allReferenceListRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.selectedReferenceListRecycler.layoutManager = LinearLayoutManager(binding.root.context)

        val dividerItemDecoration =
            DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL).apply {
                AppCompatResources.getDrawable(
                    binding.root.context,
                    ResourceIdsExtra.divider,
                )?.let { main ->
                    themeColorsLiveData.value?.let { colors ->
                        main.setTint(colors.dividerColor())
                    }
                    setDrawable(main)
                }
            }
        binding.allReferenceListRecycler.addItemDecoration(dividerItemDecoration)
        binding.selectedReferenceListRecycler.addItemDecoration(dividerItemDecoration)

        // Binds the all-items list for the current input; a null input leaves the recycler without
        // an adapter, although the gradient listeners are still attached.
        val input = viewModel.currentInput()
        if (input != null) {
            val multiSelect = input.run { attributes?.multiSelect } ?: false
            if (multiSelect) {
                multiSelectReferenceListAdapter.referenceListActionHandler = this

                val selectedValue = viewModel.pendingSelections()
                val multiChoices = selectedValue?.asReferenceListSelectionList()
                // Pending selections from an earlier onSelectionListChanged take precedence over
                // the input's stored value. For example, pending [A, B] with a stored [A] marks A
                // and B. bindInput runs after this, and when the stored value converts to a list
                // it sets selectedChoices again from that value.
                val fallbackChoices = if (multiChoices == null) {
                    val single = viewModel.inputValue(input)
                    single?.asReferenceListSelectionList()
                } else {
                    multiChoices
                }
                fallbackChoices?.let { multiSelectReferenceListAdapter.selectedChoices = it.toMutableList() }

                binding.allReferenceListRecycler.adapter = multiSelectReferenceListAdapter
            } else {
                singleSelectReferenceListAdapter.referenceListActionHandler = this

                val singleSelectValue = viewModel.inputValue(input)
                // A stored value that is not a ReferenceListSelection, including null, leaves no
                // item marked as selected.
                val singleChoice =
                    singleSelectValue as? ReferenceListSelection
                singleSelectReferenceListAdapter.selectedItemId = singleChoice?.value

                binding.allReferenceListRecycler.adapter = singleSelectReferenceListAdapter
            }
        }
        // Both recyclers drive the same gradient view.
        ScrollGradientListener().attach(binding.allReferenceListRecycler, binding.gradient)
        ScrollGradientListener().attach(binding.selectedReferenceListRecycler, binding.gradient)
    }

    /**
     * Without a current input nothing is observed, not even errors. For an input without an id,
     * only the error and message observers are registered and no list is loaded.
     */
    private fun observeViewModel() {
        val input = viewModel.currentInput() ?: return
        viewModel.loadErrors().observe(viewLifecycleOwner) { throwable ->
            showLoadError(throwable)
        }
        viewModel.scriptErrors().observe(viewLifecycleOwner) { exception ->
            updateScriptError(exception as? MisaLioScriptExecutionException)
        }
        viewModel.messages().observe(viewLifecycleOwner) { message ->
            showMessage(message)
        }
        val inputId = input.id
        if (inputId != null) {
            val savedSearchText = viewModel.searchQueries()[inputId]
            if (savedSearchText != null) {
                // After a restore, the saved text is put back without submitting and the filtered
                // list is loaded directly with isRestoring as the cache hint.
                if (isRestoring) {
                    binding.searchView.setQuery(savedSearchText, false)
                    searchLiveData = loadReferenceList(input, savedSearchText)
                } else {
                    // On a fresh view, the search view is asked to submit the saved query instead
                    // of loading the list here.
                    binding.searchView.setQuery(savedSearchText, true)
                }
            } else {
                val multiSelect = input.run { attributes?.multiSelect } ?: false
                // The unfiltered path: the helper observes the initial requests and reports into
                // searchResults, then the list itself is loaded and forwarded into the same
                // mediator.
                referenceListHelper.observeInitialRequests(
                    isMultiSelect = multiSelect,
                    input = input,
                    shouldUseCacheBecauseOfDeviceRotation = isRestoring,
                    lifecycleOwner = viewLifecycleOwner,
                    isRomeOrLater = apiVersionProvider.get().isRomeOrLater,
                    viewModel = viewModel,
                    selectedItemWithItemViewsAdapter = selectedItemWithItemViewsAdapter,
                    initialRequestsHaveFinishedMediatorLiveData = searchResults
                )
                val inputLiveData = loadReferenceList(input, null)
                searchLiveData = inputLiveData

                inputLiveData?.let {
                    searchResults.addSource(it) { list ->
                        searchResults.value = list
                    }
                }
            }
        }
    }

    /**
     * A ReferenceListGenerationException gets the connection-configuration message; any other
     * throwable, or null, gets the generic load-failure message.
     */
    private fun showLoadError(e: Throwable?) {
        val message = if (e is ReferenceListGenerationException) {
            resources.getString(ResourceIds3.mobilesky_incorrect_connection_config)
        } else {
            resources.getString(ResourceIds3.mobilesky_failed_load_filter_data)
        }
        val snackbar = SnackbarFactory.createErrorSnackbar(message, themeColorsLiveData.value)
        snackbar.showOn(activity?.findViewById<View>(ViewIds.snackbarRootLayout))
    }

    /**
     * isEnabled becomes true only when a MisaLioScriptExecutionException arrives; any other
     * exception type casts to null and gives false.
     */
    private fun updateScriptError(e: MisaLioScriptExecutionException?) {
        binding.isEnabled = e != null
    }

    /**
     * The flag is local to each call. The first emitted list always clears isFocused, and each
     * later list sets it only when that list is empty. The LiveData is returned so the caller can
     * store it in searchLiveData; a null result registers nothing.
     */
    private fun loadReferenceList(
        input: Input,
        searchText: String?
    ): LiveData<PagedList<ReferenceListItem>>? {
        val data = viewModel.referenceList(input, searchText, isRestoring, null)
        var hasDispatchedFirstList = false
        data?.observe(
            viewLifecycleOwner,
        ) { list: PagedList<ReferenceListItem> ->
            val multiSelect = input.run { attributes?.multiSelect } ?: false
            if (multiSelect) {
                multiSelectReferenceListAdapter.submitListWithInput(list, input)
            } else {
                singleSelectReferenceListAdapter.submitPagedList(list, input)
            }
            binding.clearVisible = true
            if (!hasDispatchedFirstList) {
                hasDispatchedFirstList = true
                binding.isFocused = false
            } else {
                binding.isFocused = list.isEmpty()
            }
        }
        return data
    }

    /**
     * Only empties the text field; the saved query and the loaded list are left as they are.
     */
    private fun clearSearchText(v: View) {
        binding.searchView.searchEditText.setText("")
    }

    /**
     * Reads binding.visible, with null treated as off, and switches search mode to the opposite
     * state.
     */
    private fun toggleSearch(v: View) {
        val isSearchModeOn = binding.visible ?: false
        setSearchMode(!isSearchModeOn)
        if (isSearchModeOn) {
            binding.searchView.searchEditText.setText("")
            viewModel.currentInput()?.let { input ->
                val inputId = input.id
                // Only when a query was saved for this input is an empty query submitted,
                // restoring the unfiltered list, before the saved entry is removed.
                if (inputId != null && viewModel.searchQueries()[inputId] != null) {
                    binding.searchView.setQuery("", true)
                    viewModel.searchQueries().remove(inputId)
                }
            }
        }
    }

    /**
     * Drops the observers of the previous list LiveData before starting the new query, and always
     * passes false as the restore flag so a search does not use the cache hint.
     */
    @SuppressLint("RestrictedApi")
    private fun performSearch(searchQueryString: String?) {
        searchLiveData?.removeObservers(viewLifecycleOwner)
        searchLiveData = viewModel.currentInput()?.let { input ->
            val multiSelect = input.run { attributes?.multiSelect } ?: false
            // The progress view is shown before the load; it is hidden only when a real list
            // arrives, not for InitialPagedList placeholders.
            binding.progressView.visibility = View.VISIBLE
            viewModel.referenceList(input, searchQueryString, false, null)?.also {
                it.observe(
                    viewLifecycleOwner,
                ) { list: PagedList<ReferenceListItem>? ->
                    if (multiSelect) {
                        multiSelectReferenceListAdapter.submitListWithInput(list!!, input)
                    } else {
                        singleSelectReferenceListAdapter.submitPagedList(list!!, input)
                    }
                    // For a real list, an empty result hides the recycler and sets isFocused; a
                    // non-empty result shows the recycler and clears isFocused.
                    if (list !is InitialPagedList<*, *>) {
                        binding.allReferenceListRecycler.visibility =
                            if (list.size > 0) View.VISIBLE else View.GONE
                        binding.isFocused = list.size == 0
                        binding.progressView.visibility = View.GONE
                    }
                }
            }
        }
    }
    private fun showMessage(message: String) {
        val snackbar = SnackbarFactory.createWarningSnackbar(message, themeColorsLiveData.value)
        snackbar.showOn(activity?.findViewById<View>(ViewIds.snackbarRootLayout))
    }

    /**
     * Three styles: selected (primary title and fill, enabled); unselected with a count above zero
     * (background-colored title on a primary fill, enabled); and a count of zero (disabled,
     * primary at 0.25 alpha, background stroke). Unselected with a null count changes nothing.
     */
    private fun updateSelectionButton(isSelectedButtonSelected: Boolean, numberOfSelectedItems: Int?) {
        if (isSelectedButtonSelected) {
            binding.trailingHeader.apply {
                themeColorsLiveData.value?.let {
                    setTitleColor(it.primaryColor())
                    setFillColor(it.primaryColor())
                    setPaddingValue(it.selectedTextColor)
                }
            }
            // The selected style ignores numberOfSelectedItems and always enables the header.
            binding.trailingHeader.setEnabledState(true)
        } else {
            if (numberOfSelectedItems != null) {
                binding.trailingHeader.apply {
                    setEnabledState(numberOfSelectedItems > 0)
                    if (numberOfSelectedItems > 0) {
                        themeColorsLiveData.value?.let {
                            setTitleColor(it.backgroundColor())
                            setFillColor(it.primaryColor())
                            setPaddingValue(it.primaryColor())
                        }
                    } else {
                        themeColorsLiveData.value?.let {
                            setFillColor(ColorUtils2.withAlpha(it.primaryColor(), 0.25f))
                            setTextSize(ColorUtils2.withAlpha(it.primaryColor(), 0.25f))
                            setStrokeColor(it.backgroundColor())
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the pick as the input's value, then schedules back navigation. Removing any pending
     * callback first means rapid repeated picks navigate only once, 300 ms after the last pick.
     */
    override fun onReferenceSelected(referenceListSelection: ReferenceListSelection) {
        viewModel.currentInput()?.let { input ->
            viewModel.setInputValue(input, referenceListSelection)
        }
        mainThreadHandler.removeCallbacks(navigateBackRunnable)
        mainThreadHandler.postDelayed(
            navigateBackRunnable,
            300,
        )
    }

    /**
     * Removed in onDestroyView, so a pick made just before the view is torn down does not navigate
     * afterwards.
     */
    private val navigateBackRunnable = Runnable {
        navigateBack()
    }

    /**
     * Scoping the view model to the parent fragment's store shares one ParameterViewModel instance
     * with the parent and its other children.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragment?.viewModelStore?.let { viewModelStore ->
            viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(
                ParameterViewModel::class.java,
            )
        }
    }

    /**
     * A fresh start forgets the pending selections, the selection filter and the saved query of
     * the current input. A restore keeps them and sets isRestoring, so observeViewModel can replay
     * the saved query.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            viewModel.setPendingSelections(null)
            viewModel.selectionFilters().remove(viewModel.currentInput()?.id)
            viewModel.currentInput()?.id?.let { viewModel.searchQueries().remove(it) }
        } else {
            isRestoring = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ParamsSearchBinding.inflate(inflater, container, false)
        binding.data = themeColorsLiveData
        binding.footer.setDataLiveData(themeColorsLiveData)
        binding.input = viewModel.currentInput()

        // Configure search view
        val input = viewModel.currentInput()
        // The search view is shown only for REFERENCE inputs whose attributes enable search, and
        // only when the view model's searchEnabled flag is true; otherwise it keeps its layout
        // visibility and no search listeners are set.
        val display =
            input?.type == InputType.REFERENCE && input?.attributes?.enableSearch == true
        if (display && viewModel.searchEnabled().get() == true) {
            binding.searchView.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            themeColorsLiveData.value?.let { colors ->
                binding.searchView.applySearchMode(false, colors, viewModel.currentInput()?.label)
            }
            // Set clear text listener
            binding.searchView.clearImageView.setOnClickListener {
                clearSearchText(
                    it,
                )
            }
            // Set open/close listener
            binding.searchView.setOnOpenCloseListener(object : OnOpenCloseListener {
                override fun onClose() {
                    themeColorsLiveData.value?.let {
                        binding.searchView.applyLogoColor(it.iconColor)
                    }
                }

                override fun onOpen() {
                    themeColorsLiveData.value?.let {
                        binding.searchView.applyLogoColor(it.activeIconColor)
                    }
                    // Opening the search view switches search mode on; closing it only recolors
                    // the logo and leaves the mode unchanged.
                    setSearchMode(true)
                }
            })
            // Set toggle mode listener
            binding.searchView.setHardOnLogoClickListener { v: View -> toggleSearch(v) }
            // Set hint
            val searchPlaceHolder = viewModel.currentInput()?.attributes?.searchPlaceHolder
            if (searchPlaceHolder != null) {
                binding.searchView.setHint(searchPlaceHolder)
            } else {
                binding.searchView.setHint(getString(ResourceIds3.mobilesky_search_text))
            }
            // Set query listener
            binding.searchView.setOnQueryTextListener(object : OnQueryTextListener {
                // A blank query, including whitespace only, drops the saved query and reloads the
                // unfiltered list; any other query is saved for this input and searched. Search
                // mode is switched off in both cases, and true marks the submit as handled.
                override fun onQueryTextSubmit(text: CharSequence): Boolean {
                    val searchQueryString: String = text.toString()
                    if (!searchQueryString.isBlank()) {
                        viewModel.currentInput()?.id?.let { viewModel.searchQueries()[it] = searchQueryString }
                        performSearch(searchQueryString)
                    } else {
                        viewModel.currentInput()?.id?.let {
                            viewModel.searchQueries().remove(it)
                        }
                        performSearch(null)
                    }
                    setSearchMode(false)
                    return true
                }

                override fun onQueryTextChange(text: CharSequence) {
                }
            })
        }
        // Only a single ReferenceListSelection has a display value; a multi-select list or an
        // empty value gives the footer a null title.
        viewModel.currentInput()?.let { currentInput ->
            val selectedValue = viewModel.inputValue(currentInput)
            val selectedSelection = selectedValue as? ReferenceListSelection
            val selectedTitle =
                selectedSelection?.displayValue
            binding.footer.setTitle(selectedTitle)
        }
        // Observation of searchResults is registered before observeViewModel in onViewCreated
        // starts feeding it. bindInput runs last, after setupRecyclerViews has bound the adapters.
        observeListLoads()
        setupToolbar()
        setupRecyclerViews()
        bindInput()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // List loading starts here, once the view exists, because every observer is tied to
        // viewLifecycleOwner.
        observeViewModel()
    }

    override fun onDestroyView() {
        mainThreadHandler.removeCallbacks(navigateBackRunnable)
        super.onDestroyView()
    }

    /**
     * Called by the multi-select adapters with the full current selection. It records the
     * selection as pending so a recreated view can restore it in setupRecyclerViews, then
     * refreshes the header labels and listeners.
     */
    override fun onSelectionListChanged(referenceListSelections: List<ReferenceListSelection>) {
        viewModel.setPendingSelections(referenceListSelections)
        binding.input = viewModel.currentInput()

        val totalCount = referenceListSelections.size

        val sb = StringBuilder()
        binding.maxLength = totalCount
        binding.searchHeader.button.setOnClickListener {
            onAllSelected(totalCount, it)
        }

        binding.trailingHeader.setEnabledState(totalCount > 0)
        binding.trailingHeader.button.isActivated = (totalCount > 0)

        if (totalCount > 0) {
            sb.append(totalCount.toString()).append(" ")
                .append(binding.root.context.getString(ResourceIds3.mobilesky_hide))
            // With isActive true the button takes the unselected style for the count; otherwise it
            // takes the selected style. The two branches differ only in the trailing button's
            // click listener.
            if (binding.isActive == true) {
                updateSelectionButton(false, totalCount)
            } else {
                updateSelectionButton(true, totalCount)
            }
            binding.trailingHeader.button.setOnClickListener {
                onSelectClicked(it)
            }
        } else {
            sb.append(binding.root.context.getString(ResourceIds3.mobilesky_hide))
            binding.trailingHeader.button.setOnClickListener(this::onNoOpClicked)
            if (binding.isActive == true) {
                updateSelectionButton(false, totalCount)
            } else {
                updateSelectionButton(true, totalCount)
            }
        }

        binding.trailingHeader.button.text = sb.toString()

        // The selected-items adapters are updated only when the all-items list uses the
        // multi-select adapter and already holds a paged list; before the first list arrives, only
        // the input value below is updated.
        val adapter = binding.allReferenceListRecycler.adapter as? ReferenceListAdapter
        adapter?.let { paging ->
            paging.currentList?.let { pagedList ->
                if (apiVersionProvider.get().isRomeOrLater) {
                    selectedItemWithItemViewsAdapter.updateSelection(
                        pagedList,
                        referenceListSelections.toMutableList(),
                    )
                } else {
                    selectedItemWithDisplayValueAdapter.selectedChoices = referenceListSelections.toMutableList()
                    selectedItemWithDisplayValueAdapter.submitFilteredList(
                        referenceListSelections,
                    )
                }
                paging.updateSelectedChoices(referenceListSelections)
            }
        }
        // Store the selections as the input's value
        if (referenceListSelections.isEmpty()) {
            viewModel.currentInput()?.let { input ->
                viewModel.setInputValue(input, "")
            }
        } else {
            viewModel.currentInput()?.let { input ->
                viewModel.setInputValue(input, referenceListSelections)
            }
        }
    }
}
