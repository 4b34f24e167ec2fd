/*
 * Tracks typed @mentions as coloured spans inside an editable text. A TextWatcher notes, before
 * each edit, whether the replaced text held an '@' and which mention spans overlap the edited
 * range. After the edit it removes those spans, reports each dropped mention, reports the full
 * text and cursor, and, while searching, reports the current search term. onSelectionChanged
 * inserts a chosen mention under the replacing flag, which makes the watcher ignore that edit, and
 * records its span in mentionSpans.
 */
package com.zennetec.mobilesky.ui.core.mentions

import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.injection.mentions.MentionTriggerFinder
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.sdk.rest.models.general.Mention
import app.state.ThemeColors
import touch.TextSelectionHost

/**
 * The work-note editor with @mentions. Between onSelectionEnd and onSelectionStart (MentionSearchViewModel
 * calls them when an '@' is typed and when a mention is chosen or the '@' is deleted) the text from the
 * '@' to the cursor is reported as the search term. A chosen mention replaces that term with "@name ",
 * coloured with the theme's link colour; editing into it drops it and reports it as removed.
 */
class MentionsEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr), TextSelectionHost<Mention> {

    /**
     * before is true when the edit replaced or deleted text that held an '@'; start is the cursor
     * position after the edit.
     */
    interface MentionsTextChangedListener {
        fun onMentionTextChanged(text: String, start: Int, before: Boolean)
        fun onMentionRemoved(mention: Mention)
        fun onSearchTermChanged(searchTerm: String, isMentionStart: Boolean)
    }

    /**
     * Both lateinit fields are filled by inject in init. Each use checks isInitialized, so without
     * them search is skipped and mentions take the current text colour.
     */
    lateinit var mentionTokenizer: MentionTriggerFinder
    lateinit var themeColors: ThemeColors

    private var listener: MentionsTextChangedListener? = null
    private var searching = false
    /**
     * True only while onSelectionChanged inserts a mention, so the watcher neither searches nor
     * removes spans during that edit.
     */
    private var replacing = false
    /**
     * Set in beforeTextChanged and read in afterTextChanged, because only the earlier callback
     * still sees the removed characters.
     */
    private var removedMentionSymbol = false
    /**
     * Maps each coloured span to its mention, so an overlapped span can be reported as the mention
     * it stood for.
     */
    private val mentionSpans = LinkedHashMap<ForegroundColorSpan, Mention>()
    private val removedSpans = ArrayList<ForegroundColorSpan>()

    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            if (replacing) return
            // count is the number of characters about to be replaced, so a pure insertion (count
            // 0) never sets this; deleting "@Al" does.
            removedMentionSymbol = count > 0 && s.subSequence(start, start + count).contains('@')
            val spanned = s as? Spanned ?: return
            for (span in mentionSpans.keys) {
                val spanStart = spanned.getSpanStart(span)
                val spanEnd = spanned.getSpanEnd(span)
                // For a span covering [4,10): typing at 6 overlaps and drops it. Typing at 4 or at
                // 10 keeps it, because the test is strict at both ends.
                if (spanStart < start + count && start < spanEnd) removedSpans.add(span)
            }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            if (replacing) return
            for (span in removedSpans) {
                s.removeSpan(span)
                // The span is taken out of both the text and the map, so it is reported only once.
                mentionSpans.remove(span)?.let { listener?.onMentionRemoved(it) }
            }
            removedSpans.clear()
            val cursor = selectionEnd
            listener?.onMentionTextChanged(s.toString(), cursor, removedMentionSymbol)
            if (searching && ::mentionTokenizer.isInitialized) {
                val mentionStart = mentionTokenizer.findMentionStart(s, cursor)
                if (mentionStart >= 0) {
                    // For "hi @jo" with the cursor at 6 and the '@' at 3, the term is "jo" and the
                    // flag is false. Right after typing '@' the term is "" and the flag is true.
                    listener?.onSearchTermChanged(s.substring(mentionStart + 1, cursor), mentionStart + 1 == cursor)
                }
            }
        }
    }

    init {
        (context.applicationContext as SkyNowApp).appComponent.inject(this)
        addTextChangedListener(watcher)
    }

    fun setMentionsTextChangedListener(listener: MentionsTextChangedListener) {
        this.listener = listener
    }

    override val editTextSelectionEnd: Int
        get() = selectionEnd

    override fun onSelectionStart() {
        searching = false
    }

    override fun onSelectionEnd() {
        searching = true
    }

    override fun onSelectionChanged(handleSelectionAttrs: Mention) {
        val editable = text ?: return
        val cursor = selectionEnd
        if (!::mentionTokenizer.isInitialized) return
        val mentionStart = mentionTokenizer.findMentionStart(editable, cursor)
        if (mentionStart < 0) return
        // A mention without a name inserts just "@".
        val label = "@" + (handleSelectionAttrs.name ?: "")
        val span = ForegroundColorSpan(if (::themeColors.isInitialized) themeColors.linkColor else currentTextColor)
        replacing = true
        // For "hi @jo" and the name "Joan", the text becomes "hi @Joan ". The span covers 3 to 8
        // without the space, and the cursor moves to 9.
        editable.replace(mentionStart, cursor, "$label ")
        // With exclusive edges, text typed right before or after the mention is not coloured.
        editable.setSpan(span, mentionStart, mentionStart + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        replacing = false
        mentionSpans[span] = handleSelectionAttrs
        setSelection(mentionStart + label.length + 1)
    }

    override fun setEditTextSelection(index: Int) {
        // Clamps to the text: -1 becomes 0, and 50 in a 10-character text becomes 10.
        setSelection(index.coerceIn(0, length()))
    }
}
