package app.push2

import app.mobile.MobileApi
import com.zennetec.sdk.rest.bodies.NotificationSettingsUpdateIndividualRequest
import com.zennetec.sdk.rest.bodies.PostNotificationSettingsUpdateBody
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel
import com.zennetec.sdk.rest.models.push.NotificationSettingsChannelModel
import com.zennetec.sdk.rest.responces.NotificationCategoryPreferencesResponse
import com.zennetec.sdk.rest.responces.NotificationSettingsCategoriesResponse
import com.zennetec.sdk.rest.responces.NotificationSettingsChannelResponse
import com.zennetec.sdk.rest.responces.ResultResponse
import com.zennetec.sdk.rest.responces.UpdateIndividualNotificationPreferenceResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Notification-settings data source of NotificationSettingsRepository: the user client and the
 * notification preference endpoints of the mobile API.
 */
class PushClient(
    private val restService: MobileApi,
) {

    fun getUserClient(): Single<UserClientModel> = restService.getUserClient(null)

    fun getNotificationCategories(): Single<NotificationSettingsCategoriesResponse> =
        restService.getNotificationCategories().map { response ->
            response.result ?: NotificationSettingsCategoriesResponse(emptyList())
        }

    fun getNotificationChannels(): Single<ResultResponse<NotificationSettingsChannelResponse>> =
        restService.getNotificationChannelPreference()

    fun getCategoryPreferences(categoryId: String?): Single<ResultResponse<NotificationCategoryPreferencesResponse>> =
        restService.getNotificationCategoryPreference(categoryId)

    fun updateChannel(sysId: String, isActive: Boolean): Completable =
        restService.postNotificationSettingsUpdate(PostNotificationSettingsUpdateBody(sysId, isActive))

    fun updateIndividualPreference(
        request: NotificationSettingsUpdateIndividualRequest
    ): Single<ResultResponse<UpdateIndividualNotificationPreferenceResponse>> =
        restService.updateIndividualNotificationPreference(request)

    /**
     * Whether the user has the named channel switched on (NotificationCategoriesViewModel reads
     * this as the channel's enabled state). False when the channel is not in the list.
     */
    fun canSwitchChannel(channelName: String): Single<Boolean> =
        findChannel(channelName).map { channels -> channels.any { it.isActive } }

    /**
     * Whether the named channel is read-only for the user (NotificationCategoriesViewModel disables
     * the switch on true). False when the channel is not in the list.
     */
    fun isChannelEnabled(channelName: String): Single<Boolean> =
        findChannel(channelName).map { channels -> channels.any { it.isReadOnly } }

    private fun findChannel(channelName: String): Single<List<NotificationSettingsChannelModel>> =
        getNotificationChannels().map { response ->
            response.result?.channelList.orEmpty().filter { it.name == channelName }
        }
}
