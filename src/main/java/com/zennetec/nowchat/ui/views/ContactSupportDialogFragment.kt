/*
 * Shows a themed alert dialog listing contact-support options, where each row comes from a list
 * that is refilled asynchronously. On attach, dependencies are injected and the chat view model is
 * taken from the activity. The options are then loaded immediately, and again each time the
 * support queue session context live data emits. Loading runs on the IO scheduler and delivers to
 * the main thread, where the list is replaced and the adapter is notified so the dialog's list
 * redraws. Tapping a row runs that option's click listener, if it has one.
 */
package com.zennetec.nowchat.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.DialogContactSupportCellBinding
import com.zennetec.nowchat.network.ContactSupportManager
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.utilities.RxUtils
import com.zennetec.nowchat.utilities.addRtlSupport
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ContactSupportDialogFragment : DialogFragment() {

    /**
     * One dialog row. A null clickListener marks the row as non-actionable: it is themed as such,
     * and tapping it does nothing.
     */
    data class ContactOption(
        val primaryText: String?,
        val secondaryText: String?,
        val clickListener: (() -> Unit)? = null
    )

    companion object {
        private const val TAG = "ContactSupportDlgFgmt"
    }

    @Inject lateinit var fragmentActivity: FragmentActivity
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var themingManager: ThemingManager
    @Inject lateinit var uiInteractionHandler: UIInteractionHandler
    @Inject lateinit var contactSupportManager: ContactSupportManager

    private lateinit var chatAndroidViewModel: ChatAndroidViewModel
    /**
     * Shared by the adapter and the click listener, so a row's list index equals its position and
     * the dialog's `which`. It is only replaced inside the main-thread subscriber of
     * refreshContactOptions.
     */
    val contactOptions = mutableListOf<ContactOption>()

    @SuppressLint("ViewHolder")
    val adapter = object : BaseAdapter() {
        override fun getCount() = contactOptions.count()
        override fun getItem(position: Int) = contactOptions.getOrNull(position)
        override fun getItemId(position: Int) = 0L
        // Inflates a fresh cell on every call without reusing convertView, which is why the
        // ViewHolder lint warning is suppressed. An out-of-range position yields null.
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            val contactOption = contactOptions.getOrNull(position)

            return contactOption?.let {
                val binding = DialogContactSupportCellBinding.inflate(LayoutInflater.from(context), parent, false)
                binding.textView.text = contactOption.primaryText
                themingManager.themeSupportOptionCell(binding, contactOption.clickListener != null)

                // The sub-line is shown only for non-null, non-empty secondary text; for example,
                // null or "" both give GONE.
                binding.subTextView.visibility = contactOption.secondaryText?.takeIf { it.isNotEmpty() }?.let { View.VISIBLE } ?: View.GONE
                binding.subTextView.text = contactOption.secondaryText
                binding.root
            }
        }
    }

    /**
     * `which` is the tapped row position. Out-of-range positions and rows without a listener are
     * ignored.
     */
    private val onClickListener = DialogInterface.OnClickListener { _, which ->
        contactOptions.getOrNull(which)?.let { it.clickListener?.invoke() }
    }

    /**
     * The adapter is bound before create(), so later notifyDataSetChanged calls from
     * refreshContactOptions update this dialog's list.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        with(AlertDialog.Builder(requireContext())) {
            setAdapter(adapter, onClickListener)

            val title = getString(R.string.menu_contact_support)
            themingManager.themeAlertDialogTitle(this, title)
            val alertDialog = create()
            alertDialog.addRtlSupport()

            themingManager.themeAlertDialogBackground(alertDialog)
            return alertDialog
        }
    }

    private fun refreshContactOptions() {
        // Passes a reference to uiInteractionHandler's startLiveAgentChat into the manager. On
        // error, RxUtils.handleError is called and the current list is left unchanged.
        contactSupportManager
            .getContactOptions(uiInteractionHandler::startLiveAgentChat).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                { items ->
                    contactOptions.clear()
                    // Clearing first makes each emission replace the list rather than append to
                    // it; for example, two emissions of three items leave three rows, not six.
                    contactOptions.addAll(items)
                    adapter.notifyDataSetChanged()
                }, { throwable -> RxUtils.handleError(throwable) })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
        // Using the activity as the ViewModelProvider owner gives the instance scoped to the
        // activity, not to this fragment.
        chatAndroidViewModel = ViewModelProvider(fragmentActivity, viewModelFactory).get(ChatAndroidViewModel::class.java)
        // Observed with the fragment as lifecycle owner, so refreshes stop once the fragment's
        // lifecycle is destroyed.
        chatAndroidViewModel.getSupportQueueSessionContextLiveData().observe(this, {
            refreshContactOptions()
        })

        refreshContactOptions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AndroidSupportInjection.inject(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
