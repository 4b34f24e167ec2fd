/*
 * Room type converters that flatten app types into text columns and rebuild them. Enum-like values
 * are stored as their toString text and read back with valueOf. Structured values such as
 * FeedbackState, UiMetadata, SpinnerState, LatencyResponse, TopButtons, menu item lists, maps and
 * string lists are stored as JSON through one shared Moshi instance. Each to-string and
 * from-string pair must stay inverse, because Room calls one on write and the other on read.
 */
package com.zennetec.nowchat.repo

import androidx.room.TypeConverter
import com.zennetec.nowchat.di.NetModule
import com.zennetec.nowchat.network.AMBConnectionState
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.ContactMenuSettingsItem
import com.zennetec.nowchat.network.DynamicTranslationState
import com.zennetec.nowchat.network.LatencyResponse
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.NetworkConnectionState
import com.zennetec.nowchat.network.SpinnerState
import com.zennetec.nowchat.network.SyncState
import com.zennetec.nowchat.network.TopButtons
import com.zennetec.nowchat.network.UiMetadata
import com.zennetec.nowchat.ui.models.FeedbackState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

internal class Converters(
    val moshi: Moshi = NetModule.moshiBuilder.build(),
) {
    /**
     * Built from the raw Map class, so values come back in Moshi's untyped forms: JSON numbers
     * become Double and nested objects become maps, so {"n":1} reads back with n = 1.0.
     */
    private val mapAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter<Map<String, Any>>(Map::class.java)
    /**
     * Raw List class, so Moshi decodes elements as untyped JSON values.
     */
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(List::class.java)

    /**
     * The parameterized type makes each element decode as a ContactMenuSettingsItem instead of an
     * untyped map.
     */
    private val contactMenuSettingsItemListAdapter =
        moshi.adapter<List<ContactMenuSettingsItem>>(
            Types.newParameterizedType(
                MutableList::class.java,
                ContactMenuSettingsItem::class.java,
            )
        )

    @TypeConverter
    fun convertMessageTypeToString(s: MessageType): String? = s.toString()

    @TypeConverter
    fun convertConversationStatusToString(s: ConversationStatus): String? = s.toString()

    @TypeConverter
    fun convertConnectionStatusStateToString(s: AMBConnectionState): String = s.toString()

    @TypeConverter
    fun convertNetworkConnectionStateToString(s: NetworkConnectionState?): String? = s?.toString()

    @TypeConverter
    fun convertResponseTypeToString(s: ResponseType): String = s.toString()

    @TypeConverter
    fun convertFeedbackStateToString(s: FeedbackState): String = moshi.adapter(FeedbackState::class.java).toJson(s)

    @TypeConverter
    fun convertSyncStateToString(s: SyncState): String? = s.toString()

    @TypeConverter
    fun convertVendorTopicStateToString(s: ChatState): String? = s.toString()

    @TypeConverter
    fun convertUiMetadataToString(uiMetadata: UiMetadata?): String? = moshi.adapter(UiMetadata::class.java).toJson(uiMetadata)

    @TypeConverter
    fun convertSpinnerStateToString(s: SpinnerState): String = moshi.adapter(SpinnerState::class.java).toJson(s)

    @TypeConverter
    fun convertSyncStatusToString(s: ResponseDeliveredStatus): String? = s.toString()

    @TypeConverter
    fun convertLatencyResponseToString(latencyResponse: LatencyResponse?): String? = moshi.adapter(LatencyResponse::class.java).toJson(latencyResponse)

    @TypeConverter
    fun convertDynamicTranslationStateToString(s: DynamicTranslationState?): String? = s?.toString()

    @TypeConverter
    fun convertTopButtonsToString(topButtons: TopButtons?): String? = moshi.adapter(TopButtons::class.java).toJson(topButtons)

    /**
     * Stored as the text true or false rather than as Room's usual integer form.
     */
    @TypeConverter
    fun convertBooleanToString(value: Boolean): String = value.toString()

    @TypeConverter
    fun convertContactMenuSettingsItemListToString(list: List<ContactMenuSettingsItem>?): String = contactMenuSettingsItemListAdapter.toJson(list)

    @TypeConverter
    fun convertStringToMessageType(s: String): MessageType? = MessageType.valueOf(s)

    /**
     * valueOf throws IllegalArgumentException for any text that is not a constant name, so a row
     * holding the hyphenated JSON spelling would fail to load.
     */
    @TypeConverter
    fun convertStringToConversationStatus(s: String): ConversationStatus? = ConversationStatus.valueOf(s)

    @TypeConverter
    fun convertStringToConnectionStatusState(s: String): AMBConnectionState = AMBConnectionState.valueOf(s)

    /**
     * Null passes through as null, but an unknown non-null name still throws from valueOf.
     */
    @TypeConverter
    fun convertStringToNetworkConnectionState(s: String?): NetworkConnectionState? = s?.let { NetworkConnectionState.valueOf(it) }

    @TypeConverter
    fun convertStringToResponseType(s: String): ResponseType = ResponseType.valueOf(s)

    @TypeConverter
    fun convertStringToFeedbackState(s: String): FeedbackState? = moshi.adapter(FeedbackState::class.java).fromJson(s)

    @TypeConverter
    fun convertStringToSyncStatus(s: String): ResponseDeliveredStatus? = ResponseDeliveredStatus.valueOf(s)

    @TypeConverter
    fun convertStringToSyncState(s: String): SyncState? = SyncState.valueOf(s)

    @TypeConverter
    fun convertStringToVendorTopicState(s: String): ChatState? = ChatState.valueOf(s)

    @TypeConverter
    fun convertStringToUiMetadata(s: String): UiMetadata? = moshi.adapter(UiMetadata::class.java).fromJson(s)

    /**
     * Unlike the other JSON readers, this one falls back instead of failing: any exception during
     * parsing and a null result both yield a default SpinnerState().
     */
    @TypeConverter
    fun convertStringToSpinnerState(s: String): SpinnerState? =
        try {
            moshi.adapter(SpinnerState::class.java).fromJson(s)
        } catch (e: Exception) {
            SpinnerState()
        } ?: SpinnerState()

    @TypeConverter
    fun convertStringToLatencyResponse(s: String): LatencyResponse? = moshi.adapter(LatencyResponse::class.java).fromJson(s)

    @TypeConverter
    fun convertStringToDynamicTranslationState(s: String?): DynamicTranslationState? = s?.let { DynamicTranslationState.valueOf(it) }

    @TypeConverter
    fun convertStringToTopButtons(s: String): TopButtons? = moshi.adapter(TopButtons::class.java).fromJson(s)

    /**
     * toBoolean ignores case and gives false for anything other than true, so an empty or
     * malformed column reads as false.
     */
    @TypeConverter
    fun convertStringToBoolean(string: String): Boolean = string.toBoolean()

    @TypeConverter
    fun convertStringToContactMenuSettingsItemList(s: String): List<ContactMenuSettingsItem>? = contactMenuSettingsItemListAdapter.fromJson(s)

    @TypeConverter
    fun convertStringMapToString(map: Map<String, Any>?): String = mapAdapter.toJson(map)

    @TypeConverter
    fun convertStringToStringMap(s: String): Map<String, Any>? = mapAdapter.fromJson(s)

    /**
     * Together with convertStringToList this round-trips a list as a JSON array, so [a, b] is
     * stored as ["a","b"].
     */
    @TypeConverter
    fun convertListToString(list: List<String>?): String = listAdapter.toJson(list)

    @TypeConverter
    @Throws(IOException::class)
    fun convertStringToList(s: String): List<String>? = listAdapter.fromJson(s)
}
