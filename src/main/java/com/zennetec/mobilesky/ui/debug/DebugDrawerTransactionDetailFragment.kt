/*
 * Shows the details of one transaction in a RecyclerView built in code. The transaction travels as
 * a Parcelable in the fragment arguments. A TransactionMetricsFormatter built from it, the
 * resources and the server version is handed to the adapter, along with the theme colors.
 */
package com.zennetec.mobilesky.ui.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core2.ServerVersion
import app.di.debug.TransactionDetailAdapter
import app.di.factories3.TransactionMetricsFormatter
import app.state.ThemeColors
import com.zennetec.mobilesky.performance.TransactionDetail
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Debug drawer screen showing the detail cards of one transaction of a trace.
 */
class DebugDrawerTransactionDetailFragment : DaggerFragment() {

    @Inject
    lateinit var serverVersion: ServerVersion

    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    companion object {
        private const val ARG_TRANSACTION_DETAIL = "transaction_detail"

        @JvmStatic
        fun newInstance(transactionDetail: TransactionDetail) = DebugDrawerTransactionDetailFragment().apply {
            // As a Parcelable in the arguments, the transaction survives recreation of the
            // fragment.
            arguments = Bundle().apply { putParcelable(ARG_TRANSACTION_DETAIL, transactionDetail) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // newInstance always stores the transaction; a fragment created without that argument
        // fails here, because `!!` throws on null.
        val transactionDetail = requireArguments().getParcelable<TransactionDetail>(ARG_TRANSACTION_DETAIL)!!
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = TransactionDetailAdapter(
                TransactionMetricsFormatter(resources, transactionDetail, serverVersion), serverVersion, themeColors
            )
        }
    }
}
