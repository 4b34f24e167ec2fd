package touch

/**
 * Implement this to handle the change for selected text while using the cursor drag handle.
 */
interface TextSelectionHost<T> {

    /**
     * The current selection end of the EditText.
     */
    val editTextSelectionEnd: Int

    /* Start processing text selection */
    fun onSelectionStart()

    /**
     * Stop processing text selection
     */
    fun onSelectionEnd()

    /** Called with the attributes of the changed selection. */
    fun onSelectionChanged(handleSelectionAttrs: T)

    /** Put the new selection position to the EditText. */
    fun setEditTextSelection(index: Int)
}
