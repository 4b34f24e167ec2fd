package com.zennetec.sdk.mam.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import selection.SelectionActionModeCallback

/**
 * The material text input field with the same selection policy and text direction as EditText.
 */
@SuppressLint("MAMProgrammaticViewDerivationIssue")
open class TextInputEditText(context: Context, attrs: AttributeSet?) :
    com.google.android.material.textfield.TextInputEditText(context, attrs) {

    init {
        val app = context.applicationContext
        val allowsSelectionActions = app is EditText.TextSelectionPolicy && app.allowsSelectionActions()
        customSelectionActionModeCallback = SelectionActionModeCallback(this, context, allowsSelectionActions)
        textDirection = TEXT_DIRECTION_LOCALE
    }
}
