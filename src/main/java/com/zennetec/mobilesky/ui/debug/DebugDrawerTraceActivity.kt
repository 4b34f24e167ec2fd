/*
 * Opens one trace by the id in its launch intent. The id is looked up in the DebugTraceManager,
 * the trace's display name becomes the window title, and a DebugDrawerExpandedTraceFragment
 * created with the same id fills the content frame.
 */
package com.zennetec.mobilesky.ui.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import app.core2.ServerVersion
import app.di.factories3.DebugTraceManager
import app.state.ThemeColors
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Debug drawer screen of one trace, shown by [DebugDrawerExpandedTraceFragment].
 */
class DebugDrawerTraceActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var debugTraceManager: DebugTraceManager

    @Inject
    lateinit var securityPolicy: ServerVersion

    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    @Inject
    lateinit var reportNavigator: app.state.ReportNavigator

    companion object {
        private const val EXTRA_TRACE_ID = "debug_trace_id"

        @JvmStatic
        fun start(context: Context, traceId: Int) {
            context.startActivity(Intent(context, DebugDrawerTraceActivity::class.java).putExtra(EXTRA_TRACE_ID, traceId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as -1, which then goes to the lookup like any other id.
        val traceId = intent.getIntExtra(EXTRA_TRACE_ID, -1)
        val trace = debugTraceManager.getTraceById(traceId)
        // An id with no trace closes the screen at once, before any fragment is added.
        if (trace == null) {
            finish()
            return
        }
        title = trace.displayName
        // After recreation the fragment manager restores the fragment itself, so it is added only
        // on first creation; adding it again would replace the restored fragment with a new one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, DebugDrawerExpandedTraceFragment.newInstance(traceId))
                .commit()
        }
    }
}
