/*
 * Extension helpers for the chat client: Moshi conversion between maps, JSON and typed objects;
 * file-name lookup for content and file URIs; extraction of selectable options and message ids
 * from nested payload maps; and clickable email and web links in a TextView. The option helpers
 * narrow a payload to its "richControl" map, then read option maps under "uiMetadata". The
 * containment helpers call one another recursively to test whether one map or list is a structural
 * subset of another. The rest are small view, dialog, URI, list and asset utilities.
 */
package com.zennetec.nowchat.utilities

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.provider.OpenableColumns
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.URLUtil
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.di.NetModule
import com.zennetec.nowchat.ui.models.Option

import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

import org.json.JSONObject

/**
 * Round-trips the map through JSON text: JSONObject serialises it, then a Moshi adapter for T
 * parses that text into a typed object. A new Moshi instance is built on each call.
 */
internal inline fun <reified T> Map<*, *>.hydrate(): T {
    val adapter = NetModule.moshiBuilder
        .build()
        .adapter(T::class.java)

    return adapter.fromJson(JSONObject(this).toString()) as T
}

// Simple class name, truncated to 23 characters
internal val Any.TAG: String
    get() {
        // Example: a 35-character class name keeps only its first 23 characters.
        val className = this::class.java.simpleName
        return if (className.length > 23) {
            className.substring(0, 23)
        } else {
            className
        }
    }

internal fun Map<*, *>.toJson(): String {
    val map = this
    // Uses an adapter for Any, so nested maps, lists and primitives serialise without a dedicated
    // type.
    return NetModule.moshiBuilder
        .build()
        .adapter(Any::class.java)
        .toJson(map)
}

/**
 * Reads the display name from the first row of the provider's query result. Returns null if the
 * cursor is null or empty, or if the query or column lookup throws.
 */
private fun Context.getCursorContent(uri: Uri): String? {
    var fileName: String? = null
    try {
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            fileName = if (cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
            } else {
                null
            }
        }
    } catch (e: Exception) {
        return null
    }
    return fileName
}

internal fun Context.getFileName(uri: Uri): String? {
    // Content URIs ask the provider for a display name; file URIs take the last path segment; any
    // other scheme yields null.
    return when (uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> getCursorContent(uri)
        ContentResolver.SCHEME_FILE -> File(uri.path).name
        else -> null
    }
}

internal fun Map<String, *>.toOptionList(): List<Option<*>> {
    // A missing "richControl" map yields an empty list rather than null.
    val richControlMap = this.getNestedValue<Map<String, *>>("richControl")
    return richControlMap?.richControlToOptionList() ?: emptyList()
}

internal fun Map<String, *>.toPrefillOptionList(): List<Option<*>> {
    val richControlMap = this.getNestedValue<Map<String, *>>("richControl")
    return richControlMap?.richControlPrefillOptionList() ?: emptyList()
}

/**
 * Same as richControlToOptionList but reads "selectedOptions". Entries lacking a label or a value
 * are skipped.
 */
internal fun Map<String, *>.richControlPrefillOptionList(): List<Option<*>> {
    val optionList = mutableListOf<Option<*>>()
    val options = getNestedValue<List<Map<String, String?>>>("uiMetadata", "selectedOptions")
    options?.forEach {
        val label = it["label"]
        val value = it["value"]
        val description = it["description"]
        if (label != null && value != null) {
            optionList.add(Option(label, value, attachment = it["attachment"], description = description))
        }
    }

    return optionList
}

internal fun Map<String, *>.richControlToOptionList(): List<Option<*>> {
    val optionList = mutableListOf<Option<*>>()
    // Entries lacking a label or a value are skipped; description and attachment may be null.
    val options = getNestedValue<List<Map<String, String?>>>("uiMetadata", "options")
    options?.forEach {
        val label = it["label"]
        val value = it["value"]
        val description = it["description"]
        if (label != null && value != null) {
            optionList.add(Option(label, value, attachment = it["attachment"], description = description))
        }
    }

    return optionList
}

internal fun Message.getMessageId(): String? {
    // The id sits two levels deep, under data → "data" → "messageId". A null level at any point
    // gives null.
    val data = this.data?.let { map ->
        map.getNestedValue<Map<*, *>>("data")
    }

    return data?.getNestedValue<String>("messageId")
}

private fun createLinkForVaMatcher(
    textView: TextView,
    vaTextMatcher: VATextMatcher,
    currentTextColor: Int,
    urlColor: Int?,
    onClicked: ((String) -> Unit)?
) {
    // Each match spans from the start of group 1 to the end of the whole match, so any text the
    // pattern matches before group 1 stays unlinked.
    val hyperLinkedText = SpannableString(textView.text)
    while (vaTextMatcher.matcher.find()) {
        val start = vaTextMatcher.matcher.start(1)
        val end = vaTextMatcher.matcher.end()
        val linkedText = textView.text.toString().substring(start, end)

        hyperLinkedText.setSpan(
            object : URLSpanNoUnderline(linkedText, urlColor ?: currentTextColor) {
                override fun onClick(widget: View) {
                    // Web text is normalised by guessUrl, which adds a scheme if one is missing.
                    // Email text gets a mailto: prefix. Any other matcher type ignores the click.
                    // The result is URI-decoded before it reaches the callback.
                    val finalClickableText = when (vaTextMatcher) {
                        is VATextMatcher.Web -> URLUtil.guessUrl(linkedText)
                        is VATextMatcher.Email -> "mailto:$linkedText"
                        else -> return
                    }
                    onClicked?.invoke(Uri.decode(finalClickableText))
                }
            },
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    textView.text = hyperLinkedText
    // Without this movement method, the TextView does not dispatch taps to the click spans.
    textView.movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.handleUrlClicks(
    urlColor: Int? = null,
    onClicked: ((String) -> Unit)? = null
) {

    // Both matchers are built from the original text before any span is applied. Spans do not
    // change the characters, so the match offsets stay valid in the second pass. The text colour
    // is captured first and used whenever urlColor is null.
    val emailVaMatcher = VATextMatcher.Email(this.text)
    val webVaMatcher = VATextMatcher.Web(this.text)
    val currentTextColor = this.currentTextColor

    createLinkForVaMatcher(
        this,
        emailVaMatcher,
        currentTextColor,
        urlColor,
        onClicked
    )
    createLinkForVaMatcher(
        this,
        webVaMatcher,
        currentTextColor,
        urlColor,
        onClicked
    )
}

@SuppressLint("PrintStackTraceIssue")
fun Throwable.getStackTrackString(): String {
    val sw = StringWriter(256)
    // Autoflush is off, so the writer is flushed before the buffer is read. The 256-character
    // buffer grows as needed.
    val pw = PrintWriter(sw, false)
    printStackTrace(pw)
    pw.flush()
    return sw.toString()
}

fun AlertDialog.addRtlSupport() {
    // Does nothing if the dialog has no window yet.
    window?.decorView?.textDirection = View.TEXT_DIRECTION_LOCALE
}

fun View.addOnGlobalLayoutListener(function: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself before running, so the function runs only once, on the
            // next layout pass.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            function.invoke()
        }
    })
}

fun Map<*, *>.containsMap(other: Map<*, *>?): Boolean {
    if (other == null) {
        NowChatLog.e("Utils: Null value passed as parameter to containsMap()")
        return false
    }
    // Only keys in other are checked; extra keys in this map are ignored. A missing key reads as
    // null. Example: {"a":1,"b":2} contains {"a":1}, but not {"c":null} versus… actually it does
    // contain {"c":null}, since the missing "c" reads as null.
    return other.all { (key, value) ->
        checkContains(value, this[key])
    }
}

fun List<*>.containsElements(other: List<*>): Boolean {
    // Each required element needs some match, and matches are not counted. For example, [1]
    // contains [1, 1].
    return other.all { element ->
        this.any { checkContains(element, it)}
    }
}

// Recursively checks that every entry or element of requiredValue is present in actualValue
fun checkContains(requiredValue: Any?, actualValue: Any?): Boolean = when {
    requiredValue is Map<*, *> && actualValue is Map<*, *> -> actualValue.containsMap(requiredValue)
    // Mismatched kinds, such as a map against a list, fall back to plain equality.
    requiredValue is List<*> && actualValue is List<*> -> actualValue.containsElements(requiredValue)
    else -> requiredValue == actualValue
}

fun Uri.withRelativePath(relativePath: String): Uri {
    val finalPath = relativePath.toUri().path
    return this.buildUpon().encodedPath(finalPath).build()
}

fun <T> MutableList<T>.mapInPlace(mutator: (T) -> T) {
    val iterator = this.listIterator()
    while (iterator.hasNext()) {
        val oldValue = iterator.next()
        val newValue = mutator(oldValue)
        // Writes back only when the mutator returns a different instance; elements returned
        // unchanged are left in place.
        if (newValue !== oldValue) {
            iterator.set(newValue)
        }
    }
}

/**
 * Reads the whole asset as UTF-8 text. `use` closes the reader even if reading fails.
 */
fun AssetManager.readFileToString(fileName: String): String = this.open(fileName).bufferedReader().use { it.readText() }
