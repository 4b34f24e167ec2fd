/*
 * Reads and writes Option objects as JSON objects with seven named fields, handing each field to a
 * Moshi adapter chosen by its type, with T taken from types. fromJson accepts fields in any order,
 * skips unknown names, and rejects a null or missing displayValue or value. When every optional
 * field was present it calls the normal constructor; otherwise it calls Kotlin's default-arguments
 * constructor, found by reflection once and cached, so absent fields get their defaults. toJson
 * writes the same seven names in a fixed order.
 */
package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import kotlin.jvm.internal.DefaultConstructorMarker

class OptionJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<Option<out T>>() {
    /**
     * Exactly one type argument is accepted because types[0] becomes the adapter for value.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The index of each name here is what selectName returns and what the branches in fromJson
     * match, so reordering the names breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "displayValue",
        "value",
        "selected",
        "priority",
        "attachment",
        "description",
        "promoted"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayValue")

    private val tNullableAnyAdapter: JsonAdapter<T> =
        moshi.adapter<T>(types[0], emptySet(), "value")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "selected")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "priority")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "attachment")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "promoted")

    @Volatile
    private var constructorRef: Constructor<Option<T>>? = null

    @Suppress("ReturnCount", "NestedBlockDepth")
    override fun fromJson(reader: JsonReader): Option<T> {
        var displayValue: String? = null
        var value: T? = null
        // This starting false matters only if it reaches the constructor; on the reflective path
        // its set bit makes Option's default apply instead.
        var selected: Boolean? = false
        var priority: Double? = null
        var attachment: String? = null
        var description: String? = null
        var promoted: Boolean? = null
        // Bits 2 to 6 stand for the five optional fields by constructor position and stay set
        // until that field is read; Kotlin's default-arguments constructor treats a set bit as use
        // the default. Bits 0 and 1 are never cleared, since displayValue and value are required
        // here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    displayValue = stringAdapter.fromJson(reader)
                    if (displayValue == null) {
                        throw Util.unexpectedNull("displayValue", "displayValue", reader)
                    }
                }
                1 -> {
                    value = tNullableAnyAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
                2 -> {
                    selected = booleanAdapter.fromJson(reader)
                    if (selected == null) {
                        throw Util.unexpectedNull("selected", "selected", reader)
                    }
                    // 0xfffffffb is all ones except bit 2 (value 4), so this marks selected as
                    // supplied; the later branches clear bits 3, 4, 5 and 6 the same way.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // An explicit JSON null is kept as null and still clears the bit, so the field
                    // stays null rather than taking its default.
                    priority = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    attachment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    promoted = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff83 is the starting mask with bits 2 to 6 (0x7c) cleared, so this branch runs
        // only when all five optional fields appeared; an object lacking only promoted leaves
        // 0xffffffc3 and takes the reflective branch.
        if (mask0 == 0xffffff83.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (displayValue == null) {
                throw Util.missingProperty("displayValue", "displayValue", reader)
            } else if (value == null) {
                throw Util.missingProperty("value__", "value", reader)
            } else {
                return Option(
                    displayValue = displayValue,
                    value = value,
                    selected = selected ?: error("Received NULL to not-null property"),
                    priority = priority,
                    attachment = attachment,
                    description = description,
                    promoted = promoted
                )
            }
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Option<T>> = this.constructorRef ?: (Option::class.java.getDeclaredConstructor(String::class.java,
                Any::class.java, Boolean::class.javaPrimitiveType!!, Double::class.javaObjectType, String::class.java,
                String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType!!,
                DefaultConstructorMarker::class.java) as Constructor<Option<T>>)
                .also {
                    // Caches the constructor so later reads skip getDeclaredConstructor; value is
                    // typed as Any in the lookup because T is erased at run time.
                    this.constructorRef = it
                }
            // Required fields are checked after the lookup, so even a rejected object leaves the
            // constructor cached; the mask and a null marker then go to the constructor with the
            // collected values.
            if (displayValue == null) {
                throw Util.missingProperty("displayValue", "displayValue", reader)
            }
            if (value == null) {
                throw Util.missingProperty("value__", "value", reader)
            }
            // Call the synthetic defaults constructor
            return localConstructor.newInstance(displayValue, value,
                selected, priority, attachment, description, promoted, mask0,
                null)
        }
    }

    /**
     * Writes a name for each of the seven fields in the order used by options, through the same
     * adapters used for reading.
     */
    override fun toJson(writer: JsonWriter, value_: Option<out T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayValue")
        stringAdapter.toJson(writer, value_.displayValue)
        writer.name("value")
        tNullableAnyAdapter.toJson(writer, value_.value)
        writer.name("selected")
        booleanAdapter.toJson(writer, value_.selected)
        writer.name("priority")
        nullableDoubleAdapter.toJson(writer, value_.priority)
        writer.name("attachment")
        nullableStringAdapter.toJson(writer, value_.attachment)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("promoted")
        nullableBooleanAdapter.toJson(writer, value_.promoted)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Option)"
    }
}
