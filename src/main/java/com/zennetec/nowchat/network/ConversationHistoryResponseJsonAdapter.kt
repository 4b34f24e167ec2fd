/*
 * Reads and writes ConversationHistoryResponse as a JSON object with a single conversations key,
 * through Moshi. The list itself goes to an adapter built for the parameterized type
 * List<Conversation>. Any other keys in the object are skipped.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.repo.Conversation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ConversationHistoryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConversationHistoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("conversations")

  /**
   * The parameterized type keeps the element type, so each list entry is parsed as a Conversation.
   */
  private val nullableListOfConversationAdapter: JsonAdapter<List<Conversation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Conversation::class.java), emptySet(), "conversations")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ConversationHistoryResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ConversationHistoryResponse {
    var conversations: List<Conversation>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // No key is required: a missing conversations key or an explicit null leaves the list
        // null.
        0 -> conversations = nullableListOfConversationAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return ConversationHistoryResponse(
      conversations = conversations
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConversationHistoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is always written, even when the list is null.
    writer.name("conversations")
    nullableListOfConversationAdapter.toJson(writer, value_.conversations)
    writer.endObject()
  }
}
