/*
 * Shows one trace, chosen by the trace id in the fragment arguments. The id selects the trace in
 * an ItemModel from the injected factory, and a data-bound layout shows that model with the theme
 * colors. A list shows the trace's transactions through a TransactionDetailAdapter, with this
 * fragment as its selection listener. Selecting a transaction swaps this fragment for that
 * transaction's detail fragment and records the change on the back stack, so Back returns to the
 * trace.
 */
package com.zennetec.mobilesky.ui.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core2.ServerVersion
import app.databinding2.DebugDrawerBinding
import app.di.debug.ItemModel
import app.state.ThemeColors
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.performance.TransactionDetail
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Debug drawer screen showing one trace: its name, duration and transactions; a transaction with
 * details opens its cards in [DebugDrawerTransactionDetailFragment].
 */
class DebugDrawerExpandedTraceFragment : DaggerFragment(), TransactionDetailAdapter.TransactionSelectedListener {

    @Inject
    lateinit var serverVersion: ServerVersion

    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        private const val ARG_TRACE_ID = "debug_trace_id"

        /**
         * The id goes into the arguments bundle, which the framework keeps when it recreates the
         * fragment, so onCreateView reads the id from there.
         */
        @JvmStatic
        fun newInstance(traceId: Int) = DebugDrawerExpandedTraceFragment().apply {
            arguments = Bundle().apply { putInt(ARG_TRACE_ID, traceId) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val itemModel = ViewModelProvider(this, viewModelFactory)[ItemModel::class.java]
        // The trace is selected before binding, so the layout and details already refer to this
        // id.
        itemModel.selectTrace(requireArguments().getInt(ARG_TRACE_ID))
        val binding = DataBindingUtil.inflate<DebugDrawerBinding>(inflater, R.layout.debug_drawer_expanded_trace, container, false)
        // With a lifecycle owner set, bound LiveData such as the theme colors update the views
        // while this view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setModel(itemModel)
        binding.setState(themeColors)
        val adapter = TransactionDetailAdapter(this, serverVersion, themeColors)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // The transactions are wired up only when details holds a value right after selectTrace.
        // If it is null, no list is observed or fetched.
        itemModel.details.value?.let { trace ->
            trace.transactionsView.observe(viewLifecycleOwner) { adapter.submitList(it) }
            // The observer is registered before the fetch, so the fetched list reaches the adapter
            // through submitList.
            trace.fetchTransactionInformation()
        }
        return binding.getRoot()
    }

    override fun onTransactionSelected(transactionDetail: TransactionDetail) {
        // id is the container this fragment sits in, so the detail takes its place;
        // addToBackStack(null) lets Back restore the trace.
        parentFragmentManager.beginTransaction()
            .replace(id, DebugDrawerTransactionDetailFragment.newInstance(transactionDetail))
            .addToBackStack(null)
            .commit()
    }
}
