/*
 * Shows a list of options in a bottom sheet owned by the parent ChatFragment, in single-select or
 * multi-select mode, with a search field, "All" and "Selected" tabs and paged loading. The config
 * arrives as a JSON string in the arguments and is parsed again on each read of configArg. State
 * that must outlive the view (search term, selection, sheet state, fit-to-contents) sits in a
 * ListPickerViewModel scoped to the parent fragment. setConfigArg must run before the view is
 * created. onCreateView then binds the adapters and buttons, onViewCreated wires the bottom sheet
 * and search and picks the initial sheet state on the first layout, and onStart adds the progress
 * view and spinner observer. The view model's LiveData feeds the adapters, and the local
 * visibleOptionsCount and originalOptionsCount mirror it to drive search visibility, the space
 * filler and paging.
 */
package com.zennetec.nowchat.ui.controls.listpicker

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.safeargs.SafeArgsFragment
import app.ui.AccessibilityHelper
import com.zennetec.nowchat.utilities.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.FragmentListPickerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.repo.ListPickerRepo
import com.zennetec.nowchat.ui.ChatFragment
import com.zennetec.nowchat.ui.PickerBottomSheetConfig
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory
import com.squareup.moshi.Moshi
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Must be hosted as a child of a ChatFragment: the view model is scoped to
 * requireParentFragment(), and several paths cast parentFragment to ChatFragment.
 */
class ListPickerBottomSheetFragment : SafeArgsFragment() {

    @Inject
    lateinit var themingManager: ThemingManager

    @Inject
    lateinit var listPickerRepo: ListPickerRepo

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Only one of these two adapters is created, chosen by isSingleSelect, so the other stays null
     * and every call on them goes through a safe call.
     */
    private var singleSelectOptionsAdapter: SingleSelectOptionsAdapter? = null
    private var multiSelectOptionsAdapter: MultiSelectOptionsAdapter? = null

    @Inject
    lateinit var progressViewFactory: ProgressViewBuilderFactory

    /**
     * Container that the progress view is added to and removed from on each onStart.
     */
    private lateinit var optionsViewContainer: ViewGroup
    private lateinit var progressView: View

    internal lateinit var viewModel: ListPickerViewModel
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    @Inject
    lateinit var moshi: Moshi

    private var onDismissListener: (() -> Unit)? = null
    private var textWatcher: TextWatcher? = null
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    private var _binding: FragmentListPickerBinding? = null

    /**
     * Set by calculateHeight on the first layout; it decides whether the sheet opens half-expanded
     * and whether the empty filler view may show.
     */
    private var isPickerGreaterThanHalfScreenSize = false
    private var isSingleSelect = true

    /**
     * A count of 10 or more shows the All/Selected tabs in multi-select mode.
     */
    private var originalOptionsCount = 0
    /**
     * Compared with the config's totalOptionCount to show search and page on scroll, and with
     * pageSize to load more on expand.
     */
    private var visibleOptionsCount = 0

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws on
     * the null assertion.
     */
    private val binding get() = _binding!!

    /**
     * Stored under the "config" key that configArg reads back, so this must be called before
     * onCreateView, which reads configArg at once.
     */
    fun setConfigArg(configString: String) {
        val args = Bundle().apply { putString("config", configString) }
        safeArguments = args
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Injection has to happen before viewModelFactory and the other injected fields are used
        // on the following lines.
        AndroidSupportInjection.inject(this)
        _binding = FragmentListPickerBinding.inflate(inflater, container, false)
        // Scoping to the parent fragment keeps the picker's data across recreation of this
        // fragment's view; requireParentFragment throws if the fragment is not nested.
        viewModel =
            ViewModelProvider(requireParentFragment(), viewModelFactory)[ListPickerViewModel::class.java]
        viewModel.init(configArg)

        viewModel.observeMultiSelectRepo()

        optionsViewContainer = binding.optionsLayout
        binding.optionsRecyclerView.layoutManager = LinearLayoutManager(context)
        // Sets isSingleSelect, which setUpBottomSheetBehavior and setPeekHeight rely on later in
        // onViewCreated.
        setUpOptionRecyclerViewAdapter()
        observeRecyclerViewScroll()
        binding.optionsRecyclerView.layoutManager = LinearLayoutManager(context)
        setUpButtons()
        // Returns at once here, because isPickerGreaterThanHalfScreenSize stays false until
        // calculateHeight runs on the first layout.
        showSpaceFiller()
        showMandatoryQuestionIndicator()
        // Runs before setUpSearchListener adds the text watcher in onViewCreated, so putting the
        // saved term back does not start a new search.
        checkForSavedSearchTerm()
        return binding.root
    }

    private fun observeRecyclerViewScroll() {
        binding.optionsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list cannot move further down, so
                // paging only starts at the bottom.
                val isScrolledToEnd = !recyclerView.canScrollVertically(1)
                val isScrollEnabled = isScrolledToEnd && binding.allButton.isSelected
                // With no search term, more pages exist while the config total exceeds what is
                // shown (total 120, visible 50 → fetch). With a term, the view model's remaining
                // count decides.
                val isSearching = if (binding.searchEditText.text.isNullOrEmpty()) {
                    configArg.totalOptionCount > visibleOptionsCount
                } else viewModel.remainingOptionsCount > 0
                if (isScrollEnabled && isSearching) {
                    viewModel.fetchNextPage(binding.searchEditText.text.toString())
                }
            }
        })
    }

    private fun checkForSavedSearchTerm() {
        binding.searchEditText.setText(viewModel.searchTerm)
        if (binding.searchEditText.text.isNullOrEmpty().not()) {
            binding.clearSearchIcon.visibility = View.VISIBLE
        }
    }

    fun clearViewModel() {
        viewModel.clearData()
    }

    override fun onStart() {
        super.onStart()
        buildProgressView()
        observeSpinner()
    }

    /**
     * Called on every onStart, so the previous progress view is removed first; otherwise each
     * restart would stack another one in the container.
     */
    private fun buildProgressView() {
        optionsViewContainer = binding.optionsLayout
        if (::progressView.isInitialized) {
            optionsViewContainer.removeView(progressView)
        }
        progressView = progressViewFactory.create(optionsViewContainer.context)
            .buildProgressView()
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER_HORIZONTAL }
        progressView.layoutParams = params
        optionsViewContainer.addView(progressView)
        // Added hidden and shown only through the shouldShowSpinner observer in showProgress.
        progressView.visibility = GONE
    }

    override fun onDestroyView() {
        // The behavior belongs to the parent's container and outlives this view, so the callback
        // is taken off it here.
        bottomSheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
        bottomSheetCallback = null
        super.onDestroyView()
        // Cleared after super so the binding stays readable for the whole teardown.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Reads binding.root.parent to find the sheet's view, so this depends on the root already
        // sitting in its container.
        setUpBottomSheetBehavior()
        setUpSearchListener()

        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the block runs only once; otherwise every later layout pass
                // would reset the sheet state and click the tab again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // view layout is fully initialized with its dimensions
                calculateHeight()
                // Must follow calculateHeight, since getInitialState reads the flag that
                // calculateHeight sets.
                bottomSheetBehavior.state = getInitialState()
                if (viewModel.isAllSelected.not()) {
                    // Brings back the Selected tab when the view model says All was not active, by
                    // running that button's click listener.
                    binding.selectedButton.performClick()
                }
                setUpAccessibility()
            }
        })
    }

    /**
     * The height estimate is the chrome (root minus list) plus the anchored button plus one option
     * height per initial option. Example: root 400, list 100, button 150, 12 options × 100 = 1200
     * gives 1650, which is above 0.6 × 2000 = 1200, so the flag is set. If the parent is not a
     * ChatFragment, the flag keeps its earlier value.
     */
    internal fun calculateHeight() {
        // Calculate and Check Appropriate Height
        val pickerButtonParentFragment = parentFragment
        if (pickerButtonParentFragment is ChatFragment) {
            val pickerButtonHeight = pickerButtonParentFragment.pickerAnchoredButtonHeight
            val height: Int =
                (configArg.initialOptions.size * resources.getDimensionPixelSize(R.dimen.picker_option_height))
            val visibleHeightWithItems =
                binding.root.measuredHeight -
                    binding.optionsRecyclerView.measuredHeight +
                    pickerButtonHeight + height

            isPickerGreaterThanHalfScreenSize = visibleHeightWithItems > resources
                .displayMetrics.heightPixels * 0.6
        }
    }

    private fun setUpSearchListener() {
        // Focusing search expands the sheet fully and records EXPANDED in the view model so the
        // state survives recreation.
        binding.searchEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.setBottomSheetState(BottomSheetState.EXPANDED)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Any earlier watcher is taken off so repeated setup never runs handleSearchTextChanged
        // twice per edit.
        textWatcher?.let {
            binding.searchEditText.removeTextChangedListener(it)
            textWatcher = null
        }
        val newTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                handleSearchTextChanged(s)
            }
        }
        binding.searchEditText.addTextChangedListener(newTextWatcher)
        textWatcher = newTextWatcher

        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)
            }
            // Returning false lets the default editor action handling go on after the keyboard is
            // hidden.
            false
        }
    }

    private fun setUpBottomSheetBehavior() {
        val bottomSheetLayout = binding.root.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
        // Resets the count to the config's initial options before shouldShowSearch runs. Example:
        // a total of 40 with 20 initial options keeps search visible.
        visibleOptionsCount = configArg.initialOptions.size
        // BottomSheetBehavior uses this ratio for the half-expanded state only when
        // isFitToContents is false, which getInitialState arranges for large pickers.
        bottomSheetBehavior.halfExpandedRatio = 0.5F
        setPeekHeight()

        if (shouldShowSearch().not()) {
            binding.searchLayout.visibility = GONE
            binding.separator.visibility = GONE
        }

        // Because the sheet cannot be dragged or hidden, state changes come from code such as
        // getInitialState and search focus.
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.isFitToContents = true
        bottomSheetBehavior.skipCollapsed = true
        // Saved so getInitialState can restore it after the view is recreated.
        viewModel.isFitToContents = bottomSheetBehavior.isFitToContents

        // Removes any earlier callback so state changes are never handled twice.
        bottomSheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
        val newBottomSheetCallback = object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The callback is taken off in onDestroyView; a state change that still comes
                // without a view is ignored, as touching the binding then would throw.
                if (view == null) return
                // Each sheet state is mirrored into the view model and switches between the
                // expanded and collapsed layouts of the content.
                when (newState) {
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        viewModel.setBottomSheetState(BottomSheetState.HALF_EXPANDED)
                        setExpandedVisibility()
                    }

                    BottomSheetBehavior.STATE_EXPANDED -> {
                        viewModel.setBottomSheetState(BottomSheetState.EXPANDED)
                        setExpandedVisibility()
                        if (isSingleSelect) {
                            showSpaceFiller()
                        }
                        // Reaching full height can show room for more rows, so another page may be
                        // requested here.
                        checkIfMoreOptionsShouldBeLoaded()
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        viewModel.setBottomSheetState(BottomSheetState.COLLAPSED)
                        setCollapsedVisibility()
                        clearKeyboardFocus()
                    }

                    BottomSheetBehavior.STATE_DRAGGING -> {
                        setExpandedVisibility()
                        clearKeyboardFocus()
                    }

                    else -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }
        bottomSheetBehavior.addBottomSheetCallback(newBottomSheetCallback)
        bottomSheetCallback = newBottomSheetCallback
    }

    /**
     * The default comes from the size check: large pickers open half-expanded, with
     * fit-to-contents turned off so the half state applies. A state already held in the view model
     * overrides this, e.g. COLLAPSED after the view is recreated.
     */
    internal fun getInitialState(): Int {
        var initialState = if (isPickerGreaterThanHalfScreenSize) {
            bottomSheetBehavior.isFitToContents = false
            viewModel.isFitToContents = false
            BottomSheetBehavior.STATE_HALF_EXPANDED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
        if (viewModel.bottomSheetState.value != null) {
            initialState =
                when (viewModel.bottomSheetState.value ?: TODO()) {
                    BottomSheetState.EXPANDED -> BottomSheetBehavior.STATE_EXPANDED
                    BottomSheetState.HALF_EXPANDED -> BottomSheetBehavior.STATE_HALF_EXPANDED
                    BottomSheetState.COLLAPSED -> BottomSheetBehavior.STATE_COLLAPSED
                }
            // Restores the fit-to-contents setting saved alongside the sheet state.
            if (viewModel.isFitToContents != null) {
                bottomSheetBehavior.isFitToContents = viewModel.isFitToContents == true
            }
        }
        return initialState
    }

    private fun setPeekHeight() {
        // Single-select and multi-select each use their own peek height dimension.
        if (isSingleSelect) {
            val height =
                resources.getDimensionPixelOffset(R.dimen.single_select_peek_height)
            bottomSheetBehavior.peekHeight = height
        } else {
            val height =
                resources.getDimensionPixelOffset(R.dimen.multi_select_peek_height)
            bottomSheetBehavior.peekHeight =
                height
        }
    }

    private fun shouldShowSearch() = (configArg.totalOptionCount > visibleOptionsCount)

    /**
     * Only large pickers use the filler. It is hidden when the options already fill the screen and
     * no "no results" message is shown, and shown otherwise to pad the sheet.
     */
    private fun showSpaceFiller() {
        if (!isPickerGreaterThanHalfScreenSize) return
        if (doesPickerFillScreen() && binding.noSearchResultsText.visibility != VISIBLE) {
            binding.emptyView.visibility = GONE
        } else {
            binding.emptyView.visibility =
                VISIBLE
        }
    }

    /**
     * Same sum as calculateHeight, but without the filler and using the visible count, checked
     * against 90% of the screen. Example: 1800 − 300 − 600 + 10 × 100 + 150 = 2050, which is above
     * 1800, so it returns true. The cast throws if the parent is not a ChatFragment.
     */
    private fun doesPickerFillScreen(): Boolean {
        val pickerButtonParentFragment = parentFragment as ChatFragment
        val pickerButtonHeight = pickerButtonParentFragment.pickerAnchoredButtonHeight
        val visibleHeightWithItems =
            binding.root.measuredHeight -
                binding.emptyView.measuredHeight -
                binding.optionsRecyclerView.measuredHeight +
                visibleOptionsCount * resources.getDimensionPixelSize(R.dimen.picker_option_height) +
                pickerButtonHeight

        val visibleHeight = resources.displayMetrics.heightPixels * 0.9

        return visibleHeightWithItems > visibleHeight
    }

    private fun checkIfNoSearchResultsFound(optionsListSize: Int) {
        // An empty list swaps the recycler for the no-results text; setExpandedVisibility and
        // showSpaceFiller both read this visibility.
        if (optionsListSize == 0) {
            binding.optionsRecyclerView.visibility = GONE
            binding.noSearchResultsText.visibility = VISIBLE
        } else {
            binding.optionsRecyclerView.visibility = VISIBLE
            binding.noSearchResultsText.visibility = GONE
        }
    }

    private fun checkIfMoreOptionsShouldBeLoaded() {
        // Only a list no longer than one page asks for more. Example: pageSize 20, visible 20 and
        // 5 remaining → fetch; visible 40 → no fetch.
        if (visibleOptionsCount <= configArg.pageSize) {
            if (viewModel.remainingOptionsCount > 0) {
                viewModel.fetchNextPage(binding.searchEditText.text.toString())
            }
        }
    }

    private fun setUpOptionRecyclerViewAdapter() {
        isSingleSelect = !viewModel.isMultiSelect
        originalOptionsCount = configArg.initialOptions.size
        visibleOptionsCount = viewModel.visibleOptionsCount
        if (isSingleSelect) {
            // Adapters start empty and are filled by the optionsList observer below.
            singleSelectOptionsAdapter = SingleSelectOptionsAdapter(
                optionsList = listOf(),
                object : OnOptionClickListener {
                    override fun onOptionClick(option: Option<*>) {
                        (parentFragment as ChatFragment).handleSingleSelection(option)
                    }
                },
            )
            binding.optionsRecyclerView.adapter = singleSelectOptionsAdapter
            hideSelectedLayout()
        } else {
            multiSelectOptionsAdapter = MultiSelectOptionsAdapter(
                listOf(),
                themingManager,
                listPickerRepo,
            )

            binding.optionsRecyclerView.adapter = multiSelectOptionsAdapter
            // Fewer than 10 options hides the tabs, the same threshold setExpandedVisibility uses
            // to show them.
            if (originalOptionsCount < 10) {
                hideSelectedLayout()
            }
        }

        // In multi-select mode the adapter is updated only while All is active, because the
        // Selected tab fills its list through postSelectedListSearchResults. The no-results,
        // filler and paging checks run for every emission.
        viewModel.optionsList.observe(
            viewLifecycleOwner,
        ) { filteredOptions ->
            if (isSingleSelect) {
                singleSelectOptionsAdapter?.updateOptions(filteredOptions.orEmpty())
                visibleOptionsCount = viewModel.visibleOptionsCount
                originalOptionsCount = viewModel.originalOptionsCount
            } else {
                if (viewModel.isAllSelected) {
                    multiSelectOptionsAdapter?.updateOptions(filteredOptions.orEmpty())
                    visibleOptionsCount = viewModel.visibleOptionsCount
                    originalOptionsCount = viewModel.originalOptionsCount
                }
            }
            checkIfNoSearchResultsFound(filteredOptions.orEmpty().size)
            showSpaceFiller()
            checkIfMoreOptionsShouldBeLoaded()
        }
    }

    internal fun setUpAccessibility() {
        // Focus is requested only when the title does not already hold it, so a second call does
        // not announce it again.
        if (binding.pickerTitle.isAccessibilityFocused.not()) {
            AccessibilityHelper.requestAccessibilityFocus(binding.pickerTitle)
        }
    }

    private fun hideSelectedLayout() {
        binding.selectedLayout.visibility = GONE
    }

    private fun setUpButtons() {
        binding.pickerTitle.text = viewModel.pickerTitle
        themeButtons()
        observeSelectedOptionsList()
        // Cancels any fetch in progress so a late page cannot overwrite the selected list. It then
        // filters the selected options locally by the current term, or shows all of them when the
        // term is empty.
        binding.selectedButton.setOnClickListener {
            viewModel.cancelRunningFetch()
            updateOptionButtonState(false)
            if (binding.searchEditText.text.toString() != "") {
                postSelectedListSearchResults(binding.searchEditText.text.toString())
            } else {
                val selectedOptions = viewModel.selectedOptionsList.value ?: emptyList()
                multiSelectOptionsAdapter?.updateOptions(selectedOptions)
                visibleOptionsCount = selectedOptions.size
                showSpaceFiller()
            }
            viewModel.isAllSelected = false
        }

        // With no term, the loaded options are shown and any leftover search results are reset.
        // With a term, the first page of a remote search is fetched instead.
        binding.allButton.setOnClickListener {
            updateOptionButtonState(true)
            if (binding.searchEditText.text.toString() == "") {
                multiSelectOptionsAdapter?.updateOptions(viewModel.optionsList.value ?: emptyList())
                resetAllOptionsIfShowingSearchResults()
            } else {
                viewModel.fetchSearchFirstPage(binding.searchEditText.text.toString())
            }
            viewModel.isAllSelected = true
            showSpaceFiller()
        }
        binding.clearSearchIcon.setOnClickListener {
            binding.searchEditText.text?.clear()
            // Check which tab is currently selected by the user
            if (binding.allButton.isSelected) {
                // 'All' is selected, so reset to all original options
                viewModel.resetToOriginalOptions()
            } else {
                // 'Selected' is selected, so reset to the selected options
                viewModel.getLocalSearchResults("")
            }
        }
    }

    private fun clearKeyboardFocus() {
        binding.searchEditText.clearFocus()
        KeyboardUtils.hideKeyboard(binding.searchEditText)
    }

    private fun showMandatoryQuestionIndicator() {
        if (configArg.isMandatory) {
            binding.mandatoryIndicator.visibility = VISIBLE
        } else {
            binding.mandatoryIndicator.visibility = INVISIBLE
        }
    }

    private fun resetAllOptionsIfShowingSearchResults() {
        // Checks by position against the config's initial options. Example: initial [A,B,C] with
        // current [A,X] is shorter, so it resets; current [A,B,C,D] matches as a prefix, so the
        // loaded pages are kept.
        val optionList: List<Option<*>?> = viewModel.optionsList.value ?: emptyList()
        val initialOptions = configArg.initialOptions
        // Check for search results
        if (optionList.size < initialOptions.size) {
            viewModel.resetToOriginalOptions()
            return
        };
        for (i in initialOptions.indices) {
            if (optionList[i]?.value != initialOptions[i].value) {
                viewModel.resetToOriginalOptions()
                return
            }
        }
    }

    private fun setExpandedVisibility() {
        // The filler shows only for a large picker whose content does not reach 90% of the screen.
        if (isPickerGreaterThanHalfScreenSize && !doesPickerFillScreen()) {
            binding.emptyView.visibility = VISIBLE
        } else {
            binding.emptyView.visibility = GONE
        }
        if (isSingleSelect.not()) {
            // The tabs appear only in multi-select mode with at least 10 original options.
            if (originalOptionsCount >= 10) {
                binding.selectedLayout.visibility = VISIBLE
            }
        }
        if (shouldShowSearch()) {
            binding.searchLayout.visibility = VISIBLE
            binding.separator.visibility = VISIBLE
        }
        // Keeps the list hidden while the no-results message is showing.
        if (binding.noSearchResultsText.visibility != VISIBLE) {
            binding.optionsRecyclerView.visibility = VISIBLE
        }
        binding.pickerTitle.maxLines = Integer.MAX_VALUE
        binding.pickerTitle.ellipsize = null
    }

    /**
     * In the collapsed state only the title stays visible, cut to one line with an ellipsis, with
     * the filler padding the rest.
     */
    private fun setCollapsedVisibility() {
        binding.searchLayout.visibility = GONE
        binding.optionsRecyclerView.visibility = GONE
        binding.separator.visibility = GONE
        binding.selectedLayout.visibility = GONE
        binding.pickerTitle.maxLines = 1
        binding.pickerTitle.ellipsize = TextUtils.TruncateAt.END
        binding.emptyView.visibility = VISIBLE
    }

    private fun handleSearchTextChanged(searchEditable: Editable?) {
        // Single-select mode and the All tab search remotely, or reset when the text is cleared.
        // The Selected tab filters the chosen options locally. The clear icon follows whether the
        // text is empty.
        if (isSingleSelect || binding.allButton.isSelected) {
            if (searchEditable.isNullOrEmpty()) {
                viewModel.resetToOriginalOptions()
            } else {
                viewModel.fetchSearchFirstPage(searchEditable.toString())
            }
        } else if (binding.selectedButton.isSelected) {
            val end = searchEditable?.toString() ?: ""
            postSelectedListSearchResults(end)
        }
        if (searchEditable.isNullOrEmpty()) {
            handleEmptySearchState()
        } else {
            binding.clearSearchIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Filters the selected options locally and makes the result the visible count, so the
     * no-results and filler checks match what is on screen.
     */
    private fun postSelectedListSearchResults(searchTerm: String) {
        val filteredOptionsList = viewModel.getLocalSearchResults(searchTerm)
        multiSelectOptionsAdapter?.updateOptions(filteredOptionsList)
        visibleOptionsCount = filteredOptionsList.size
        checkIfNoSearchResultsFound(visibleOptionsCount)
        showSpaceFiller()
    }

    private fun handleEmptySearchState() {
        // An empty term hides the clear icon and puts back the full list for whichever tab is
        // active.
        binding.clearSearchIcon.visibility = View.GONE
        // Check which tab is active and reset accordingly
        if (binding.allButton.isSelected) {
            resetAllOptionsIfShowingSearchResults()
        } else {
            postSelectedListSearchResults("")
        }
    }

    private fun observeSelectedOptionsList() {
        viewModel.selectedOptionsList.observe(
            viewLifecycleOwner,
        ) {
            // The count both labels the Selected tab and enables it; with nothing selected the tab
            // is disabled.
            if (it.isNullOrEmpty()) {
                enableSelectedButton(false)
                updateSelectedButtonText(0)
            } else {
                enableSelectedButton(true)
                updateSelectedButtonText(it.orEmpty().size)
            }
        }
    }

    private fun themeButtons() {
        binding.pickerTitle.setTextColor(Color.parseColor(themingManager.themeColorSupplier.textPrimary))
        binding.allButton.setBackgroundColor(Color.parseColor(themingManager.themeColorSupplier.primary))
        binding.allButton.setTextColor(Color.parseColor(themingManager.themeColorSupplier.textActionable))
        themingManager.themeButtonSecondary(binding.selectedButton)
        // Every new view starts with All selected; a stored Selected tab is brought back later
        // through performClick on the first layout.
        binding.allButton.isEnabled = true
        binding.allButton.isSelected = true
        binding.selectedButton.isEnabled = true
        binding.selectedButton.isSelected = false
        var backgroundColor = themingManager
            .themeColorSupplier.backgroundPrimary
        var color = Color.parseColor(backgroundColor)
        var layerDrawable = binding.frameLayout.background
        // Only the layer with id bottom_sheet_background is tinted, and only when the frame
        // background is a LayerDrawable.
        if (layerDrawable is LayerDrawable) {
            var shapeLayer =
                layerDrawable.findDrawableByLayerId(R.id.bottom_sheet_background)
            if (shapeLayer != null) {
                DrawableCompat.setTint(shapeLayer, color)
            }
        }
        themingManager.themeListPickerSearchBar(binding.searchEditText)
        binding.clearSearchIcon.visibility = View.GONE
    }

    private fun observeSpinner() {
        // onStart can run more than once for the same view, so old observers are removed before a
        // new one is added.
        viewModel.shouldShowSpinner.removeObservers(viewLifecycleOwner)
        viewModel.shouldShowSpinner.observe(
            viewLifecycleOwner,
        ) { isVisible ->
            showProgress(isVisible)
        }
    }

    private fun showProgress(isVisible: Boolean) {
        if (isVisible) {
            progressView.visibility = VISIBLE
        } else {
            progressView.visibility = GONE
        }
    }

    private fun enableSelectedButton(shouldEnable: Boolean) {
        // A disabled Selected tab gets the disabled theme; an enabled one gets the secondary
        // theme.
        binding.selectedButton.isEnabled = shouldEnable
        if (shouldEnable) {
            themingManager.themeButtonSecondary(binding.selectedButton)
        } else {
            themingManager.themeButtonDisabled(binding.selectedButton)
        }
    }

    private fun updateOptionButtonState(isAllSelected: Boolean) {
        // Keeps the two tabs' selected flags and themes opposite, since other code reads
        // isSelected to tell which tab is active.
        if (isAllSelected) {
            binding.allButton.isSelected = true
            binding.selectedButton.isSelected = false
            themingManager.themeButtonPrimary(binding.allButton)
            themingManager.themeButtonUnselected(binding.selectedButton)
        } else {
            binding.allButton.isSelected = false
            binding.selectedButton.isSelected = true
            themingManager.themeButtonPrimary(binding.selectedButton)
            themingManager.themeButtonUnselected(binding.allButton)
        }
    }

    private fun updateSelectedButtonText(numberSelected: Int) {
        val context = binding.root.context
        // A count below 1 uses the plain label; otherwise the count is formatted into
        // number_selected, e.g. 3.
        val selectedCount = when {
            numberSelected < 1 -> context.resources.getString(R.string.selected)
            else -> context.resources.getString(R.string.number_selected, numberSelected)
        }
        binding.selectedButton.text = selectedCount
        if (binding.selectedButton.isSelected && numberSelected > 0) {
            themingManager.themeButtonPrimary(binding.selectedButton)
        } else if (binding.selectedButton.isSelected) {
            binding.allButton.performClick()
            viewModel.fetchNextPage(binding.searchEditText.text.toString())
            themingManager.themeButtonDisabled(binding.selectedButton)
        }
    }

    val configArg: PickerBottomSheetConfig
        get() {
            val adapter = moshi.adapter(PickerBottomSheetConfig::class.java)
            val configString = safeArguments.getString("config")
            val config = configString?.let { adapter.fromJson(it) }
                ?: throw Exception("No config found in arguments")
            return config
        }
}
