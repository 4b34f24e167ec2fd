/*
 * A text field that allows text-selection actions only when the application object implements
 * TextSelectionPolicy and permits them. The init block runs initialize, which installs the
 * selection callback and sets locale-based text direction.
 */
package com.zennetec.sdk.mam.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import selection.SelectionActionModeCallback

@SuppressLint("MAMProgrammaticViewDerivationIssue")
open class EditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    interface TextSelectionPolicy {
        fun allowsSelectionActions(): Boolean
    }

    init {
        initialize(context)
    }

    fun initialize(context: Context) {
        val app = context.applicationContext
        val allowsSelectionActions = if (app is TextSelectionPolicy) {
            app.allowsSelectionActions()
        } else {
            // An application that does not implement the policy gets no selection actions.
            false
        }
        customSelectionActionModeCallback = SelectionActionModeCallback(this, context, allowsSelectionActions)
        textDirection = TEXT_DIRECTION_LOCALE
    }

    fun setCursorColor(color: Int) {
        // When there is no cursor drawable, no tint is applied.
        textCursorDrawable?.setTint(color)
    }
}
