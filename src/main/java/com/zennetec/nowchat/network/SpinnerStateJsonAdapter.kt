/*
 * Converts SpinnerState objects to and from JSON for Moshi. It uses a Boolean adapter for the
 * three flags and nullable adapters for the wait time and the sub-message. fromJson records in
 * mask0 which of the five fields appeared, tracking a bit for each one. Only when all five
 * appeared does it call the primary constructor; otherwise it uses the cached synthetic defaults
 * constructor so the absent ones take their defaults. toJson writes all five fields in a fixed
 * order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "ArrayInDataClass", "RedundantVisibilityModifier")
public class SpinnerStateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SpinnerState>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "waitTimeForLiveAgent",
      "actionMessageSubMessage", "showWaitTime", "allowLlmUiOverride")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "enabled")

  /**
   * The nullable adapters let an explicit JSON null through for these two fields. The Boolean
   * adapter differs: its null result is turned into an error below.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "waitTimeForLiveAgent")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "actionMessageSubMessage")

  @Volatile
  private var constructorRef: Constructor<SpinnerState>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SpinnerState").append(')')
  }

  override fun fromJson(reader: JsonReader): SpinnerState? {
    // These starting values only fill argument slots. Any field not read keeps its mask bit set,
    // so the constructor ignores the value passed and uses its default.
    var enabled: Boolean? = false
    var waitTimeForLiveAgent: Double? = null
    var actionMessageSubMessage: String? = null
    var showWaitTime: Boolean = false
    var allowLlmUiOverride: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val a = booleanAdapter.fromJson(reader)
          a ?: throw Util.unexpectedNull("enabled", "enabled", reader)
          enabled = a
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // An explicit null still clears bit 1, so it overrides the default with null rather than
          // falling back to it.
          waitTimeForLiveAgent = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          actionMessageSubMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          val a = booleanAdapter.fromJson(reader)
          a ?: throw Util.unexpectedNull("showWaitTime", "showWaitTime", reader)
          showWaitTime = a
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          val a = booleanAdapter.fromJson(reader)
          a ?: throw Util.unexpectedNull("allowLlmUiOverride", "allowLlmUiOverride", reader)
          allowLlmUiOverride = a
          mask0 = mask0 and 16.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with bits 0 through 4 cleared, so this holds only when all five names were
    // read. Example: JSON holding only enabled and showWaitTime gives -1 and not 1 and not 8 =
    // 0xfffffff6. The reflective branch then runs and the other three fields take their defaults.
    return if (mask0 == 0xffffffe0.toInt()) {
      // Every parameter with a default value was read, so the primary constructor can be used.
      @Suppress("UNCHECKED_CAST")
      SpinnerState(
        enabled = enabled as Boolean,
        waitTimeForLiveAgent = waitTimeForLiveAgent,
        actionMessageSubMessage = actionMessageSubMessage,
        showWaitTime = showWaitTime,
        allowLlmUiOverride = allowLlmUiOverride as Boolean
      )
    } else {
      // We have to fallback to the reflective constructor because some parameters are missing.
      @Suppress("UNCHECKED_CAST")
      val localConstructorRef: Constructor<SpinnerState> = this.constructorRef
          ?: SpinnerState::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType, Double::class.javaObjectType, String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
             this.constructorRef = it
         }
      // Arguments follow the synthetic constructor's order: the five values, mask0, then the
      // marker slot. No field is required, so nothing throws for a missing name, and an empty JSON
      // object yields all defaults.
      val inst = localConstructorRef.newInstance(
          enabled,
          waitTimeForLiveAgent,
          actionMessageSubMessage,
          showWaitTime,
          allowLlmUiOverride,
          mask0,
          null // DefaultConstructorMarker
      )
      (inst)
    }
  }

  /**
   * Writes every property, the nullable ones included as JSON null when unset; a null SpinnerState
   * throws unless the adapter is wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: SpinnerState?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("waitTimeForLiveAgent")
    nullableDoubleAdapter.toJson(writer, value_.waitTimeForLiveAgent)
    writer.name("actionMessageSubMessage")
    nullableStringAdapter.toJson(writer, value_.actionMessageSubMessage)
    writer.name("showWaitTime")
    booleanAdapter.toJson(writer, value_.showWaitTime)
    writer.name("allowLlmUiOverride")
    booleanAdapter.toJson(writer, value_.allowLlmUiOverride)
    writer.endObject()
  }
}
