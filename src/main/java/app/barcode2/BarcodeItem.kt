/*
 * Holds the settings and callbacks for one barcode input field, and turns view events into
 * callback calls that carry the field's name. Three listener properties wrap private handlers for
 * focus changes, editor actions and key presses. The notify methods pass button clicks and text
 * edits on to the matching callbacks.
 */
package app.barcode2

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import timber.log.Timber

data class BarcodeItem(
    val name: String = "",
    val isMandatory: Boolean = false,
    val isReadOnly: Boolean = false,
    val label: String = "",
    val inputString: String = "",
    val description: String = "",
    val descriptionRenderType: String = "",
    val placeholder: String = "",
    val isDividerShow: Boolean = true,
    val isScanButtonShow: Boolean = false,
    val isRemoveButtonShow: Boolean = false,
    val onTextChanged: (name: String, inputString: String) -> Unit = { _, _ -> },
    val onRemoveButtonClicked: (name: String, isAssetFieldReadOnly: Boolean) -> Unit = { _, _ -> },
    val onRescanButtonClicked: (name: String) -> Unit = { _ -> },
    val onScanTextFieldFocusChanged: (hasFocus: Boolean, name: String, label: String) -> Unit = { _, _, _ -> },
    val onDoneButtonTapped: (inputString: String, name: String) -> Unit = { _, _ -> },
    val onBluetoothExternalScannerTabButtonTapped: (name: String, inputString: String) -> Unit = { _, _ -> },
) {

    // Each listener is made once per instance, so the same object can be attached to a view again.
    val focusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        handleFocusChange(view, hasFocus)
    }

    val editorActionListener = TextView.OnEditorActionListener { view, actionId, event ->
        handleEditorAction(view, actionId, event)
    }

    val keyListener = View.OnKeyListener { view, keyCode, event ->
        handleKey(view, keyCode, event)
    }

    fun notifyRemoveButtonClicked(name: String) {
        // Removal is not blocked when read-only; the flag is passed along for the callback to act
        // on.
        onRemoveButtonClicked(name, isReadOnly)
    }

    fun notifyRescanButtonClicked(name: String) {
        // A read-only field ignores rescan requests and no callback runs.
        if (isReadOnly) return
        onRescanButtonClicked(name)
    }

    fun notifyTextChanged(name: String, textChanged: String) {
        onTextChanged(name, textChanged)
    }

    private fun handleFocusChange(view: View, hasFocus: Boolean) {
        onScanTextFieldFocusChanged(hasFocus, name, label)
    }

    private fun handleEditorAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        // Other actions, such as next or search, pass through with no callback.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Remove focus from view, then report the entered text.
            view.clearFocus()
            onDoneButtonTapped(view.text.toString(), name)
        }
        // Returning false leaves the action unconsumed, so the default handling for it still runs.
        return false
    }

    private fun handleKey(
        view: View,
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        Timber.d("onKeyListener: $keyCode action: ${event.action}")
        // For example, tab down reports the text and returns true, tab up returns false, and any
        // other key returns false.
        var consumed = false
        when (keyCode) {
            // 61 is the tab key code sent by external scanners
            61 -> {
                when (event.action) {
                    KeyEvent.ACTION_DOWN -> {

                        if (view is TextView) {
                            // A view that is not a TextView gets no callback, but the tab press is
                            // still consumed.
                            onBluetoothExternalScannerTabButtonTapped(name, view.text.toString())
                        }

                        // Don't allow tab "key" to change focus
                        consumed = true
                    }

                    KeyEvent.ACTION_UP -> {}
                }
            }

            else -> {}
        }
        return consumed
    }
}
