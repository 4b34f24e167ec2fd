/*
 * Backs a bottom-sheet option picker by holding the visible options, the selected options and a
 * spinner flag as LiveData, and by loading more options page by page from the platform service.
 * init must run first, because config is lateinit and every fetch, reset and count getter reads
 * it. A search starts with fetchSearchFirstPage, which replaces the list and then chains into
 * fetchNextPage. Scrolling calls the public fetchNextPage, which appends only options whose values
 * are not already shown. Only one load job is tracked at a time, and starting any fetch cancels
 * the previous one.
 */
package com.zennetec.nowchat.ui.controls.listpicker

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.nowchat.network.ConversationOptionsRequest
import com.zennetec.nowchat.network.PlatformService
import com.zennetec.nowchat.repo.ListPickerRepo
import com.zennetec.nowchat.ui.PickerBottomSheetConfig
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.utilities.richControlToOptionList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * The ViewModel for Bottom Sheet Picker
 * This will be responsible for Pagination, Search, Bottom Sheet Operations
 */
class ListPickerViewModel(
    private val listPickerRepo: ListPickerRepo,
    private val platformService: PlatformService,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    private val _bottomSheetState = MutableLiveData<BottomSheetState?>()
    val bottomSheetState: LiveData<BottomSheetState?>
        get() = _bottomSheetState

    /**
     * Can hold null as well as an empty list; visibleOptionsCount counts null as zero.
     */
    val optionsList = MutableLiveData<List<Option<*>>?>()

    /**
     * Declared var so observeMultiSelectRepo can swap in the repo's LiveData; observers attached
     * before the swap stay on the old instance.
     */
    var selectedOptionsList = MutableLiveData<List<Option<*>>>(emptyList())
    var shouldShowSpinner = MutableLiveData(false)

    private lateinit var config: PickerBottomSheetConfig
    private var loadOptionsCoroutineJob: Job? = null
    /**
     * Set from config in init and resetToOriginalOptions, and from response metadata after each
     * fetch.
     */
    private var remainingResults = 0
    var searchTerm: String = ""
    /**
     * Together with an empty searchTerm, this lets init load the initial options; clearData sets
     * it back to true.
     */
    var isAllSelected = true
    var isFitToContents: Boolean? = null
    /**
     * Created on first use; onCleared cancels it, and coroutines launched on a cancelled scope do
     * not run.
     */
    private val coroutineScope by lazy { (CoroutineScope(dispatcher)) }

    val originalOptionsCount: Int
        get() = config.initialOptions.size

    val pickerTitle: String
        get() = config.title

    val remainingOptionsCount: Int
        get() = remainingResults

    val visibleOptionsCount: Int
        get() = optionsList.value?.size ?: 0

    val isMultiSelect get() = config.isMultiSelect

    /**
     * Clears the stored reference before cancelling, so a fetch started next never sees the old
     * job.
     */
    fun cancelRunningFetch() {
        shouldShowSpinner.postValue(false)
        val job = loadOptionsCoroutineJob
        loadOptionsCoroutineJob = null

        if (job?.isActive == true) {
            try {
                job.cancel()
            } catch (e: CancellationException) {
                // ignore
            }
        }
    }

    /**
     * remainingResults changes at once, while the posted LiveData values reach observers later on
     * the main thread.
     */
    fun clearData() {
        searchTerm = ""
        optionsList.postValue(emptyList())
        selectedOptionsList.postValue(emptyList())
        _bottomSheetState.postValue(null)
        remainingResults = 0
        isFitToContents = null
        isAllSelected = true
    }

    fun fetchNextPage(searchTerm: String) {
        fetchNextPage(searchTerm, null)
    }

    private fun fetchNextPage(searchTerm: String, shownOptions: List<Option<*>>?) {
        // Pages continue from the shown list's size, e.g. 20 shown with pageSize 20 requests
        // offset 20, limit 20.
        val fetchOffset = (shownOptions ?: optionsList.value)?.size ?: 0
        val fetchLimit = config.pageSize
        cancelRunningFetch()

        // Once the offset reaches config.totalOptionCount nothing is launched, but the previous
        // job has still been cancelled.
        if (fetchOffset < config.totalOptionCount) {
            loadOptionsCoroutineJob =
                coroutineScope.launch(
                    CoroutineExceptionHandler { _, throwable ->
                        Log.d(ListPickerViewModel::class.simpleName, throwable.toString())
                        // Failures are only logged, and the option list is left as it was.
                        shouldShowSpinner.postValue(false)
                    }
                ) {
                    shouldShowSpinner.postValue(true)
                    val response = platformService.fetchConversationOptions(
                        ConversationOptionsRequest(
                            conversationId = config.conversationId,
                            offset = fetchOffset,
                            limit = fetchLimit,
                            searchText = searchTerm ?: ""
                        )
                    )
                    // Duplicates are found by comparing values against the list as it stood before
                    // this post. If that list is null, the whole result becomes null and no page
                    // is appended.
                    val baseOptions = shownOptions ?: optionsList.value
                    // Example: 20 shown, 20 new options with distinct values and a reported total
                    // of 50 give 40 merged options, so remainingResults becomes 10.
                    val mergedOptions = baseOptions?.plus(
                        response.richControlToOptionList().filter { option -> baseOptions.none { it.value == option.value } })
                    optionsList.postValue(mergedOptions)
                    shouldShowSpinner.postValue(false)

                    // Total result count from the response metadata
                    val keys = arrayOf("uiMetadata", "totalSearchResultsCount")
                    // Reads response["uiMetadata"]["totalSearchResultsCount"] as a Double; a
                    // missing key or another type counts as 0.
                    val uiMetadataResults = keys.dropLast(1).fold<String, Map<String, Any>?>(response) { acc, key ->
                        acc?.get(key) as? Map<String, Any>
                    }?.get(keys.last()) as? Double
                    // This uses the size of the merged list that was just posted, so the count
                    // matches the new list.
                    remainingResults = (uiMetadataResults ?: 0.0).toInt() - (mergedOptions?.size ?: 0)
                }
        }
    }

    fun fetchSearchFirstPage(searchTerm: String) {
        this.searchTerm = searchTerm
        cancelRunningFetch()
        loadOptionsCoroutineJob =
            coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
                Log.d(ListPickerViewModel::class.simpleName, throwable.toString())
                shouldShowSpinner.postValue(false)
            }
            ) {
                shouldShowSpinner.postValue(true)
                val response = platformService.fetchConversationOptions(
                    ConversationOptionsRequest(
                        conversationId = config.conversationId,
                        offset = 0,
                        limit = config.pageSize,
                        searchText = searchTerm,
                    )
                )
                // The first page replaces the whole list instead of being merged into it.
                val firstPage = response.richControlToOptionList()
                optionsList.postValue(firstPage)
                shouldShowSpinner.postValue(false)

                val keys = arrayOf("uiMetadata", "totalSearchResultsCount")
                val uiMetadataResults = keys.dropLast(1).fold<String, Map<String, Any>?>(response) { acc, key ->
                    acc?.get(key) as? Map<String, Any>
                }?.get(keys.last()) as? Double
                // Unlike fetchNextPage, the first page's size is not subtracted from the total
                // here.
                remainingResults = (uiMetadataResults ?: 0.0).toInt()

                if (remainingResults > 0) {
                    // firstPage is passed on because postValue may not have reached optionsList
                    // yet, and the next offset and dedup base must be this page.
                    fetchNextPage(searchTerm, firstPage)
                }
            }
    }

    /**
     * Ranks matches in three tiers: those starting with the input, those with a word starting with
     * it, then any other containing it.
     */
    fun getLocalSearchResults(userInput: String): List<Option<*>> {
        searchTerm = userInput

        val prefixMatches = mutableListOf<Option<*>>()
        val wordStartingWithSearchInput = mutableListOf<Option<*>>()
        val containsSearchInput = mutableListOf<Option<*>>()

        // Sorting first keeps each tier alphabetical, e.g. input "ap" gives "Apple", then "Green
        // apple", then "Grape". A null repo value yields an empty list.
        listPickerRepo.selectedOptionsLiveData.value?.sortedBy {
            it.displayValue.lowercase(Locale.getDefault())
        }?.forEach { option ->
            when {
                option.displayValue.startsWith(userInput, ignoreCase = true) -> {
                    prefixMatches.add(option)
                }
                // The leading space matches the input at the start of a later word.
                option.displayValue.contains(" $userInput", ignoreCase = true) -> {
                    wordStartingWithSearchInput.add(option)
                }
                option.displayValue.contains(userInput, ignoreCase = true) -> {
                    containsSearchInput.add(option)
                }
            }
        }

        return prefixMatches + wordStartingWithSearchInput + containsSearchInput
    }

    fun init(config: PickerBottomSheetConfig) {
        this.config = config

        // With an active search, or when isAllSelected is false, the current list and count are
        // kept.
        if (searchTerm.isEmpty() && isAllSelected) {
            optionsList.postValue(config.initialOptions)
            remainingResults = config.totalOptionCount - config.initialOptions.size
        }

        if (config.preFilledOptions.isNotEmpty()) {
            selectedOptionsList.postValue(config.preFilledOptions)
        }

        // Passes the config's messageId to the repo.
        listPickerRepo.saveMessageId(config.messageId)
    }

    fun observeMultiSelectRepo() {
        selectedOptionsList = listPickerRepo.selectedOptionsLiveData
    }

    /**
     * Restores the list and count that init sets, without resetting searchTerm.
     */
    fun resetToOriginalOptions() {
        optionsList.postValue(config.initialOptions)
        remainingResults = config.totalOptionCount - config.initialOptions.size
    }

    fun setBottomSheetState(state: BottomSheetState) {
        // Uses setValue, so this must be called on the main thread, unlike the other updates,
        // which use postValue.
        _bottomSheetState.value = state
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every job launched on the scope, including any running fetch.
        coroutineScope.cancel()
    }
}
