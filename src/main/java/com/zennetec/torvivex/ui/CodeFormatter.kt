/*
 * Cleans pairing codes down to uppercase base32 characters laid out in groups of six separated by
 * spaces. formatCode does the pure transformation, and CodeInputWatcher applies it on every edit
 * of an EditText, rewriting the text and then placing the cursor. The watcher detaches itself
 * while it changes the field and reattaches afterwards, and it has no effect until attachTo binds
 * it.
 */
package com.zennetec.torvivex.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import logging.AppLogger

/**
 * For improving the formatting of user-entered pairing codes
 */
object CodeFormatter {
    /**
     * Matches every character outside A–Z and 2–7 in either case, so digits 0, 1, 8, 9, spaces and
     * punctuation are stripped, while lowercase letters are kept and later uppercased.
     */
    private val base32Pattern = Regex("[^ABCDEFGHIJKLMNOPQRSTUVWXYZ234567]", RegexOption.IGNORE_CASE)

    fun String.formatCode(includeSpaceSeparators: Boolean = true): String {
        val s = base32Pattern.replace(this, "")
            .uppercase()
        // Groups of six characters separated by single spaces
        return if (includeSpaceSeparators) {
            // For example "abc def-ghij2" is cleaned to "ABCDEFGHIJ2" and returned as "ABCDEF
            // GHIJ2".
            s.chunked(6).joinToString(" ")
        } else {
            s
        }
    }

    class CodeInputWatcher() : TextWatcher {
        private var editText : EditText? = null

        /**
         * Unbinds the watcher from any previously bound field first, so it listens to one field at
         * a time.
         */
        fun attachTo(editText: EditText) {
            this.editText?.removeTextChangedListener(this)
            this.editText = editText
            editText.addTextChangedListener(this)
        }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
            AppLogger.log("onTextChanged start $start before $before count $count")
            if (input == null) {
                return
            }
            // The watcher is removed so the setText below does not re-enter this method, and it is
            // added again at the end.
            editText?.removeTextChangedListener(this)
            // This is the end of the newly inserted text. Typing one character at index 5 gives 6.
            var cursorPosition = start + count

            AppLogger.log("newString length ${input.length}")
            var trimmedInput: CharSequence = input
            // A one-character deletion that leaves a length of 6, 13 or 20 also drops the last
            // character, so "ABCDEF " minus its space becomes "ABCDE".
            if (before == 1 && count == 0 && input.length % 7 == 6) {
                // Backspacing past a space
                trimmedInput = input.subSequence(0, input.length - 1).toString()
            }
            var newString = trimmedInput.toString().formatCode()
            // The cleaned length without separators decides the branch. A multiple of 6 below 24,
            // with no trimming, means a group was just filled. Otherwise, an insertion ending at
            // 7, 14 or 21 means formatting has put a separator before the new character, so the
            // cursor steps one further: typing G onto "ABCDEF" gives "ABCDEF G" with the cursor at
            // 8.
            val fakeSpacingFromScratch = trimmedInput.toString().formatCode(includeSpaceSeparators = false)
            // A group of six was just completed: add the separator and skip the cursor past it
            if (trimmedInput == input && fakeSpacingFromScratch.isNotEmpty() && fakeSpacingFromScratch.length % 6 == 0 && fakeSpacingFromScratch.length < 24) {
                newString += " "
                // Typing the sixth character gives 6 + 2 = 8, which the clamp below brings back to
                // 7, the end of "ABCDEF ".
                cursorPosition += 2
                AppLogger.log("Appending a space; cursorPosition now $cursorPosition")
            } else if (count > before && cursorPosition % 7 == 0) {
                // Move cursor after a space if an insert
                cursorPosition++
            }

            // 27 is four groups of six plus three separators, and anything beyond that is cut off.
            if (newString.length > 27) {
                AppLogger.log("string size ${newString.length} greater than 27")
                newString = newString.substring(0, 27)
            }
            // The field is only rewritten when the formatted text differs from what it already
            // holds.
            if ((editText?.text)?.toString() != newString) {
                AppLogger.log("Updating text")
                editText?.setText(newString)
            }
            AppLogger.log("position $cursorPosition")
            // Move the cursor
            // If we've deleted the cursor may be too far over. Move to the end
            if (cursorPosition > newString.length) {
                cursorPosition = newString.length
            } else if (cursorPosition < 0) {
                cursorPosition = 0
            }
            AppLogger.log("Moving cursor to position $cursorPosition")
            // The selection is only moved when it is not already at the target.
            if ((editText)?.selectionEnd != cursorPosition) {
                editText?.setSelection(cursorPosition)
            }

            editText?.addTextChangedListener(this)
        }

        override fun afterTextChanged(editable: Editable) {
        }
    }
}
