/*
 * Converts ConversationsList to and from a JSON object with four required keys: a show-more flag,
 * a list of ConversationInfo, a title and a subtitle. The list adapter is built from a
 * parameterized List<ConversationInfo> type, so each element goes through the adapter Moshi
 * resolves for ConversationInfo. title and subTitle share one String adapter. fromJson accepts
 * keys in any order and rejects both nulls and missing keys, and toJson writes all four keys in
 * options order.
 */
package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConversationsListJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationsList>() {
    /**
     * selectName returns the index in this list (0 enableShowMore, 1 conversationBasicInfoList, 2
     * title, 3 subTitle), which must match the when branches below.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(*arrayOf("enableShowMore", "conversationBasicInfoList", "title",
                    "subTitle"))
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enableShowMore")
    /**
     * Types.newParameterizedType builds the List<ConversationInfo> type at runtime, because
     * List::class.java alone does not carry the element type.
     */
    private val listOfConversationInfoAdapter: JsonAdapter<List<ConversationInfo>> =
            moshi.adapter(
                    Types.newParameterizedType(
                            List::class.java,
                            ConversationInfo::class.java
                    ), emptySet(), "conversationBasicInfoList"
            )
    /**
     * Used for both title and subTitle; because the adapter is non-null, a JSON null for either
     * key throws in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): ConversationsList {
        reader.beginObject()
        // All four locals start null, and a null after the loop means that key never appeared.
        var enableShowMore: Boolean? = null
        var conversationBasicInfoList: List<ConversationInfo>? = null
        var title: String? = null
        var subTitle: String? = null
        // The loop runs until the object has no keys left, so the input may list keys in any
        // order.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> enableShowMore =
                        booleanAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                        "enableShowMore",
                                        "enableShowMore",
                                        reader
                                )

                // An empty JSON array is accepted and yields an empty list; only a null value is
                // rejected.
                1 -> conversationBasicInfoList =
                        listOfConversationInfoAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                        "conversationBasicInfoList",
                                        "conversationBasicInfoList",
                                        reader
                                )

                2 -> title =
                        stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                        "title",
                                        "title",
                                        reader
                                )

                // subTitle is required just like title: an empty string passes, but a JSON null
                // throws.
                3 -> subTitle =
                        stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                        "subTitle",
                                        "subTitle",
                                        reader
                                )
            }
        }
        reader.endObject()
        // Missing keys are reported in argument order, so an object lacking both title and
        // subTitle reports title.
        return ConversationsList(
                enableShowMore = enableShowMore
                        ?: throw Util.missingProperty(
                                "enableShowMore",
                                "enableShowMore",
                                reader
                        ),
                conversationBasicInfoList = conversationBasicInfoList
                        ?: throw Util.missingProperty(
                                "conversationBasicInfoList",
                                "conversationBasicInfoList",
                                reader
                        ),
                title = title
                        ?: throw Util.missingProperty(
                                "title",
                                "title",
                                reader
                        ),
                subTitle = subTitle
                        ?: throw Util.missingProperty(
                                "subTitle",
                                "subTitle",
                                reader
                        )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConversationsList?) {
        // A null value is refused; wrap the adapter in nullSafe() to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enableShowMore")
        booleanAdapter.toJson(writer, value_.enableShowMore)
        writer.name("conversationBasicInfoList")
        // Each ConversationInfo in the list is written by the element adapter resolved for that
        // type.
        listOfConversationInfoAdapter.toJson(writer, value_.conversationBasicInfoList)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subTitle")
        stringAdapter.toJson(writer, value_.subTitle)
        writer.endObject()
    }

    /**
     * The capacity 39 is 21 characters of prefix plus 17 of name plus 1 closing paren, so the
     * builder never has to grow.
     */
    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("ConversationsList")
            append(')')
        }
    }
}
