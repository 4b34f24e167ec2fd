/*
 * Converts between JSON objects and StartSessionInformation with Moshi, handing each property to
 * an adapter that is obtained once from the Moshi instance in the constructor. fromJson matches
 * each key against the options table by index and stores its value in a local. It also clears a
 * bit in mask0 for each of the eight properties whose constructor parameter is tracked as
 * defaulted. When all eight were read, it calls the primary constructor directly; otherwise it
 * calls the synthetic defaults constructor, which it finds by reflection and caches in
 * constructorRef, and that constructor fills in the unread values. toJson writes all twenty-two
 * keys in the same order as the options table.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class StartSessionInformationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StartSessionInformation>() {
  /**
   * Key order fixes the index that selectName returns, which is used by both the when branches and
   * the mask bits: key i maps to branch i and bit 1 shl i, so "singleton" is index 14 and bit
   * 0x4000. "csrftoken" is all lower case, while the property it fills is csrfToken.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("guestSessionIdentifier",
      "sessionId", "consumerId", "consumerAccountId", "conversationId", "channelId", "taskId",
      "settings", "messages", "supportQueue", "liveAgentOnlyMode", "brandingSettings",
      "contextualActionControl", "conversationState", "singleton", "csrftoken", "lastReadMessageId",
      "syncReadStatusFrequency", "modelType", "snapScanTimeout", "auxiliaryChannelId",
      "archivedChatEnabled")

  /**
   * One nullable String adapter serves all ten String properties for both reading and writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "guestSessionIdentifier")

  /**
   * Non-nullable, so a JSON null under "settings" is turned into an unexpectedNull error in
   * fromJson instead of being stored.
   */
  private val sessionSettingsAdapter: JsonAdapter<SessionSettings> =
      moshi.adapter(SessionSettings::class.java, emptySet(), "settings")

  private val nullableMessagesAdapter: JsonAdapter<Messages?> = moshi.adapter(Messages::class.java,
      emptySet(), "messages")

  private val nullableSupportQueueAdapter: JsonAdapter<SupportQueue?> =
      moshi.adapter(SupportQueue::class.java, emptySet(), "supportQueue")

  /**
   * Shared by liveAgentOnlyMode and archivedChatEnabled, both of which accept null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
      emptySet(), "liveAgentOnlyMode")

  private val nullableBrandingSettingsContainerAdapter:
      JsonAdapter<BrandingSettingsContainer?> =
      moshi.adapter(BrandingSettingsContainer::class.java, emptySet(), "brandingSettings")

  private val nullableContextualActionControlAdapter:
      JsonAdapter<ContextualActionControl?> =
      moshi.adapter(ContextualActionControl::class.java, emptySet(), "contextualActionControl")

  private val nullableInitialConversationStateAdapter:
      JsonAdapter<InitialConversationState?> =
      moshi.adapter(InitialConversationState::class.java, emptySet(), "conversationState")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "singleton")

  /**
   * Shared by syncReadStatusFrequency and snapScanTimeout.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "syncReadStatusFrequency")

  private val modelTypeAdapter: JsonAdapter<ModelType> = moshi.adapter(ModelType::class.java,
      emptySet(), "modelType")

  @Volatile
  private var constructorRef: Constructor<StartSessionInformation>? = null

  /**
   * Capacity 45 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 23
   * for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("StartSessionInformation").append(')') }

  /**
   * Reads one JSON object. A repeated key keeps its last value, unknown keys are skipped, and a
   * required value that is null or absent ends the read with a JsonDataException built by Util
   * that names the property.
   */
  override fun fromJson(reader: JsonReader): StartSessionInformation {
    var guestSessionIdentifier: String? = null
    var sessionId: String? = null
    var consumerId: String? = null
    var consumerAccountId: String? = null
    var conversationId: String? = null
    var channelId: String? = null
    var taskId: String? = null
    var settings: SessionSettings? = null
    var messages: Messages? = null
    var supportQueue: SupportQueue? = null
    var liveAgentOnlyMode: Boolean? = null
    var brandingSettings: BrandingSettingsContainer? = null
    var contextualActionControl: ContextualActionControl? = null
    var conversationState: InitialConversationState? = null
    // singleton and the two Long fields start at 0 rather than null because newInstance must unbox
    // them for primitive parameters. When their mask bit stays set, the defaults constructor
    // replaces this 0 with the property's default.
    var singleton: Int? = 0
    var csrfToken: String? = null
    var lastReadMessageId: String? = null
    var syncReadStatusFrequency: Long? = 0L
    var modelType: ModelType? = null
    var snapScanTimeout: Long? = 0L
    var auxiliaryChannelId: String? = null
    var archivedChatEnabled: Boolean? = null
    // Each cleared bit marks a parameter with a default value that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 when the name is not in the table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> guestSessionIdentifier = nullableStringAdapter.fromJson(reader)
        1 -> sessionId = nullableStringAdapter.fromJson(reader)
        2 -> consumerId = nullableStringAdapter.fromJson(reader)
        3 -> consumerAccountId = nullableStringAdapter.fromJson(reader)
        4 -> conversationId = nullableStringAdapter.fromJson(reader)
        5 -> channelId = nullableStringAdapter.fromJson(reader)
        6 -> taskId = nullableStringAdapter.fromJson(reader)
        // settings clears no mask bit and has no fallback, so a null value fails here and an
        // absent key fails after the loop with missingProperty.
        7 -> settings = sessionSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settings", "settings", reader)
        8 -> {
          messages = nullableMessagesAdapter.fromJson(reader)
          // Bit 8 (0x100) is cleared even when the value read is null, because the presence of the
          // key, not its value, decides whether the default is used.
          mask0 = mask0 and 0x100.inv()
        }
        9 -> supportQueue = nullableSupportQueueAdapter.fromJson(reader)
        10 -> liveAgentOnlyMode = nullableBooleanAdapter.fromJson(reader)
        11 -> brandingSettings = nullableBrandingSettingsContainerAdapter.fromJson(reader)
        12 -> contextualActionControl = nullableContextualActionControlAdapter.fromJson(reader)
        13 -> {
          conversationState = nullableInitialConversationStateAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          // A JSON null here is an error rather than a fallback to the default; the default
          // applies only when the key is absent.
          singleton = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("singleton",
              "singleton", reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> csrfToken = nullableStringAdapter.fromJson(reader)
        16 -> lastReadMessageId = nullableStringAdapter.fromJson(reader)
        17 -> {
          syncReadStatusFrequency = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("syncReadStatusFrequency",
              "syncReadStatusFrequency", reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          modelType = modelTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modelType",
              "modelType", reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          snapScanTimeout = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("snapScanTimeout",
              "snapScanTimeout", reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          auxiliaryChannelId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          archivedChatEnabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x200000.inv()
        }
        else -> continue
      }
    }
    reader.endObject()
    // 0xffc19eff is -1 with 0x3e6100 removed, which is bits 8, 13, 14 and 17 to 21, so equality
    // means all eight defaulted keys were present. For example, JSON that lacks only
    // "snapScanTimeout" leaves bit 19 set, giving 0xffc99eff, so the reflective branch runs.
    if (mask0 == 0xffc19eff.toInt()) {
      // All defaulted parameters were read, so the primary constructor is called directly.
      if (settings == null) throw Util.missingProperty("settings", "settings", reader)
      // The casts cannot fail here: this branch needs bits 14, 17, 18 and 19 cleared, and each is
      // cleared only after a non-null read.
      return StartSessionInformation(
          guestSessionIdentifier = guestSessionIdentifier,
          sessionId = sessionId,
          consumerId = consumerId,
          consumerAccountId = consumerAccountId,
          conversationId = conversationId,
          channelId = channelId,
          taskId = taskId,
          settings = settings,
          messages = messages,
          supportQueue = supportQueue,
          liveAgentOnlyMode = liveAgentOnlyMode,
          brandingSettings = brandingSettings,
          contextualActionControl = contextualActionControl,
          conversationState = conversationState,
          singleton = singleton as Int,
          csrfToken = csrfToken,
          lastReadMessageId = lastReadMessageId,
          syncReadStatusFrequency = syncReadStatusFrequency as Long,
          modelType = modelType as ModelType,
          snapScanTimeout = snapScanTimeout as Long,
          auxiliaryChannelId = auxiliaryChannelId,
          archivedChatEnabled = archivedChatEnabled
      )
    } else {
      // The parameter list matches the Kotlin synthetic defaults constructor. It holds the
      // twenty-two properties in order, with singleton and the two Longs as primitives, followed
      // by an Int mask and the DefaultConstructorMarker. A mismatch makes getDeclaredConstructor
      // throw NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          StartSessionInformation::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, SessionSettings::class.java, Messages::class.java,
          SupportQueue::class.java, Boolean::class.javaObjectType, BrandingSettingsContainer::class.java,
          ContextualActionControl::class.java, InitialConversationState::class.java,
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Long::class.javaPrimitiveType, ModelType::class.java, Long::class.javaPrimitiveType,
          String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Still needed on this path, since settings has no mask bit that would let the constructor
      // supply it.
      if (settings == null) throw Util.missingProperty("settings", "settings", reader)
      // Each set bit in mask0 (index 22) tells the constructor to use its default for that
      // parameter and ignore the value passed, so unread defaulted properties can be passed as
      // null or 0. Index 23 is the marker, passed as null.
      return localConstructor.newInstance(
          guestSessionIdentifier,                // 0
          sessionId,                             // 1
          consumerId,                            // 2
          consumerAccountId,                     // 3
          conversationId,                        // 4
          channelId,                             // 5
          taskId,                                // 6
          settings,                              // 7
          messages,                              // 8
          supportQueue,                          // 9
          liveAgentOnlyMode,                     // 10
          brandingSettings,                      // 11
          contextualActionControl,               // 12
          conversationState,                     // 13
          singleton,                             // 14
          csrfToken,                             // 15
          lastReadMessageId,                     // 16
          syncReadStatusFrequency,               // 17
          modelType,                             // 18
          snapScanTimeout,                       // 19
          auxiliaryChannelId,                    // 20
          archivedChatEnabled,                   // 21
          mask0,                                 // 22
          null                                   // 23
      )
    }
  }

  /**
   * Writes every key, nulls included, though whether a null value appears in the output depends on
   * the writer's serializeNulls setting. A null value_ throws instead of producing JSON null,
   * which nullSafe() would handle.
   */
  override fun toJson(writer: JsonWriter, value_: StartSessionInformation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("guestSessionIdentifier")
    nullableStringAdapter.toJson(writer, value_.guestSessionIdentifier)
    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value_.sessionId)
    writer.name("consumerId")
    nullableStringAdapter.toJson(writer, value_.consumerId)
    writer.name("consumerAccountId")
    nullableStringAdapter.toJson(writer, value_.consumerAccountId)
    writer.name("conversationId")
    nullableStringAdapter.toJson(writer, value_.conversationId)
    writer.name("channelId")
    nullableStringAdapter.toJson(writer, value_.channelId)
    writer.name("taskId")
    nullableStringAdapter.toJson(writer, value_.taskId)
    writer.name("settings")
    sessionSettingsAdapter.toJson(writer, value_.settings)
    writer.name("messages")
    nullableMessagesAdapter.toJson(writer, value_.messages)
    writer.name("supportQueue")
    nullableSupportQueueAdapter.toJson(writer, value_.supportQueue)
    writer.name("liveAgentOnlyMode")
    nullableBooleanAdapter.toJson(writer, value_.liveAgentOnlyMode)
    writer.name("brandingSettings")
    nullableBrandingSettingsContainerAdapter.toJson(writer, value_.brandingSettings)
    writer.name("contextualActionControl")
    nullableContextualActionControlAdapter.toJson(writer, value_.contextualActionControl)
    writer.name("conversationState")
    nullableInitialConversationStateAdapter.toJson(writer, value_.conversationState)
    writer.name("singleton")
    intAdapter.toJson(writer, value_.singleton)
    // Written under the same lower-case key that fromJson reads at index 15, so the output reads
    // back into csrfToken.
    writer.name("csrftoken")
    nullableStringAdapter.toJson(writer, value_.csrfToken)
    writer.name("lastReadMessageId")
    nullableStringAdapter.toJson(writer, value_.lastReadMessageId)
    writer.name("syncReadStatusFrequency")
    longAdapter.toJson(writer, value_.syncReadStatusFrequency)
    writer.name("modelType")
    modelTypeAdapter.toJson(writer, value_.modelType)
    writer.name("snapScanTimeout")
    longAdapter.toJson(writer, value_.snapScanTimeout)
    writer.name("auxiliaryChannelId")
    nullableStringAdapter.toJson(writer, value_.auxiliaryChannelId)
    writer.name("archivedChatEnabled")
    nullableBooleanAdapter.toJson(writer, value_.archivedChatEnabled)
    writer.endObject()
  }
}
