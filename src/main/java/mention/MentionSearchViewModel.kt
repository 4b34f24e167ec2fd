/*
 * Runs the search behind @-mention suggestions for a text editor. Editor callbacks
 * (onAtSymbolTyped, onBackspace, addMention, removeMention) toggle the searchEnabled gate and post
 * visibility flags. requestSearch filters the input and pushes queries into a subject that is
 * debounced before searchMentions calls the repository on the io scheduler. SearchResponseHandler
 * posts the results and the emptyState flag. All subscriptions share one CompositeDisposable,
 * which onBackspace clears and re-subscribes and onCleared disposes.
 */
package mention

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.sdk.rest.models.general.Mention
import com.zennetec.sdk.rest.responces.MentionResponse
import app.core2.ServerVersion
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import logging.AppLogger
import app.res.OfflineModeManager
import app.logging.Logger2
import app.barcode.sync.MentionRepository
import app.injection.mentions.SearchUsersForMentionQuery
import touch.TextSelectionHost
import java.util.concurrent.TimeUnit

class MentionSearchViewModel(
  private val mentionsRepository: MentionRepository,
  private val offlineModeTracker: OfflineModeManager,
  private val apiVersion: ServerVersion
) : ViewModel() {

  /**
   * Survives disposables.clear(), so subscribeToQueries can attach a new subscriber to it; queries
   * emitted while nothing is subscribed are dropped.
   */
  private val querysubject: PublishSubject<SearchUsersForMentionQuery> = PublishSubject.create()

  private var disposables: CompositeDisposable = CompositeDisposable()

  /**
   * Starts true; the checks compare with false, so a null value also counts as enabled.
   */
  private val searchEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
  private val _suggestionsVisible = MutableLiveData<Boolean>()
  private val _hasText = MutableLiveData(false)
  /**
   * A plain list rather than LiveData; callers only see copies through getSelectedMentions.
   */
  private val _selectedMentions = ArrayList<Mention>()
  /**
   * Pairs the search term with its results so observers can match results to the term that
   * produced them.
   */
  private val mentionResults = MutableLiveData<Pair<String, List<Mention>>>()
  private val _progressVisible = MutableLiveData<Boolean>()
  private val _emptyState = MutableLiveData<Boolean>()

  companion object {}

  init {
    subscribeToQueries()
  }

  private fun subscribeToQueries() {
    // Queries pass through a 300 ms time window before a search is run.
    disposables.add(
      querysubject.debounce(300, TimeUnit.MILLISECONDS)
        .subscribe(
          {
            // debounce emits on RxJava's computation scheduler by default, so searchMentions runs
            // off the main thread and posts values rather than setting them.
            searchMentions(it)
          },
          ErrorHandler
        )
    )
  }

  private fun searchMentions(query: SearchUsersForMentionQuery) {
    if (query.searchTerm.isEmpty()) {
      AppLogger.log("Not performing mention search query. Empty or null search query.")
      _emptyState.postValue(false)
      return
    }

    // Checked again after the debounce, because addMention may have turned searching off while the
    // query was waiting.
    if (searchEnabled.value == false) {
      return
    }

    val disposable = mentionsRepository.searchMentions(
      query.atMentionRedirectUrl,
      query.searchTerm,
      query.limit
    )
      .subscribeOn(Schedulers.io())
      .subscribe(
        SearchResponseHandler(query, this@MentionSearchViewModel),
        {
          Logger2.logException(it, "Unable to retrieve mentions")
          _emptyState.postValue(false)
        }
      )
    // Held in the shared container so that onBackspace's clear() or onCleared() cancels a request
    // still in flight.
    disposables.add(disposable)
  }

  private fun emitQuery(atMentionRedirectUrl: String, searchTerm: String, limit: Int) {
    querysubject.onNext(SearchUsersForMentionQuery(atMentionRedirectUrl, searchTerm, limit))
  }

  val hasText: LiveData<Boolean> = _hasText

  fun getSelectedMentions() = ArrayList(_selectedMentions)

  fun getMentionResultsLiveData(): LiveData<Pair<String, List<Mention>>> {
    return mentionResults
  }

  fun removeMention(
    mention: Mention,
    editTextLayoutManager: TextSelectionHost<in Mention>
  ) {
    // setValue on LiveData must be called from the main thread, so these editor callbacks are
    // expected to run there.
    searchEnabled.value = true
    _selectedMentions.remove(mention)
    editTextLayoutManager.onSelectionEnd()
  }

  fun addMention(
    mention: Mention,
    editTextLayoutManager: TextSelectionHost<in Mention>
  ) {
    searchEnabled.value = false
    editTextLayoutManager.onSelectionChanged(mention)
    editTextLayoutManager.onSelectionStart()
    _selectedMentions.add(mention)
    _emptyState.postValue(false)
  }

  fun requestSearch(atMentionRedirectUrl: String, searchTerm: String, limit: Int) {
    // Examples of rejected terms: "   " trims to empty, "ann  b" has a double space, and "ann\nb"
    // has a line break.
    if (offlineModeTracker.isOffline ||
      atMentionRedirectUrl.isEmpty() ||
      searchTerm.trim().isEmpty() ||
      searchTerm.contains("  ") ||
      searchTerm.contains("\n")
    ) {
      _emptyState.postValue(false)
      return
    }

    // Searches are skipped while a mention is selected; only an explicit false blocks them.
    if (searchEnabled.value != false) {
      emitQuery(atMentionRedirectUrl, searchTerm, limit)
    }
  }

  fun getProgressVisible(): LiveData<Boolean> = _progressVisible

  fun setProgressVisible(value: Boolean) {
    _progressVisible.postValue(value)
  }

  fun setSearchEnabled(value: Boolean) {
    searchEnabled.value = value
  }

  fun getSuggestionsVisible(): LiveData<Boolean> {
    return _suggestionsVisible
  }

  val emptyState: LiveData<Boolean> = _emptyState

  override fun onCleared() {
    disposables.dispose()
    super.onCleared()
  }

  fun onAtSymbolTyped(
    text: String,
    cursorPosition: Int,
    editTextLayoutManager: TextSelectionHost<in Mention>
  ) {
    if (text.isEmpty() || offlineModeTracker.isOffline) {
      _suggestionsVisible.postValue(false)
      _emptyState.postValue(false)
      return
    }

    // Example: for text "hi @" with cursorPosition 4, text[3] is '@', so suggestions are shown. A
    // cursor at 0 never matches.
    if (cursorPosition > 0
      && cursorPosition - 1 < text.length
      && text[cursorPosition - 1] == '@'
    ) {
      searchEnabled.value = true
      _suggestionsVisible.postValue(true)
      _emptyState.postValue(false)
      editTextLayoutManager.onSelectionEnd()
      // Collapses the selection onto its current end.
      editTextLayoutManager.setEditTextSelection(editTextLayoutManager.editTextSelectionEnd)
      return
    }
    _suggestionsVisible.postValue(false)
  }

  fun updateHasText(text: String) {
    if (text.isEmpty()) {
      _hasText.postValue(false)
    } else {
      _hasText.postValue(true)
    }
  }

  fun onBackspace(
    text: String,
    cursorPosition: Int,
    removedMentionSymbol: Boolean,
    editTextLayoutManager: TextSelectionHost<in Mention>
  ) {
    if (offlineModeTracker.isOffline) {
      editTextLayoutManager.onSelectionStart()
      _emptyState.postValue(false)
      return
    }

    // Returns unless a mention symbol was removed or the character before the cursor is a line
    // break. For example, "a\n" with cursor 2 proceeds. getOrNull returns null for a cursor past
    // the end, so no exception is thrown.
    if (!removedMentionSymbol && (cursorPosition <= 0 || text.getOrNull(cursorPosition - 1) != '\n')) {
      return
    }

    // The mention symbol was removed or a line break was entered: hide the suggestions view.
    editTextLayoutManager.onSelectionStart()
    _emptyState.postValue(false)
    // Allow new search requests to be made. The previous subscription will be disposed.
    // This causes pending updates to the view to not be processed.
    disposables.clear()
    // clear() also disposed the debounced query subscription, so without this call no later query
    // would reach searchMentions.
    subscribeToQueries()
  }

  /**
   * Exposed to Java callers under the name clear().
   */
  @JvmName("clear") fun clearMentions() {
    mentionsRepository.clearCache()
  }

  private class SearchResponseHandler(
    private val query: SearchUsersForMentionQuery,
    private val viewModel: MentionSearchViewModel
  ) : Consumer<MentionResponse> {

    /**
     * Runs on the io thread, hence postValue. emptyState is posted true only when mentions were
     * returned.
     */
    override fun accept(mentionResponse: MentionResponse) {
      AppLogger.log("Mention Search Query success. Query: $query")
      if (mentionResponse.mentions.isNotEmpty()) {
        viewModel.mentionResults.postValue(Pair(query.searchTerm, mentionResponse.mentions))
        viewModel._emptyState.postValue(true)
      } else {
        viewModel._emptyState.postValue(false)
      }
    }
  }

  /**
   * An error ends the debounced query subscription, so later queries are ignored until
   * subscribeToQueries runs again.
   */
  private object ErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
      Logger.logError(error)
    }
  }
}
