/*
 * Converts PickerBottomSheetConfig to and from JSON objects through Moshi. fromJson matches each
 * key against a fixed name table and decodes its value with one of four delegate adapters. While
 * doing so, it clears a bit in a mask for each of the four defaulted properties it reads. After
 * checking the five required properties, it either calls the primary constructor directly or calls
 * a reflected default-arguments constructor, which is looked up once and then cached. toJson
 * writes all nine properties in the same order as the name table.
 */
package com.zennetec.nowchat.ui

import com.zennetec.nowchat.ui.models.Option
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The delegate adapters below are fetched from the given Moshi once, when this adapter is built,
 * and are reused for every read and write.
 */
class PickerBottomSheetConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PickerBottomSheetConfig>() {

    /**
     * selectName returns a key's position in this list, so the numbered branches in fromJson
     * depend on this exact order. Reordering the names without renumbering the branches would
     * store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "messageId", "conversationId", "title", "initialOptions",
        "isMultiSelect", "totalOptionCount", "pageSize", "isMandatory", "preFilledOptions"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "messageId")

    /**
     * One adapter, targeting List<Option<out Any>>, serves both initialOptions and
     * preFilledOptions.
     */
    private val listOfOptionOfNullableAnyAdapter: JsonAdapter<List<Option<*>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(Option::class.java, Types.subtypeOf(Any::class.java))
            ),
            emptySet(),
            "initialOptions"
        )

    /**
     * booleanAdapter serves isMultiSelect and isMandatory, and intAdapter serves totalOptionCount
     * and pageSize. The property name passed to each lookup only labels the adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isMultiSelect")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "totalOptionCount")

    @Volatile
    private var constructorRef: Constructor<PickerBottomSheetConfig>? = null

    override fun fromJson(reader: JsonReader): PickerBottomSheetConfig {

        reader.beginObject()

        // Required properties start as null so that an absent key can be detected after the loop.
        var messageId: String? = null
        var conversationId: String? = null
        var title: String? = null
        var initialOptions: List<Option<*>>? = null
        var isMultiSelect: Boolean? = null

        // These start with values that are ignored whenever their mask bit stays set, because the
        // default-arguments constructor then substitutes the class defaults.
        var totalOptionCount: Int = 0
        var pageSize: Int = 0
        var isMandatory: Boolean = false
        var preFilledOptions: List<Option<*>>? = null

        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask = -1

        // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property — skip
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for any property fails at once with unexpectedNull,
                // instead of being treated as an absent key.
                0 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "messageId", "messageId", reader
                )
                1 -> conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "conversationId", "conversationId", reader
                )
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )
                3 -> initialOptions = listOfOptionOfNullableAnyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("initialOptions", "initialOptions", reader)
                4 -> isMultiSelect = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isMultiSelect", "isMultiSelect", reader)
                5 -> {
                    totalOptionCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalOptionCount", "totalOptionCount", reader)
                    // Bit 0x20 matches constructor parameter position 5 (totalOptionCount), and
                    // 0x40, 0x80 and 0x100 match positions 6 to 8 in the same way.
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    pageSize = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    isMandatory = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isMandatory", "isMandatory", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    preFilledOptions = listOfOptionOfNullableAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("preFilledOptions", "preFilledOptions", reader)
                    mask = mask and 0x100.inv()
                }
            }
        }

        // The required-property checks run only after the whole object has been consumed.
        reader.endObject()

        // Validate required non-null fields
        if (messageId == null) throw Util.missingProperty("messageId", "messageId", reader)
        if (conversationId == null) throw Util.missingProperty("conversationId", "conversationId", reader)
        if (title == null) throw Util.missingProperty("title", "title", reader)
        if (initialOptions == null) throw Util.missingProperty("initialOptions", "initialOptions", reader)
        if (isMultiSelect == null) throw Util.missingProperty("isMultiSelect", "isMultiSelect", reader)

        // -481 equals -1 with bits 0x20, 0x40, 0x80 and 0x100 cleared (-1 - 480), which means all
        // four defaulted properties were read. For example, if only pageSize is missing, the mask
        // ends as -417 with 0x40 still set, so the reflective path below is taken.
        if (mask == -481) {
            // All defaulted properties were present, so the primary constructor is called directly
            return PickerBottomSheetConfig(
                messageId = messageId,
                conversationId = conversationId,
                title = title,
                initialOptions = initialOptions,
                isMultiSelect = isMultiSelect,
                totalOptionCount = totalOptionCount,
                pageSize = pageSize,
                isMandatory = isMandatory,
                preFilledOptions = preFilledOptions as List<Option<*>>
            )
        }

        // Absent properties take the class defaults through the synthetic default-arguments constructor
        val localConstructor: Constructor<PickerBottomSheetConfig> = this.constructorRef
            ?: PickerBottomSheetConfig::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The arguments are the nine properties, then the mask, then null for the marker
        // parameter. Each set bit in the mask tells the constructor to replace the matching
        // parameter with its declared default.
        return localConstructor.newInstance(
            messageId,
            conversationId,
            title,
            initialOptions,
            isMultiSelect,
            totalOptionCount,
            pageSize,
            isMandatory,
            preFilledOptions,
            mask,
            null
        )
    }

    /**
     * A null value throws, so callers that need null support wrap this adapter with nullSafe().
     * Every key is written, including defaulted ones, so the output always carries all nine
     * properties.
     */
    override fun toJson(writer: JsonWriter, value_: PickerBottomSheetConfig?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("messageId")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("conversationId")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("initialOptions")
        listOfOptionOfNullableAnyAdapter.toJson(writer, value_.initialOptions)
        writer.name("isMultiSelect")
        booleanAdapter.toJson(writer, value_.isMultiSelect)
        writer.name("totalOptionCount")
        intAdapter.toJson(writer, value_.totalOptionCount)
        writer.name("pageSize")
        intAdapter.toJson(writer, value_.pageSize)
        writer.name("isMandatory")
        booleanAdapter.toJson(writer, value_.isMandatory)
        writer.name("preFilledOptions")
        listOfOptionOfNullableAnyAdapter.toJson(writer, value_.preFilledOptions)
        writer.endObject()
    }

    /**
     * Returns the fixed text GeneratedJsonAdapter(PickerBottomSheetConfig); 45 is only the
     * builder's initial capacity.
     */
    override fun toString(): String =
        buildString(45) { append("GeneratedJsonAdapter("); append("PickerBottomSheetConfig"); append(')') }
}
