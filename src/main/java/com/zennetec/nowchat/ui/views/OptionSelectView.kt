package com.zennetec.nowchat.ui.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.databinding.InlineControlSelectCellBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.utilities.KeyboardUtils
import com.zennetec.nowchat.utilities.MarkdownUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * OptionSelectView
 * Custom view showing a titled, optionally searchable list of selectable options.
 */
class OptionSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    internal lateinit var dispatcher: CoroutineDispatcher

    @Inject
    internal lateinit var markdownUtils: MarkdownUtils

    @Inject
    internal lateinit var optionSelectViewAdapter: OptionSelectViewAdapter

    @Inject
    internal lateinit var themingManager: ThemingManager

    /**
     * Lazy, because the dispatcher is injected in init and is not available when properties are
     * first initialised.
     */
    private val coroutineScope by lazy {
        CoroutineScope(dispatcher)
    }

    private val binding: InlineControlSelectCellBinding

    private var searchCoroutineJob: Job? = null

    private var textWatcher: TextWatcher? = null

    init {
        // inject dependencies
        NowChat.getInjector()?.inject(this)
        // inflate the layout for this view
        binding =
            InlineControlSelectCellBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The field is cleared before cancelling, so a job that is already finished is simply
     * forgotten.
     */
    private fun cancelRunningSearch() {
        val job = this.searchCoroutineJob
        this.searchCoroutineJob = null

        if (job?.isActive == true) {
            job.cancel()
        }
    }

    private fun updateClearIconVisibility(searchTermLength: Int) {
        binding.clearSearchIcon.isVisible = searchTermLength > 0
    }

    /**
     * Animates the change and shows "no results" only when the current option list is empty.
     */
    internal fun updateList(
        selectionConfiguration: SelectionConfiguration,
        onClickListener: () -> Unit
    ) {
        val root = binding.root
        TransitionManager.beginDelayedTransition(root, AutoTransition())

        binding.noResultsText.isVisible = selectionConfiguration.options.isEmpty()

        optionSelectViewAdapter.configure(
            optionsViewContainer = binding.selectItems,
            selectionConfiguration = selectionConfiguration,
            onClickListener = onClickListener
        )
    }

    fun configure(
        selectionConfiguration: SelectionConfiguration,
        onClickListener: () -> Unit
    ) {
        // The watcher from the previous configure() is removed before setText, so restoring the
        // search term does not start a new search. It also stops two watchers from stacking up.
        this.textWatcher?.let {
            this.textWatcher = null

            binding.searchInput.removeTextChangedListener(it)
        }

        // Set the search term, so it does not get lost when the message updates
        binding.searchInput.setText(selectionConfiguration.searchTerm)
        // Puts the cursor at the end of the restored text. For the term "abc" the selection is 3.
        binding.searchInput.setSelection(selectionConfiguration.searchTerm.length)

        // Hide "no results"-text by default and show it when needed
        binding.noResultsText.isVisible = false

        // Set Title
        binding.textView.text = selectionConfiguration.title

        // Hide the search box if requested
        binding.searchLayout.isVisible = selectionConfiguration.showSearch

        // Show the clear search icon only when a search term is set
        updateClearIconVisibility(binding.searchInput.length())

        // Add a search text change listener
        val searchWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Ignore
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Ignore
            }

            override fun afterTextChanged(searchEditable: Editable?) {
                // A null Editable is treated as an empty search term.
                val searchText = searchEditable?.toString() ?: ""

                handleTextChanged(
                    searchText = searchText,
                    selectionConfiguration = selectionConfiguration,
                    onClickListener = onClickListener
                )
            }
        }
        // Attached only after the initial text is set. From here on, every text change, including
        // clearing, goes through handleTextChanged.
        binding.searchInput.addTextChangedListener(searchWatcher)
        this.textWatcher = searchWatcher

        // Add a click handler for the "clear search" icon
        binding.clearSearchIcon.setOnClickListener {
            // Clearing runs through the watcher, so it refilters with "" and hides the clear icon.
            binding.searchInput.setText("")
        }

        // Done only hides the keyboard and consumes the action. Other actions fall through to the
        // default handling.
        binding.searchInput.setOnEditorActionListener { _, actionId: Int, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideKeyboard(binding.searchInput)
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }

        // Theme layout
        themingManager.themeBackground(
            binding.textView,
            ThemingManager.Companion.ViewBackgroundTheme.BOT_BACKGROUND
        )
        themingManager.themeChatBubbleTextView(
            binding.textView,
            ThemingManager.Companion.ChatBubbleTheme.BOT_THEME
        )
        themingManager.themeTextViewTertiary(binding.noResultsText)
        themingManager.themeOptionSearchLayout(
            binding.searchInput,
            binding.searchIcon,
            binding.clearSearchIcon,
            binding.searchLayout
        )

        // Drops any search still running for the previous configuration, so it cannot replace the
        // list that is drawn next.
        this.cancelRunningSearch()

        this.updateList(
            selectionConfiguration = selectionConfiguration,
            onClickListener = onClickListener
        )
    }

    /**
     * Runs on every edit while the watcher is attached. Any earlier search job is cancelled first,
     * so results from an older term cannot overwrite a newer one.
     */
    fun handleTextChanged(
        searchText: String,
        selectionConfiguration: SelectionConfiguration,
        onClickListener: () -> Unit
    ) {
        updateClearIconVisibility(searchText.length)

        this.cancelRunningSearch()

        // Filter the list on the injected dispatcher.
        // If a newer search started meanwhile, this one is cancelled and its result is not applied,
        // so only the result of the last search is shown.
        this.searchCoroutineJob = coroutineScope.launch {
            // Filter the list of options, based on the search term
            selectionConfiguration.filterOptions(searchText = searchText)
            // A newer keystroke may have cancelled this job while filtering ran. In that case the
            // result is dropped, and neither the stored search term nor the list is touched.
            if (!isActive) {
                return@launch
            }
            // The term is stored only after a completed filter, so a later configure() restores
            // the text that matches the shown options.
            selectionConfiguration.searchTerm = searchText

            // View and adapter changes must happen on the main thread, whatever dispatcher ran the
            // filtering.
            withContext(Dispatchers.Main) {
                // Update the current list of options
                updateList(
                    selectionConfiguration = selectionConfiguration,
                    onClickListener = onClickListener
                )
            }
        }
    }
}
