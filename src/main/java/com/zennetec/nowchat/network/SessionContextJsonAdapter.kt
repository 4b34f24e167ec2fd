/*
 * Converts SessionContext to and from a JSON object through Moshi, passing each property's value
 * to an adapter that is fetched once from the Moshi instance when this adapter is built. fromJson
 * matches keys by their position in options and rejects JSON null for non-nullable properties. For
 * each property that has a default, it also clears one bit of mask0 when it reads that property.
 * When every such bit is cleared, fromJson calls the primary constructor; otherwise it looks up
 * and caches the synthetic defaults constructor and lets it fill in the rest. toJson writes all
 * twenty properties in a fixed order, and the class must stay in step with the parameter order and
 * types of SessionContext's constructor.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All property adapters are fetched from moshi in the field initialisers, so a type Moshi cannot
 * adapt fails when this adapter is built, not on the first read.
 */
class SessionContextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SessionContext>() {
  /**
   * The key positions here are the branch numbers in fromJson: selectName returns 0 for
   * systemTopicConversationId through 19 for spinnerState, and -1 for any other key. Reordering or
   * inserting a name therefore shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("systemTopicConversationId",
      "ambState", "networkConnectionState", "dynamicTranslationState", "dynamicTranslationMessage",
      "conversationSyncState", "historySyncState", "isMediaUploadInProgress", "currentChatState",
      "currentTaskId", "currentConversationId", "lastSerialNumber", "lastReadSerialNumber",
      "sessionId", "liveAgentAvatar", "topButtons", "lastUpdated", "singleton", "latencyResponse",
      "spinnerState")

  /**
   * Reused for all six nullable String properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "systemTopicConversationId")

  /**
   * Typed as non-null, yet fromJson can still return null for a JSON null, which is why the
   * branches that use this and the other non-null adapters check the result.
   */
  private val aMBConnectionStateAdapter: JsonAdapter<AMBConnectionState> =
      moshi.adapter(AMBConnectionState::class.java, emptySet(), "ambState")

  private val nullableNetworkConnectionStateAdapter: JsonAdapter<NetworkConnectionState?> =
      moshi.adapter(NetworkConnectionState::class.java, emptySet(), "networkConnectionState")

  private val dynamicTranslationStateAdapter: JsonAdapter<DynamicTranslationState> =
      moshi.adapter(DynamicTranslationState::class.java, emptySet(), "dynamicTranslationState")

  /**
   * Serves both conversationSyncState and historySyncState.
   */
  private val syncStateAdapter: JsonAdapter<SyncState> =
      moshi.adapter(SyncState::class.java, emptySet(), "conversationSyncState")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isMediaUploadInProgress")

  private val chatStateAdapter: JsonAdapter<ChatState> =
      moshi.adapter(ChatState::class.java, emptySet(), "currentChatState")

  /**
   * Int::class.javaObjectType requests the boxed Integer adapter, so lastSerialNumber and
   * lastReadSerialNumber can hold null, unlike intAdapter below, which uses the primitive type.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "lastSerialNumber")

  private val nullableTopButtonsAdapter: JsonAdapter<TopButtons?> =
      moshi.adapter(TopButtons::class.java, emptySet(), "topButtons")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "lastUpdated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "singleton")

  private val nullableLatencyResponseAdapter: JsonAdapter<LatencyResponse?> =
      moshi.adapter(LatencyResponse::class.java, emptySet(), "latencyResponse")

  private val spinnerStateAdapter: JsonAdapter<SpinnerState> =
      moshi.adapter(SpinnerState::class.java, emptySet(), "spinnerState")

  @Volatile
  private var constructorRef: Constructor<SessionContext>? = null

  /**
   * Reads one JSON object. Unknown keys are skipped, a repeated key keeps its last value, and the
   * object is closed before construction starts.
   */
  override fun fromJson(reader: JsonReader): SessionContext {
    var systemTopicConversationId: String? = null
    var ambState: AMBConnectionState? = null
    var networkConnectionState: NetworkConnectionState? = null
    var dynamicTranslationState: DynamicTranslationState? = null
    var dynamicTranslationMessage: String? = null
    var conversationSyncState: SyncState? = null
    var historySyncState: SyncState? = null
    // isMediaUploadInProgress, lastUpdated and singleton start as false, 0L and 0 rather than null
    // because they go to primitive boolean, long and int parameters of the synthetic constructor,
    // where null cannot be unboxed. When their bit stays set, that constructor uses the declared
    // default instead of the placeholder.
    var isMediaUploadInProgress: Boolean? = false
    var currentChatState: ChatState? = null
    var currentTaskId: String? = null
    var currentConversationId: String? = null
    var lastSerialNumber: Int? = null
    var lastReadSerialNumber: Int? = null
    var sessionId: String? = null
    var liveAgentAvatar: String? = null
    var topButtons: TopButtons? = null
    var lastUpdated: Long? = 0L
    var singleton: Int? = 0
    var latencyResponse: LatencyResponse? = null
    var spinnerState: SpinnerState? = null
    // Bit i tracks constructor parameter i. Starting from -1, every bit is set, meaning use the
    // default, and each branch for a defaultable property clears its bit once the key is read.
    // Bits 0 and 1 are never cleared, and bits 20 to 31 always stay set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent or null systemTopicConversationId stays null and changes no mask bit.
        0 -> systemTopicConversationId = nullableStringAdapter.fromJson(reader)
        1 -> {
          ambState = aMBConnectionStateAdapter.fromJson(reader)
          // ambState has no mask bit, so an absent key fails later with a missing-property error,
          // while a present JSON null fails right here.
          if (ambState == null) {
            throw Util.unexpectedNull("ambState", "ambState", reader)
          }
        }
        2 -> {
          networkConnectionState = nullableNetworkConnectionStateAdapter.fromJson(reader)
          // 0xfffffffb has every bit except bit 2, so this marks parameter 2,
          // networkConnectionState, as supplied even when the JSON value was null; the constructor
          // then receives null, not the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          dynamicTranslationState = dynamicTranslationStateAdapter.fromJson(reader)
          if (dynamicTranslationState == null) {
            throw Util.unexpectedNull("dynamicTranslationState", "dynamicTranslationState", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          dynamicTranslationMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          conversationSyncState = syncStateAdapter.fromJson(reader)
          if (conversationSyncState == null) {
            throw Util.unexpectedNull("conversationSyncState", "conversationSyncState", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          historySyncState = syncStateAdapter.fromJson(reader)
          if (historySyncState == null) {
            throw Util.unexpectedNull("historySyncState", "historySyncState", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          isMediaUploadInProgress = booleanAdapter.fromJson(reader)
          if (isMediaUploadInProgress == null) {
            throw Util.unexpectedNull("isMediaUploadInProgress", "isMediaUploadInProgress", reader)
          }
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          currentChatState = chatStateAdapter.fromJson(reader)
          if (currentChatState == null) {
            throw Util.unexpectedNull("currentChatState", "currentChatState", reader)
          }
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          currentTaskId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          currentConversationId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          lastSerialNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          lastReadSerialNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          sessionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          liveAgentAvatar = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          topButtons = nullableTopButtonsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          lastUpdated = longAdapter.fromJson(reader)
          if (lastUpdated == null) {
            throw Util.unexpectedNull("lastUpdated", "lastUpdated", reader)
          }
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          singleton = intAdapter.fromJson(reader)
          if (singleton == null) {
            throw Util.unexpectedNull("singleton", "singleton", reader)
          }
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          latencyResponse = nullableLatencyResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          spinnerState = spinnerStateAdapter.fromJson(reader)
          if (spinnerState == null) {
            throw Util.unexpectedNull("spinnerState", "spinnerState", reader)
          }
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue drop both halves of the unrecognised entry, so the loop resumes
          // at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfff00003 is what remains when bits 2 through 19 have all been cleared, meaning every
    // defaultable property appeared in the JSON. For example, if networkConnectionState and
    // currentChatState were missing, bits 2 and 8 stay set, mask0 is 0xfff00107, and the
    // reflection path below runs.
    if (mask0 == 0xfff00003.toInt()) {
      // All parameters with defaults are present, call the primary constructor directly
      if (ambState == null) {
        // Needed even though the read loop checks ambState, because an absent key never reaches
        // that check.
        throw Util.missingProperty("ambState", "ambState", reader)
      }
      // None of these casts can fail: each non-null property's bit is cleared only after its
      // branch has rejected null, and the three primitive ones never held null.
      return SessionContext(
          systemTopicConversationId = systemTopicConversationId,
          ambState = ambState,
          networkConnectionState = networkConnectionState,
          dynamicTranslationState = dynamicTranslationState as DynamicTranslationState,
          dynamicTranslationMessage = dynamicTranslationMessage,
          conversationSyncState = conversationSyncState as SyncState,
          historySyncState = historySyncState as SyncState,
          isMediaUploadInProgress = isMediaUploadInProgress as Boolean,
          currentChatState = currentChatState as ChatState,
          currentTaskId = currentTaskId,
          currentConversationId = currentConversationId,
          lastSerialNumber = lastSerialNumber,
          lastReadSerialNumber = lastReadSerialNumber,
          sessionId = sessionId,
          liveAgentAvatar = liveAgentAvatar,
          topButtons = topButtons,
          lastUpdated = lastUpdated as Long,
          singleton = singleton as Int,
          latencyResponse = latencyResponse,
          spinnerState = spinnerState as SpinnerState
      )
    }

    // Reflection fallback starts here
    var localConstructor: Constructor<SessionContext>? = this.constructorRef
    if (localConstructor == null) {
      // The types must be the twenty constructor parameter types in declaration order, using
      // primitive types for the non-null Boolean, Long and Int properties, followed by the int
      // mask and the marker type Kotlin adds to its defaults constructor. Any mismatch makes
      // getDeclaredConstructor throw NoSuchMethodException.
      localConstructor = SessionContext::class.java.getDeclaredConstructor(String::class.java,
          AMBConnectionState::class.java, NetworkConnectionState::class.java,
          DynamicTranslationState::class.java, String::class.java, SyncState::class.java,
          SyncState::class.java, Boolean::class.javaPrimitiveType, ChatState::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, String::class.java, TopButtons::class.java,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          LatencyResponse::class.java, SpinnerState::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // Checked before newInstance so that a missing ambState surfaces as Moshi's missing-property
    // error. The constructor then receives mask0 and a null marker, and fills each parameter whose
    // bit is still set with its default, ignoring the value passed for it.
    if (ambState == null) {
      throw Util.missingProperty("ambState", "ambState", reader)
    }
    // Call the synthetic constructor, which fills in defaults for the parameters absent in the mask
    return localConstructor.newInstance(systemTopicConversationId, ambState, networkConnectionState,
        dynamicTranslationState, dynamicTranslationMessage, conversationSyncState, historySyncState,
        isMediaUploadInProgress, currentChatState, currentTaskId, currentConversationId,
        lastSerialNumber, lastReadSerialNumber, sessionId, liveAgentAvatar, topButtons, lastUpdated,
        singleton, latencyResponse, spinnerState, mask0, null)
  }

  /**
   * Writes every property under the same names fromJson reads, in constructor order. A written
   * object therefore reads back through the primary-constructor path when all of its keys are
   * kept.
   */
  override fun toJson(writer: JsonWriter, value_: SessionContext?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("systemTopicConversationId")
    nullableStringAdapter.toJson(writer, value_.systemTopicConversationId)
    writer.name("ambState")
    aMBConnectionStateAdapter.toJson(writer, value_.ambState)
    writer.name("networkConnectionState")
    nullableNetworkConnectionStateAdapter.toJson(writer, value_.networkConnectionState)
    writer.name("dynamicTranslationState")
    dynamicTranslationStateAdapter.toJson(writer, value_.dynamicTranslationState)
    writer.name("dynamicTranslationMessage")
    nullableStringAdapter.toJson(writer, value_.dynamicTranslationMessage)
    writer.name("conversationSyncState")
    syncStateAdapter.toJson(writer, value_.conversationSyncState)
    writer.name("historySyncState")
    syncStateAdapter.toJson(writer, value_.historySyncState)
    writer.name("isMediaUploadInProgress")
    booleanAdapter.toJson(writer, value_.isMediaUploadInProgress)
    writer.name("currentChatState")
    chatStateAdapter.toJson(writer, value_.currentChatState)
    writer.name("currentTaskId")
    nullableStringAdapter.toJson(writer, value_.currentTaskId)
    writer.name("currentConversationId")
    nullableStringAdapter.toJson(writer, value_.currentConversationId)
    writer.name("lastSerialNumber")
    nullableIntAdapter.toJson(writer, value_.lastSerialNumber)
    writer.name("lastReadSerialNumber")
    nullableIntAdapter.toJson(writer, value_.lastReadSerialNumber)
    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value_.sessionId)
    writer.name("liveAgentAvatar")
    nullableStringAdapter.toJson(writer, value_.liveAgentAvatar)
    writer.name("topButtons")
    nullableTopButtonsAdapter.toJson(writer, value_.topButtons)
    writer.name("lastUpdated")
    longAdapter.toJson(writer, value_.lastUpdated)
    writer.name("singleton")
    intAdapter.toJson(writer, value_.singleton)
    writer.name("latencyResponse")
    nullableLatencyResponseAdapter.toJson(writer, value_.latencyResponse)
    writer.name("spinnerState")
    spinnerStateAdapter.toJson(writer, value_.spinnerState)
    writer.endObject()
  }

  /**
   * The capacity of 36 is the exact length of the result: 21 characters for GeneratedJsonAdapter(
   * plus 14 for SessionContext plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("SessionContext").append(')')
  }
}
