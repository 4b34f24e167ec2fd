package com.zennetec.mobilesky.ui.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core2.ServerVersion
import app.di.factories3.DebugTraceManager
import app.state.ThemeColors
import com.google.gson.Gson
import com.zennetec.mobilesky.performance.TransactionDetail
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Debug drawer screen listing the transactions of one trace; a transaction with details shows
 * them as JSON.
 */
class DebugDrawerTraceActivity : DaggerAppCompatActivity(), TransactionDetailAdapter.TransactionSelectedListener {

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
        val trace = debugTraceManager.getTraceById(intent.getIntExtra(EXTRA_TRACE_ID, -1))
        if (trace == null) {
            finish()
            return
        }
        title = trace.displayName
        val adapter = TransactionDetailAdapter(this, securityPolicy, themeColors)
        val transactionList = RecyclerView(this)
        transactionList.layoutManager = LinearLayoutManager(this)
        transactionList.adapter = adapter
        trace.transactionsView.observe(this) { adapter.submitList(it) }
        trace.fetchTransactionInformation()
        setContentView(transactionList)
    }

    override fun onTransactionSelected(transactionDetail: TransactionDetail) {
        val json = Gson().toJson(transactionDetail.transactionInformation ?: transactionDetail)
        AlertDialog.Builder(this)
            .setTitle(transactionDetail.path)
            .setMessage(json)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
