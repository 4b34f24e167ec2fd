/*
 * Keeps a local favorites cache in step with the backend and exposes it to the UI. Add, rename and
 * remove first change the cache on the io scheduler, then call the REST sync component and confirm
 * or undo the cache change based on the result. fetchFavorites replaces the whole cache with the
 * server list after converting submitted-form params. Loading, scroll-to-top and reload state are
 * published through LiveData fields, and a pending favorite id is set by rename until the caller
 * clears it. The public Rx methods return cold streams, so nothing runs until they are subscribed;
 * refreshFavorites is the exception and subscribes itself.
 */
package app.barcode.sync

import android.annotation.SuppressLint
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cache2.CacheManager
import app.core2.AppComponent
import app.core2.InstanceSwitchListener
import app.core2.ServiceNowManager
import app.di.factories3.PerformanceTraceRouter
import dagger.Lazy
import app.livedata.BooleanLiveData
import app.livedata.SingleEventLiveData2
import logging.AppLogger
import logging.Logger
import app.storage.SharedPreferencesProvider
import app.trace.metadata.FetchAllFavoritesTrace
import com.zennetec.sdk.auth.InstanceSwitchReason
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteContext
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteList
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValueModelizer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID

/**
 * Dagger's Lazy creates the cache manager on its first get() call, and every later call returns
 * that same instance.
 */
class FavoritesManager(
    private val serviceNow: ServiceNowManager,
    private val preferenceProvider: SharedPreferencesProvider,
    private val performanceTraceRepository: PerformanceTraceRouter,
    private val favoritesCacheManager: Lazy<CacheManager<FavoriteModel>>
) : InstanceSwitchListener {
    /**
     * Nothing is needed when a switch starts, because the old state is wiped only after the switch
     * completes.
     */
    override fun onSwitchStart(environment: AppComponent) {

    }

    override fun onEvent() {

    }

    /**
     * Clears the cached favorites and the favorites preferences after an instance switch.
     * */
    override fun onSwitchComplete(
        environment: AppComponent,
        instanceSwitchReason: InstanceSwitchReason
    ) {
        favoritesCacheManager.get().clearAll()
        // Clearing these preferences also removes the first-saved hint flag, so
        // shouldShowFirstSavedHint goes back to its default of true.
        preferenceProvider.getPreferences(FAVORITES_PREFERENCE_KEY).edit().clear().apply()
    }

    override fun onFlagChanged(isAuthorized: Boolean) {

    }

    fun addFavorite(documentId: String, title: String, favoriteContext: FavoriteContext?): Single<FavoriteModel> {
        // The temporary id is the key that onAddFavoriteSucceeded and onAddFavoriteFailed later
        // use to replace or drop this optimistic entry.
        val temporaryFavoriteId = PENDING + UUID.randomUUID()
        val pendingFavoriteModel = FavoriteModel(temporaryFavoriteId, title, documentId, favoriteContext = favoriteContext)

        // The remote Single is built here but subscribed only after addLater completes, so the
        // pending entry is in the cache before the network call starts.
        return favoritesCacheManager.get().addLater(pendingFavoriteModel)
            .subscribeOn(Schedulers.io())
            .andThen(
                addFavoriteRemote(
                    temporaryFavoriteId,
                    documentId,
                    title,
                    favoriteContext
                )
            )
    }

    fun removeScreenFromFavorites(favoriteModel: FavoriteModel): Completable {
        AppLogger.logInfo("Favorites Flow : removeScreenFromFavorites: was called.")
        // The favorite leaves the cache before the backend delete runs. If the delete fails,
        // onRemoveFavoriteFailed hands the model back to the cache.
        return favoritesCacheManager.get().removeLater(favoriteModel)
            .subscribeOn(Schedulers.io())
            .andThen(removeFromBackend(favoriteModel))
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     *  Updates the title of a favorite in 2 phases:
     *
     *  1- Updates the title of a copy of the cached favoriteModel and stores it in the cache.
     *  2- Renames the favorite on the backend. If the remote interaction fails, the cache
     *  receives a copy with the old title.
     * */
    fun renameFavoriteTitle(
        favoriteId: String,
        newTitle: String
    ): Single<FavoriteModel> {
        AppLogger.logInfo("Favorites Flow : renameFavoriteTitle: was called.")
        // Working on a copy keeps the cached instance unchanged until updateLater stores the
        // edited one.
        val favoriteModelToBeUpdated = favoritesCacheManager.get().findById(favoriteId)?.copy()
        return if (favoriteModelToBeUpdated == null) {
            val error = "Could not find a favorite model with favoriteId $favoriteId"
            AppLogger.logWarning("Favorites Flow : renameFavoriteTitle: $error")
            Single.error(Throwable(error))
        } else {
            // The old title is read before setTitle so that a failed remote rename can restore it.
            val oldTitle = favoriteModelToBeUpdated.getTitle()
            val updatedFavoriteModel = favoriteModelToBeUpdated.apply {
                setTitle(newTitle)
            }
            // The pending id is set as soon as the chain is built, even before subscription, and
            // stays set until clearPendingFavoriteId runs.
            pendingFavoriteId = favoriteId
            favoritesCacheManager.get().updateLater(updatedFavoriteModel)
                .subscribeOn(Schedulers.io())
                .andThen(
                    renameFavoriteRemote(
                        updatedFavoriteModel,
                        newTitle,
                        oldTitle
                    )
                )
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getFavoritesLiveData(): LiveData<List<FavoriteModel>> = favoritesCacheManager.get().getLiveElements() as LiveData<List<FavoriteModel>>

    fun clearPendingFavoriteId() {
        pendingFavoriteId = null
    }

    fun findFavoriteByDocument(
        documentId: String,
        favoriteContext: FavoriteContext?
    ): FavoriteModel? {
        // A match needs both the same document and an equal context. For example, one document
        // saved with two different contexts counts as two favorites, and a null context matches
        // only a null context.
        return favoritesCacheManager.get().elementsOrEmpty().find {
            it.getDocumentId() == documentId &&
                    it.favoriteContext == favoriteContext
        }
    }

    /**
     * @param favoriteId an ID that uniquely identifies a server-side favorite
     *
     * Returns the cached favorite with the given ID, or null if there is none.
     * */
    fun findFavoriteById(favoriteId: String) = favoritesCacheManager.get().elementsOrEmpty().find { it.getFavoriteId() == favoriteId }

    fun setFavoritesFlagOn(isFavoritesFlagOn: Boolean) {
        this.favoritesFlagOn = isFavoritesFlagOn
    }

    fun getLoadingState(): LiveData<Boolean> = loadingState

    fun getReloadSignal(): LiveData<Any?> = reloadSignal

    fun getPendingFavoriteId(): String? = pendingFavoriteId


    fun getScrollToTop(): LiveData<Boolean> = scrollToTop

    fun isFavoritesFlagOn() = favoritesFlagOn

    fun markFavoriteUsed(favoriteId: String) {
        // The timestamp changes only in the local cache through replaceLocal, with no backend
        // call. An unknown id does nothing, and no reload signal is posted.
        val favoriteToBeUpdated = findFavoriteById(favoriteId)?.copy()
        favoriteToBeUpdated?.let {
            it.setLastUsedDate(System.currentTimeMillis())
            reloadSignal.postValue(null)
            favoritesCacheManager.get().replaceLocal(it)
        }
    }

    fun dismissFirstSavedHint() {
        preferenceProvider.getPreferences(FAVORITES_PREFERENCE_KEY).edit {
            putBoolean(SHOULD_SHOW_FIRST_SAVED_KEY, false)
        }
    }

    fun setScrollToTop(newValue: Boolean) {
        scrollToTop.postValue(newValue)
    }

    @SuppressLint("CheckResult")
    fun refreshFavorites() {
        // The result is discarded, and errors go to ThrowableLogger, so a failed refresh only
        // logs. No scroll to top is requested.
        fetchFavorites(false).subscribe(Functions.emptyConsumer(), ThrowableLogger)
    }

    fun hasCachedFavorites(): Boolean {
        // This reports whether the cache has synced, not whether it holds any favorites.
        return favoritesCacheManager.get().isSynced()
    }

    fun shouldShowFirstSavedHint(): Boolean {
        val prefs = preferenceProvider.getPreferences(FAVORITES_PREFERENCE_KEY)
        // The flag defaults to true when it has never been written.
        val isFirstTimeSaving = prefs.getBoolean(SHOULD_SHOW_FIRST_SAVED_KEY, true)

        if (!isFirstTimeSaving) return false

        // The threshold is more than one favorite. With one favorite this returns true and leaves
        // the flag alone. With two it writes false and returns false, so every later call exits at
        // the first check.
        val hasSomeSavedFavorites = favoritesCacheManager.get().elementsOrEmpty().size > 1
        if (hasSomeSavedFavorites) {
            prefs.edit {
                putBoolean(SHOULD_SHOW_FIRST_SAVED_KEY, false)
            }
        }
        return !hasSomeSavedFavorites
    }

    /**
     * Fetches the list of favorites from the instance. The results will be
     * added to the [FavoritesRepository]
     */
    fun fetchFavorites(shouldScrollToTopOnSuccess: Boolean): Single<List<FavoriteModel>> {
        AppLogger.logInfo("Favorites Flow: fetchFavorites: was called")
        // The trace starts on every call, including when the client is missing, but it is recorded
        // only in doOnSuccess.
        performanceTraceRepository.startPerformanceTrace(FetchAllFavoritesTrace)
        if (shouldScrollToTopOnSuccess) {
            setScrollToTop(true)
        }
        // A missing sync component gives an error Single right away. Otherwise loading turns true
        // on subscribe, and the converted list replaces the cache on the io thread. doFinally
        // follows observeOn(mainThread), so after success or error it runs on the main thread,
        // where LiveData.setValue is allowed.
        return serviceNow.getSyncComponent()?.fetchFavoriteList()
            ?.doOnSubscribe {
                loadingState.postValue(true)
            }
            ?.map(this::convertFavoriteList)
            ?.doOnSuccess {
                favoritesCacheManager.get().replaceAll(it)
                performanceTraceRepository.recordPerformanceTrace(FetchAllFavoritesTrace)
            }
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnError(FetchErrorLogger)
            ?.doFinally { loadingState.setValue(false) }
            ?: Single.error(IllegalStateException("fetchFavorites: REST client is not available"))
    }

    private fun convertFavoriteList(favoriteList: FavoriteList): List<FavoriteModel> {
        // Any non-empty server list turns the first-saved hint off. Each favorite's params are
        // converted in place before a mutable copy is returned.
        val foundFavorites = favoriteList.getFavoriteList()
        if (foundFavorites.isNotEmpty()) {
            dismissFirstSavedHint()
        }
        foundFavorites.forEach {
            modelizeParams(it)
        }
        return foundFavorites.toMutableList()
    }

    private fun addFavoriteRemote(
        temporaryFavoriteId: String,
        documentId: String,
        title: String,
        context: FavoriteContext?
    ): Single<FavoriteModel> {
        AppLogger.logInfo("Favorites Flow : addFavoriteToBE: was called.")
        // On success the pending entry is swapped for the server's favorite and the list scrolls
        // to the top. On error the pending entry is removed.
        return serviceNow.getSyncComponent()
            ?.createFavorite(title, documentId, context)
            ?.map {
                modelizeParams(it)
            }
            ?.doOnSuccess {
                onAddFavoriteSucceeded(it, temporaryFavoriteId)
            }
            ?.doOnError {
                onAddFavoriteFailed(it, temporaryFavoriteId)
            }
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?: Single.error(Throwable(CLIENT_NULL_MESSAGE))
    }

    private fun renameFavoriteRemote(
        remoteFavorite: FavoriteModel,
        newTitle: String,
        oldTitle: String
    ): Single<FavoriteModel> {
        AppLogger.logInfo("Favorites Flow : renameFavoriteTitle: was called.")
        // The remote call uses the edited copy's id. Success persists the server's version, and
        // failure reverts to a copy with oldTitle.
        return serviceNow.getSyncComponent()
            ?.renameFavorite(remoteFavorite.id, newTitle)
            ?.map{
                modelizeParams(it)
            }
            ?.doOnSuccess {
                onFavoriteRenamedInBE(it)
            }
            ?.doOnError {
                onRenameFavoriteFailed(remoteFavorite, oldTitle, it)
            }
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?: Single.error(Throwable(CLIENT_NULL_MESSAGE))
    }

    private fun removeFromBackend(
        favoriteModelToBeRemoved: FavoriteModel
    ): Completable {
        AppLogger.logInfo("Favorites Flow : removeFavoriteFromBE: was called.")
        // On completion the favorite is removed from the cache by id. On error the removed model
        // is passed to onRemoveFavoriteFailed.
        return serviceNow.getSyncComponent()?.run {
            deleteFavorite(favoriteModelToBeRemoved.getFavoriteId())
                .doOnComplete {
                    onFavoriteRemovedFromBE(favoriteModelToBeRemoved.getFavoriteId())
                }
                .doOnError {
                    onRemoveFavoriteFailed(favoriteModelToBeRemoved, it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        } ?: Completable.error(Throwable(CLIENT_NULL_MESSAGE))
    }

    private fun onAddFavoriteSucceeded(
        addedFavorite: FavoriteModel,
        temporaryFavoriteId: String
    ) {
        AppLogger.logInfo("Favorites Flow : onFavoriteAddedToBE: was called.")
        setScrollToTop(true)
        favoritesCacheManager.get().replacePending(addedFavorite, temporaryFavoriteId)
    }

    private fun onAddFavoriteFailed(
        error: Throwable,
        temporaryFavoriteId: String
    ) {
        AppLogger.logError(error, "Favorites Flow : onAddFavoriteFailed: was called.")
        favoritesCacheManager.get().removeFailedPending(temporaryFavoriteId)
    }

    private fun onRemoveFavoriteFailed(favoriteModel: FavoriteModel, error: Throwable) {
        AppLogger.logError(error, "Favorites Flow : onRemoveFavoriteFailed: was called.")
        // The cache already dropped this model in removeScreenFromFavorites, so it is passed back
        // with the error through handleAddError.
        favoritesCacheManager.get().handleAddError(favoriteModel, error)
    }

    private fun onRenameFavoriteFailed(
        favoriteModel: FavoriteModel,
        oldTitle: String,
        error: Throwable
    ) {
        AppLogger.logError(error, "Favorites Flow : onRenameFavoriteFailed: was called.")
        // A fresh copy carries the old title, so the model the caller received is not mutated.
        val revertedFavorite = favoriteModel.copy().apply { setTitle(oldTitle) }
        favoritesCacheManager.get().handleUpdateError(revertedFavorite, error)
    }

    private fun onFavoriteRemovedFromBE(favoriteId: String) {
        AppLogger.logInfo("Favorites Flow : onFavoriteRemovedFromBE: was called.")
        favoritesCacheManager.get().removeById(favoriteId)
    }

    private fun onFavoriteRenamedInBE(favoriteModel: FavoriteModel) {
        AppLogger.logInfo("Favorites Flow : onFavoriteRenamedInBE: was called.")
        favoritesCacheManager.get().persistUpdate(favoriteModel)
    }

    /**
     * Replaces the raw params of the favorite's submitted form with modelized values.
     */
    private fun modelizeParams(favoriteModel: FavoriteModel): FavoriteModel {
        // The form's params are overwritten in place, and null params become an empty list. The
        // same instance is returned so this can be used directly inside map.
        val submittedForm = favoriteModel.favoriteContext?.submittedForm
        if (submittedForm != null) {
            val params = submittedForm.params
                ?.map {
                    ServerParamValueModelizer.modelize(
                        serviceNow.getGson(),
                        it!!
                    )
                }
                ?: emptyList()
            submittedForm.params = params
        }
        return favoriteModel
    }

    /**
     * Attached with doOnError in fetchFavorites, so it logs the failure while the error still
     * reaches the subscriber.
     */
    private object FetchErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            AppLogger.logError(throwable, "fetchFavorites: Favorites Flow: fetchFavorites failed")
        }
    }

    /**
     * Used as the error callback in refreshFavorites, so a failed fetch there is logged instead of
     * going unhandled.
     */
    private object ThrowableLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Logger.logError(throwable)
        }
    }

    private var favoritesFlagOn = false
    /**
     * Set by renameFavoriteTitle and cleared only by clearPendingFavoriteId.
     */
    private var pendingFavoriteId: String? = null
    private val scrollToTop = MutableLiveData<Boolean>()
    /**
     * The value carries no data: markFavoriteUsed posts null here purely as a trigger.
     */
    private val reloadSignal = SingleEventLiveData2<Any?>()
    /**
     * Starts as true, so observers see the loading state until the first fetch finishes.
     */
    private val loadingState = BooleanLiveData(true)

    companion object {
        // Name of the preferences file that holds the hint flag. It is cleared whole on instance
        // switch.
        private const val FAVORITES_PREFERENCE_KEY = "Favorites_prefs"
        private const val SHOULD_SHOW_FIRST_SAVED_KEY = "SHOULD_SHOW_FIRST_SAVED_KEY"
        private const val CLIENT_NULL_MESSAGE = "Rest client is null"
        // Prefix for the temporary ids of favorites whose add request has not yet returned.
        private const val PENDING = "PENDING_"
    }
}
