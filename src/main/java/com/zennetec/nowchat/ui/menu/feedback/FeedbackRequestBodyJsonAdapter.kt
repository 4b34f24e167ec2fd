/*
 * Converts FeedbackRequestBody to and from JSON through Moshi, using per-field adapters resolved
 * once from the Moshi instance. fromJson accepts fields in any order, skips unknown names and
 * records in a bit mask which defaulted fields were present. When query is absent, it builds the
 * object through Kotlin's synthetic defaults constructor, which it looks up once and caches.
 * toJson always writes all three fields, including a null guestSessionIdentifier.
 */
package com.zennetec.nowchat.ui.menu.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util as JsonAdapterUtil

internal class FeedbackRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackRequestBody>() {
    /**
     * The indexes returned by selectName follow this order: 0 query, 1 variables, 2
     * guestSessionIdentifier.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query", "variables",
        "guestSessionIdentifier")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "query")

    private val feedbackVariablesAdapter: JsonAdapter<FeedbackVariables> =
        moshi.adapter(FeedbackVariables::class.java, emptySet(), "variables")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "guestSessionIdentifier")

    /**
     * It is volatile so that a constructor found by one thread is visible to others; if two
     * threads race, the reflective lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<FeedbackRequestBody>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("FeedbackRequestBody").append(')')
    }

    override fun fromJson(reader: JsonReader): FeedbackRequestBody {
        var query: String? = null

        var variables: FeedbackVariables? = null

        var guestSessionIdentifier: String? = null

        // Bit 0 stands for query and bit 2 for guestSessionIdentifier; a set bit means the field
        // still needs its declared default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    query = stringAdapter.fromJson(reader)
                            ?: throw JsonAdapterUtil.unexpectedNull("query", "query", reader)

                    mask = mask and 1.inv()
                }
                1 -> {
                    variables = feedbackVariablesAdapter.fromJson(reader)
                            ?: throw JsonAdapterUtil.unexpectedNull("variables", "variables", reader)

                }
                2 -> {
                    guestSessionIdentifier = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -6 is -1 with bits 0 and 2 cleared, so both defaulted fields were read and the plain
        // constructor is enough. For example, JSON without guestSessionIdentifier leaves the mask
        // at -2 and takes the reflective path.
        return if (mask == -6) {
            FeedbackRequestBody(
                query = query as String,
                variables = variables ?: throw JsonAdapterUtil.missingProperty("variables", "variables",
                        reader),
                guestSessionIdentifier = guestSessionIdentifier
            )
        } else {
            // The synthetic constructor takes the mask and a marker argument, and each set bit
            // makes Kotlin substitute that parameter's default, so a null query becomes the
            // flattened mutation.
            val localConstructor: Constructor<FeedbackRequestBody> = this.constructorRef ?:
            FeedbackRequestBody::class.java.getDeclaredConstructor(String::class.java,
                FeedbackVariables::class.java, String::class.java, Int::class.javaPrimitiveType,
                JsonAdapterUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // variables has no default, so a missing variables field throws on either path.
            localConstructor.newInstance(
                query,
                variables ?: throw JsonAdapterUtil.missingProperty("variables", "variables", reader),
                guestSessionIdentifier,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("variables")
        feedbackVariablesAdapter.toJson(writer, value_.variables)
        writer.name("guestSessionIdentifier")
        nullableStringAdapter.toJson(writer, value_.guestSessionIdentifier)
        writer.endObject()
    }
}
