package app.upload2

import android.os.Parcel
import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * Any value other than 1 reads as false.
 */
fun Parcel.readBoolean(): Boolean = readInt() == 1

/**
 * A null string becomes empty text before parsing.
 */
fun Parcel.readJsonElement(): JsonElement =
        JsonParser().parse(readStringOrEmpty())

fun Parcel.readStringOrEmpty(): String = readString() ?: ""

fun Parcel.readStringArrayList(): List<String> {
    val strings = ArrayList<String>()
    readStringList(strings)
    return strings
}

fun Parcel.writeBoolean(value: Boolean) =
        writeInt(if (value) 1 else 0)

/**
 * A null enum writes a null string.
 */
fun <T : Enum<*>> Parcel.writeEnum(enum: T?) = writeString(enum?.name)

// The JSON text is written as it is, so readJsonElement parses the same element back
fun Parcel.writeJsonElement(jsonElement: JsonElement?) {
    writeString(jsonElement?.toString())
}

/**
 * Reads an enum written by writeEnum; a null string gives null.
 */
inline fun <reified T : Enum<T>> Parcel.readEnum(): T? = readString()?.let { enumValueOf<T>(it) }
