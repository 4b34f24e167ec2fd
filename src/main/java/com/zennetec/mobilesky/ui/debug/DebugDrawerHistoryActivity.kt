/*
 * Lists the completed traces of the DebugTraceManager in a RecyclerView built in code, with no
 * layout file. Selecting a trace opens it in DebugDrawerTraceActivity.
 */
package com.zennetec.mobilesky.ui.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.factories3.DebugTrace
import app.di.factories3.DebugTraceManager
import app.state.ThemeColors
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Debug drawer screen listing the completed traces; selecting one opens it in
 * [DebugDrawerTraceActivity].
 */
class DebugDrawerHistoryActivity : DaggerAppCompatActivity(), DebugTraceAdapter.DebugTraceSelectedListener {

    @Inject
    lateinit var debugTraceManager: DebugTraceManager

    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    @Inject
    lateinit var securityPolicy: app.core2.ServerVersion

    @Inject
    lateinit var reportNavigator: app.state.ReportNavigator

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The intent carries no extras; the traces come from the injected manager.
            context.startActivity(Intent(context, DebugDrawerHistoryActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The RecyclerView is the whole content view, and the completed traces are read from the
        // manager here, in onCreate.
        val traceList = RecyclerView(this)
        traceList.layoutManager = LinearLayoutManager(this)
        traceList.adapter = DebugTraceAdapter(debugTraceManager.getCompletedTraces(), this, themeColors)
        setContentView(traceList)
    }

    override fun onTraceSelected(debugDrawerTrace: DebugTrace) {
        // Only the id is passed, and the trace screen looks the trace up again in the manager by
        // that id.
        DebugDrawerTraceActivity.start(this, debugDrawerTrace.id)
    }
}
