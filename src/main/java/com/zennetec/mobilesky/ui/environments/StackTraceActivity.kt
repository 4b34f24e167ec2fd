/*
 * Displays a stack trace, passed as one string extra, in a scrollable and selectable TextView
 * built in code and recolored from the injected theme colors. start turns each StackTraceElement
 * into its string form and joins them with newlines, and onCreate reads that extra back. A missing
 * extra shows an empty screen.
 */
package com.zennetec.mobilesky.ui.environments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.LiveData
import app.core2.SecureWindowObserver
import app.state.ReportNavigator
import app.state.ThemeColors
import com.zennetec.mobilesky.utils.IntentFactory
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Shows the stack trace of a detailed error as selectable text, one frame per line.
 */
class StackTraceActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var intentFactory: IntentFactory

    @Inject
    lateinit var helper: SecureWindowObserver

    @Inject
    lateinit var viewModel: LiveData<ThemeColors>

    @Inject
    lateinit var session: ReportNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        helper.applySecureFlag(window)

        // Converts 16 dp to pixels, for example 32 px on a density-2.0 screen; toInt truncates any
        // fraction.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val traceView = TextView(this).apply {
            text = intent.getStringExtra(EXTRA_STACK_TRACE).orEmpty()
            setTextIsSelectable(true)
            setPadding(padding, padding, padding, padding)
        }
        val scrollView = ScrollView(this).apply { addView(traceView) }
        setContentView(scrollView)

        // With the activity as owner, the colors are reapplied on every theme change while the
        // activity is started, and observation ends when it is destroyed.
        viewModel.observe(this) { colors ->
            scrollView.setBackgroundColor(colors.backgroundColor)
            traceView.setTextColor(colors.textColor)
        }
    }

    companion object {
        private const val EXTRA_STACK_TRACE = "stack_trace"

        fun start(context: Context, stackTrace: Array<StackTraceElement>) {
            val intent = Intent(context, StackTraceActivity::class.java)
                .putExtra(EXTRA_STACK_TRACE, stackTrace.joinToString(separator = "\n"))
            context.startActivity(intent)
        }
    }
}
