/*
 * Wraps an optional PushClient for notification settings, and falls back to fixed defaults (false,
 * empty responses, the unchanged list, an immediately completing Completable) when no client is
 * present. Channel requests pass through ChannelResultMapper and then ChannelListMapper, which
 * unwrap the response and throw on null so the failure reaches the subscriber's error path.
 * getCategoriesForChannel fans out one preferences request per category and keeps categories with
 * writable preferences for the channel. updatePreference builds a request from the preference's
 * record for the channel and merges the returned record back into that preference. The nested
 * function objects are single steps of these Rx chains.
 */
package app.favorites

import com.zennetec.sdk.rest.bodies.NotificationSettingsUpdateIndividualRequest
import com.zennetec.sdk.rest.bodies.PreferenceRequest
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel
import com.zennetec.sdk.rest.models.push.NotificationSettingsChannelModel
import com.zennetec.sdk.rest.responces.Category
import com.zennetec.sdk.rest.responces.NotificationCategoryPreferencesResponse
import com.zennetec.sdk.rest.responces.NotificationSettingsCategoriesResponse
import com.zennetec.sdk.rest.responces.NotificationSettingsChannelResponse
import com.zennetec.sdk.rest.responces.Preference
import com.zennetec.sdk.rest.responces.ResultResponse
import com.zennetec.sdk.rest.responces.UpdateIndividualNotificationPreferenceResponse
import io.reactivex.rxjava3.core.Single
import androidx.lifecycle.MutableLiveData
import app.push2.PushClient

// Repository for managing notification settings and preferences
class NotificationSettingsRepository(
    val repository: PushClient?
) {

    // The channel of this app, as last loaded by loadChannelModel
    val channelModelLiveData = MutableLiveData<NotificationSettingsChannelModel?>()

    // Loads the channel named appName into channelModelLiveData; onError runs on a failed request
    fun loadChannelModel(appName: String, onError: () -> Unit) {
        // With no repository nothing runs: onError is not called and channelModelLiveData keeps
        // its value. postValue is used because the subscriber runs on an io thread. If no channel
        // matches, null is posted, and if several match, the first wins. A null result or channel
        // list throws in the mappers and ends in onError.
        repository?.getNotificationChannels()
            ?.map(ChannelResultMapper)
            ?.map(ChannelListMapper)
            ?.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            ?.subscribe({ channels ->
                channelModelLiveData.postValue(channels.firstOrNull { it.name == appName })
            }, { onError() })
    }
    
    /**
     * Emits false when there is no repository, and when the user client has no UI properties (see
     * NotificationsEnabledMapper).
     */
    fun isNotificationsManagementEnabled(): Single<Boolean> {
        return repository?.getUserClient()?.map(NotificationsEnabledMapper)
            ?: Single.just(false)
    }
    
    // Check if specific channel is enabled
    fun isChannelEnabled(channelName: String): Single<Boolean> {
        // With no repository this emits false rather than an error.
        return repository?.isChannelEnabled(channelName) ?: Single.just(false)
    }
    
    // Get preferences for specific category
    fun getCategoryPreferences(categoryId: String?): Single<ResultResponse<NotificationCategoryPreferencesResponse>> {
        // With no repository this emits a ResultResponse built with no arguments, without any
        // request.
        return repository?.getCategoryPreferences(categoryId) ?: Single.just(ResultResponse())
    }
    
    private fun loadCategories(): Single<NotificationSettingsCategoriesResponse> {
        // With no repository the category list is empty, so getCategoriesForChannel emits an empty
        // list.
        return repository?.getNotificationCategories()
            ?: Single.just(NotificationSettingsCategoriesResponse(emptyList()))
    }
    
    // Categories that have preferences for the given channel
    fun getCategoriesForChannel(channelName: String): Single<MutableList<Category>> {
        // Each category becomes its own preferences request, with at most 7 in flight and each on
        // an io thread. Each request is resubscribed up to 5 times after an error (6 attempts in
        // all). Because delayErrors is false, a request that still fails ends the whole Single
        // with that error. Results arrive in completion order, not category order. Example: for
        // categories A, B, C where every preference of B is read-only for the channel, B is
        // dropped and the list holds A and C in whichever order their requests finished.
        return loadCategories()
            .map(CategoriesExtractor)
            .toFlowable()
            .flatMapIterable(ListFlattener)
            .flatMapSingle(
                { category ->
                    getCategoryPreferences(category.sys_id)
                        .retry(5L)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                }, false, 7
            )
            .filter(HasResultFilter)
            .map(CategoryPreferenceResultMapper)
            .filter(NonEmptyPreferencesFilter)
            .map(PreferencesExtractor)
            .map(WritablePreferenceFilter(channelName))
            .filter(NonEmptyListFilter)
            .collectInto<MutableList<Category>>(ArrayList(), CategoryCollector)
    }
    
    /**
     * Unlike the other methods, this returns null instead of a default when there is no
     * repository, so callers must handle null.
     */
    fun canSwitchChannel(currentChannelName: String): Single<Boolean>? {
        return repository?.canSwitchChannel(currentChannelName)
    }
    
    // Find channel by app name and update its active status
    fun updateChannelByName(appName: String): io.reactivex.rxjava3.core.Completable {
        // Each channel named appName gets an updateChannel call with its own sysId and isActive.
        // The Completable finishes once all of those calls complete. The `!!` cannot fail here
        // because this chain is only built when repository is non-null. With no repository it
        // completes at once.
        return repository?.getNotificationChannels()?.map(ChannelResultMapper)
            ?.map(ChannelListMapper)
            ?.flattenAsObservable { it }
            ?.filter(ChannelNameFilter(appName))
            ?.flatMapCompletable { model ->
                this.repository!!.updateChannel(model.sysId, model.isActive)
            } ?: io.reactivex.rxjava3.core.Completable.complete()
    }
    
    // Update a single preference for the given channel
    fun updatePreference(
        enable: Boolean, 
        preference: Preference,
        channelName: String,
        data: List<Preference>
    ): Single<List<Preference>> {
        // This is null when the preference has no record for the channel. The request is still
        // sent, with null record, table and channel ids plus the enable flag and the notification
        // id.
        val recordForCurrentChannel = preference.getRecordForCurrentChannel(channelName)
        val request = NotificationSettingsUpdateIndividualRequest(
            PreferenceRequest(
                recordForCurrentChannel?.sys_id,
                recordForCurrentChannel?.table,
                recordForCurrentChannel?.channel?.sys_id,
                enable,
                preference.notification.sys_id
            )
        )
        // The emitted list is always `data` itself. The update reaches it only through
        // PreferenceUpdateMapper changing `preference` in place, so callers see the change only if
        // `preference` is an element of `data`. With no repository, `data` is emitted without a
        // request.
        return repository?.updateIndividualPreference(request)
            ?.map(PreferenceUpdateMapper(preference, channelName))
            ?.map(PreferenceReplacer(data))
            ?.map(ConstantListMapper(data))
            ?: Single.just(data)
    }

    object ChannelResultMapper :
        io.reactivex.rxjava3.functions.Function<ResultResponse<NotificationSettingsChannelResponse>, NotificationSettingsChannelResponse> {
        /**
         * The exception becomes the stream's error, so subscribers get onError rather than a null
         * value.
         */
        override fun apply(t: ResultResponse<NotificationSettingsChannelResponse>): NotificationSettingsChannelResponse =
            t.result
                ?: throw IllegalStateException("NotificationSettingChannelResponse is null")
    }

    object ChannelListMapper :
        io.reactivex.rxjava3.functions.Function<NotificationSettingsChannelResponse, List<NotificationSettingsChannelModel>> {
        /**
         * A null channel list is turned into a stream error in the same way as a null result.
         */
        override fun apply(t: NotificationSettingsChannelResponse): List<NotificationSettingsChannelModel> =
            t.channelList
                ?: throw IllegalStateException("NotificationSettingChannelModel list is null")
    }

    class ChannelNameFilter(private val appName: String) : io.reactivex.rxjava3.functions.Predicate<NotificationSettingsChannelModel> {
        /**
         * This is exact, case-sensitive name equality, the same match loadChannelModel uses.
         */
        override fun test(t: NotificationSettingsChannelModel): Boolean =
            t.name == appName
    }

    object CategoryCollector : io.reactivex.rxjava3.functions.BiConsumer<MutableList<Category>, List<Preference>> {
        override fun accept(t1: MutableList<Category>, t2: List<Preference>) {
            // first() cannot throw in getCategoriesForChannel because NonEmptyListFilter runs just
            // before. Each surviving preferences list adds one category, taken from its first
            // remaining preference.
            t1.add(t2.first().category)
        }
    }

    object CategoriesExtractor :
        io.reactivex.rxjava3.functions.Function<NotificationSettingsCategoriesResponse, List<Category>> {
        override fun apply(t: NotificationSettingsCategoriesResponse): List<Category> =
            t.categories
    }

    object ListFlattener : io.reactivex.rxjava3.functions.Function<List<Category>, Iterable<Category>> {
        /**
         * Returns the list as an Iterable so flatMapIterable emits each category as a separate
         * item.
         */
        override fun apply(t: List<Category>): Iterable<Category> = t
    }

    object HasResultFilter :
        io.reactivex.rxjava3.functions.Predicate<ResultResponse<NotificationCategoryPreferencesResponse>> {
        /**
         * Dropping null results here means CategoryPreferenceResultMapper's exception is never
         * reached in getCategoriesForChannel.
         */
        override fun test(t: ResultResponse<NotificationCategoryPreferencesResponse>): Boolean =
            t.result != null
    }

    object CategoryPreferenceResultMapper :
        io.reactivex.rxjava3.functions.Function<ResultResponse<NotificationCategoryPreferencesResponse>, NotificationCategoryPreferencesResponse> {
        override fun apply(t: ResultResponse<NotificationCategoryPreferencesResponse>): NotificationCategoryPreferencesResponse =
            t.result
                ?: throw IllegalStateException("NotificationCategoryPreferenceResponse is null")
    }

    object NonEmptyPreferencesFilter :
        io.reactivex.rxjava3.functions.Predicate<NotificationCategoryPreferencesResponse> {
        /**
         * Categories that have no preferences at all are skipped before any read-only filtering.
         */
        override fun test(t: NotificationCategoryPreferencesResponse): Boolean =
            t.preferences.isNotEmpty()
    }

    object PreferencesExtractor :
        io.reactivex.rxjava3.functions.Function<NotificationCategoryPreferencesResponse, List<Preference>> {
        override fun apply(t: NotificationCategoryPreferencesResponse): List<Preference> =
            t.preferences
    }

    // Drops the leading preferences that are read-only for the channel
    class WritablePreferenceFilter(private val channelName: String) : io.reactivex.rxjava3.functions.Function<List<Preference>, List<Preference>> {
        override fun apply(t: List<Preference>): List<Preference> =
            t.dropWhile { preference ->
                val recordForChannel = preference.getRecordForCurrentChannel(channelName)
                // Only an explicit readonly true is dropped; a missing record or null flag stops
                // the dropping. Example: [read-only, writable, read-only] becomes [writable,
                // read-only].
                recordForChannel?.readonly == true
            }
    }

    object NonEmptyListFilter : io.reactivex.rxjava3.functions.Predicate<List<Preference>> {
        /**
         * Removes lists that had only leading read-only preferences, so CategoryCollector always
         * gets a non-empty list.
         */
        override fun test(t: List<Preference>): Boolean =
            t.isNotEmpty()
    }

    object NotificationsEnabledMapper : io.reactivex.rxjava3.functions.Function<UserClientModel, Boolean> {
        override fun apply(t: UserClientModel): Boolean =
            t.systemProperties.uiProperties?.isNotificationsManagementEnabled()
                ?: false
    }

    class PreferenceUpdateMapper(
        private val updatedPreference: Preference,
        private val channelName: String
    ) : io.reactivex.rxjava3.functions.Function<ResultResponse<UpdateIndividualNotificationPreferenceResponse>, Preference> {
        /**
         * The preference is changed in place and the same instance is returned. A null result, an
         * empty record list or no record for the channel leaves it unchanged.
         */
        override fun apply(t: ResultResponse<UpdateIndividualNotificationPreferenceResponse>): Preference {
            val result = t.result
            if (result != null && result.records.isNotEmpty()) {
                val recordForCurrentChannel =
                    result.records.find { it.channel.name == channelName }

                if (recordForCurrentChannel != null) {
                    updatedPreference.replaceRecordForCurrentChannel(
                        recordForCurrentChannel,
                        channelName
                    )
                    // Runs only after the channel's record has been replaced with the one from the
                    // response.
                    updatedPreference.setIsActiveForCurrentChannel(channelName)
                }
            }
            return updatedPreference
        }
    }

    // The replaced list is not used; the original list is passed on
    class PreferenceReplacer(private val currentPreferences: List<Preference>) :
        io.reactivex.rxjava3.functions.Function<Preference, List<Preference>> {
        override fun apply(t: Preference): List<Preference> {
            currentPreferences.map { if (it.name == t.name) t else it }
            return currentPreferences
        }
    }

    class ConstantListMapper(private val constant: List<Preference>) :
        io.reactivex.rxjava3.functions.Function<List<Preference>, List<Preference>> {
        /**
         * Ignores its input and always emits the list given to the constructor.
         */
        override fun apply(t: List<Preference>): List<Preference> = constant
    }
}
