/*
 * Shows a full-screen dialog that lists upload rows with their progress, driven by LiveData from
 * the view model of the enclosing attachment fragment. onCreateView builds the binding, prepares a
 * loading dialog and creates the list adapter before it subscribes to the view model, because the
 * observers write into that adapter. Progress, completion and failure events update single rows
 * and the header. A boolean in-progress flag on the view model decides whether the stop-upload
 * prompt is shown. Results go out through UploadManagerListener, which the parent fragment or the
 * host must implement.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.attachment.BaseAttachmentFragment
import javax.inject.Provider
import com.zennetec.sdk.analytics.AppseeAnalytics
import app.core2.StringIds
import com.zennetec.mobilesky.databinding.DialogFragmentUploadBinding
import app.databinding2.LoadingBinding3
import javax.inject.Inject
import logging.Logger
import app.navigation3.PdfPageRenderer
import com.zennetec.mobilesky.R
import app.res.ThemedDialogBuilderFactory
import app.safeargs.SafeArgsDaggerFragment
import com.zennetec.mobilesky.R as ThemeR
import app.state.ThemeColors
import app.upload2.UploadFile
import app.upload2.isAccessibilityServiceEnabled
import app.upload2.display

/**
 * Also acts as the adapter's listener, so row-level cancel, stall and empty-queue events come back
 * here and are either forwarded or turned into a dismiss.
 */
class UploadProgressDialogFragment : SafeArgsDaggerFragment(),
    UploadManagerItemAdapter.UploadManagerItemAdapterListener
{

    // Resolved on first use, after attachment. The cast throws if the parent fragment is not a
    // BaseAttachmentFragment.
    private val uploadViewModel by lazy {
        (requireParentFragment() as BaseAttachmentFragment<*>).getViewModel() }
    // Set in onAttach, and every outward callback goes through it.
    private var listener: UploadManagerListener? = null
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>
    @Inject
    lateinit var analyticsProvider: Provider<AppseeAnalytics>
    @Inject
    lateinit var pdfRenderer: PdfPageRenderer
    @Inject
    lateinit var themedAlertDialog: ThemedDialogBuilderFactory
    // Assigned in onCreateView before any helper touches it.
    private lateinit var binding: DialogFragmentUploadBinding
    // Assigned in setupRecyclerView, so every observer that uses it must be registered after that
    // call.
    private lateinit var adapter: UploadManagerItemAdapter
    // The stop-upload prompt is rebuilt each time the in-progress flag turns true. It is dismissed
    // when the flag turns false or all tasks complete.
    private var cancelDialog: AlertDialog? = null
    // The blocking loading dialog stays null when the file list was already updated at view
    // creation.
    private var progressDialog: AlertDialog? = null
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    companion object
    // On a confirmed stop, this asks the listener to cancel everything. It closes the screen only
    // when no failed files remain to be shown, then clears the flag, and the flag's observer
    // dismisses the prompt.
    private fun onCancelConfirmed() {
        listener?.onCancelAllUploads()
        if (uploadViewModel?.failedFilesList?.isEmpty() == true) dismissWithResult()
        uploadViewModel?.setUploadInProgress(false)
    }
    // Both the negative button and cancelling the prompt land here. Clearing the flag makes the
    // observer dismiss the prompt without stopping any upload.
    private fun onCancelDeclined() {
        uploadViewModel?.setUploadInProgress(false)
    }
    // closedByUser defaults to true and is false only on the completion path when no rows remain.
    // The reported count falls back to 0 when none has been posted. The orientation is released
    // before the dialog goes away.
    private fun dismissWithResult(closedByUser: Boolean = true) {
        listener?.onDismissed(closedByUser, uploadViewModel?.uploadedCountLiveData?.value ?: 0)
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        dismiss()
    }
    // All observers are bound to viewLifecycleOwner, so they stop delivering when the dialog's
    // view is destroyed.
    private fun observeUploadState() {
        uploadViewModel?.uploadProgressWithIdLiveData?.observe(
            viewLifecycleOwner) { response ->
                Logger.log("#transferProgressWithUploadId#progress = ${response.response}")
                // A null progress value is drawn as 0.
                adapter.updateUploadProgress(response.uploadId, response.response ?: 0)
            }
        uploadViewModel?.uploadFilesUpdatedLiveData?.observe(
            viewLifecycleOwner) { uploadFilesUpdated ->
                Logger.log("#uploadFilesUpdated#uploadFilesUpdated = $uploadFilesUpdated")
                // False means the processed file list is not ready, so the loading dialog is
                // shown. True hides the overlay and fills the list and header.
                if (!uploadFilesUpdated) {
                    progressDialog?.display()
                } else {
                    binding.loadingOverlay.visibility = View.GONE
                    applyProgressColors()
                    updateDataset()
                    updateHeader()
                    // The queue is reported outward only while the in-progress flag is not set.
                    if (uploadViewModel.isUploadInProgress().not()) {
                        listener?.onUploadQueueChanged(uploadViewModel.uploadTasks)
                    }
                }
            }

        uploadViewModel?.uploadingLiveData?.observe(
            viewLifecycleOwner
        ) { isCompleted ->
                Logger.log("#allUploadTasksCompleted#isCompleted = $isCompleted")
                // Only true, meaning all tasks are done, is acted on; false is ignored.
                if (isCompleted) {
                    uploadViewModel?.setUploadInProgress(false)
                    cancelDialog?.dismiss()
                    val uploadTasks = uploadViewModel.uploadTasks
                    val activeUploadsList = uploadViewModel.failedFilesList
                    val pendingUploadsList = uploadViewModel.reviewFilesList
                    // If all three lists are empty, the screen closes itself with closedByUser
                    // false. Otherwise the remaining rows stay and the button switches to the
                    // processing text.
                    if (uploadTasks.isEmpty() && activeUploadsList.isEmpty() && pendingUploadsList.isEmpty()
                    ) {
                        dismissWithResult(false)
                    } else {
                        updateDataset()
                        binding.cancelButton.text = getString(R.string.agi_upload_manager_processing)
                        // This returns to the background and foreground palette that
                        // applyProgressColors uses before the list is ready.
                        binding.setPrimaryColor(
                            themeColorsLiveData.value?.backgroundColor ?: requireContext().getColor(
                                ThemeR.color.ZURICH700
                            )
                        )
                        binding.setSecondaryColor(
                            themeColorsLiveData.value?.foregroundColor
                                ?: requireContext().getColor(ThemeR.color.NEW13)
                        )
                        binding.setTertiaryColor(
                            themeColorsLiveData.value?.foregroundColor
                                ?: requireContext().getColor(ThemeR.color.NEW13)
                        )
                    }
                    binding.progressBar.visibility = View.GONE
                    // Passing true is the fallback for the pending-files check. With an
                    // accessibility service running, it also delays the header text by 300 ms.
                    updateHeader(true)
                }
            }

        uploadViewModel?.completedFilesLiveData?.observe(
            viewLifecycleOwner
        ) { response ->
                Logger.log("#fileUploadCompleted#uploadId = ${response.uploadId}")
                onUploadCompleted(response.uploadId)
            }

        uploadViewModel?.failedFilesLiveData?.observe(
            viewLifecycleOwner
        ) { response ->
                Logger.log("#fileErrorLiveData#uploadId = ${response.uploadId}")
                onUploadFailed(response.uploadId, response.response)
            }

        // The flag works as the prompt switch: true builds and shows the stop dialog, and false
        // dismisses it. This is how the confirm and decline handlers close the prompt.
        uploadViewModel?.uploadInProgressLiveData?.observe(
            viewLifecycleOwner) { uploadInProgress ->
                if (uploadInProgress) {
                    showCancelPostingDialog()
                } else {
                    cancelDialog?.dismiss()
                }
            }
    }

    // With files still pending, the screen simply closes. Otherwise, setting the flag opens the
    // stop prompt through its observer.
    private fun onCancelClickedAfterProgress() {
        if (uploadViewModel?.hasPendingFiles() == true) {
            dismissWithResult()
        } else {
            uploadViewModel?.setUploadInProgress(true)
        }
    }

    // The header is rebuilt using the pending-files result, or false when none comes back.
    private fun onUploadCompleted(uploadId: String) {
        adapter.markUploadComplete(uploadId)
        updateHeader(uploadViewModel?.hasPendingFiles() ?: false)
    }
    // The row shows the event's error message together with a fixed localized failure text.
    private fun onUploadFailed(uploadId: String, errorMessage: String) {
        Logger.log("#onUploadFailed#uploadId = $uploadId")
        val failureText = getString(StringIds.uploadFailedMessage)
        adapter.markUploadFailed(uploadId, errorMessage, failureText)
        updateHeader()
    }
    // Picks one of two palettes from the current files-updated value: accent with onAccent once
    // the list is ready, and background with foreground before that. Each color falls back to a
    // resource color while no theme value exists.
    private fun applyProgressColors() {
        val uploadProcessedFilesLiveData = uploadViewModel?.uploadFilesUpdatedLiveData?.value ?: false
        if (uploadProcessedFilesLiveData) {
            binding.setPrimaryColor(
                themeColorsLiveData.value?.accentColor ?: requireContext().getColor(
                    ThemeR.color.ZURICH1100
                )
            )
            binding.setSecondaryColor(
                themeColorsLiveData.value?.accentColor ?: requireContext().getColor(
                    ThemeR.color.ZURICH1100
                )
            )
            binding.setTertiaryColor(
                themeColorsLiveData.value?.onAccentColor ?: requireContext().getColor(ThemeR.color.GREY400)
            )
        } else {
            binding.setPrimaryColor(
                themeColorsLiveData.value?.backgroundColor ?: requireContext().getColor(
                    ThemeR.color.ZURICH700
                )
            )
            binding.setSecondaryColor(
                themeColorsLiveData.value?.foregroundColor
                    ?: requireContext().getColor(ThemeR.color.NEW13)
            )
            binding.setTertiaryColor(
                themeColorsLiveData.value?.foregroundColor
                    ?: requireContext().getColor(ThemeR.color.NEW13)
            )
        }
    }
    // Builds the loading dialog but does not show it. The files-updated observer shows it on
    // false, and the layout listener in setupRecyclerView dismisses it. If the list is already
    // updated, it returns early, leaving progressDialog null and the overlay hidden.
    @SuppressLint("SourceLockedOrientationActivity")
    private fun showProgressDialog() {
        val uploadProcessedFilesLiveData = uploadViewModel?.uploadFilesUpdatedLiveData?.value ?: false
        if (uploadProcessedFilesLiveData) return
        binding.loadingOverlay.visibility = View.VISIBLE
        val color =
            themeColorsLiveData.value?.accentColor ?: requireContext().getColor(ThemeR.color.ZURICH1100)
        binding.setPrimaryColor(color)
        binding.setSecondaryColor(color)
        binding.setTertiaryColor(
            themeColorsLiveData.value?.onAccentColor ?: requireContext().getColor(ThemeR.color.GREY400)
        )
        val progressBinding = LoadingBinding3.inflate(layoutInflater)
        progressDialog =
            themedAlertDialog.createBuilder(requireContext()).setView(progressBinding.root)
                .create()
        themeColorsLiveData.value?.let { color ->
            val isDark = themedAlertDialog.isDark.value ?: false
            progressDialog?.let {
                val finalBackgroundColor =
                    if (isDark) color.backgroundColor else color.surfaceColor
                progressBinding.contentLayout.setBackgroundColor(finalBackgroundColor)
                progressBinding.messageText.setTextColor(
                    ColorStateList.valueOf(
                        color.primaryTextColor
                    )
                )
                progressBinding.titleText.setTextColor(
                    ColorStateList.valueOf(
                        color.secondaryTextColor
                    )
                )
                progressBinding.progressBar.indeterminateTintList = ColorStateList.valueOf(
                    color.progressColor
                )
            }
        }
        // Neither an outside touch nor back closes it, so only the layout listener removes it.
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.setCancelable(false)
    }
    private fun setupRecyclerView() {
        binding.uploadList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@UploadProgressDialogFragment.context)
            (itemAnimator as SimpleItemAnimator).run {
                supportsChangeAnimations = false
            }
            // The adapter is kept in the field as well as on the list, because the observers and
            // other helpers reach it through the field.
            adapter = UploadManagerItemAdapter(pdfRenderer, themeColorsLiveData).also { adapter ->
                adapter.setListener(this@UploadProgressDialogFragment)
                this@UploadProgressDialogFragment.adapter = adapter
            }
            // Runs after every layout pass until the overlay is gone and the files-updated flag is
            // true. It then dismisses the loading dialog and unregisters itself, so this happens
            // once.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    if (binding.loadingOverlay.visibility == View.GONE) {
                        if (uploadViewModel.uploadFilesUpdatedLiveData.value == true) {
                            progressDialog?.dismiss()
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                }
            })
            // Rows start hidden from accessibility services; updateDataset may make them important
            // again.
            this@UploadProgressDialogFragment.adapter.setAccessibilityImportance(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        }
    }
    private fun updateDataset() {
        Logger.log("#setUploadManagerDataset")
        val uploadTasks = uploadViewModel.uploadTasks
        val activeUploadsList = uploadViewModel.failedFilesList
        val pendingUploadsList = uploadViewModel.reviewFilesList
        // Only with an accessibility service running: rows become important when the upload task
        // list is empty and stay hidden otherwise.
        context?.takeIf { it.isAccessibilityServiceEnabled() }?.let {
            adapter.setAccessibilityImportance(if (uploadTasks.isEmpty()) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        }
        adapter.setUploadItems(uploadTasks, activeUploadsList, pendingUploadsList)
        // Jumps back to the first row after each reload.
        binding.uploadList.scrollToPosition(0)
    }
    // Builds the header from up to three parts. The first is an added-count line or an X-of-Y
    // line. An uploading count and a pending count follow, each added only when above zero.
    // Nothing is written while the maximum upload count is 0 or unset, or while detached. For
    // example, with pending files and one processed upload, the singular items-added string is
    // used; 0 or 2 use the files-added string.
    private fun updateHeader(isUploadTasksCompleted: Boolean = false) {
        val hasMoreFilesToUpload = uploadViewModel?.hasPendingFiles() ?: isUploadTasksCompleted
        val totalUploadCount = uploadViewModel?.maxUploadsLiveData?.value ?: 0
        if (totalUploadCount > 0) {
            context ?: return
            val headerTitle = StringBuilder("")
            val processedUploads = uploadViewModel?.uploadedCountLiveData?.value ?: 0
            if (hasMoreFilesToUpload) {
                headerTitle.append(
                    if (processedUploads != 1) getString(
                        R.string.agi_upload_manager_files_added,
                        processedUploads
                    )
                    else getString(R.string.agi_upload_manager_items_added, processedUploads)
                )
            } else {
                // The files being sent are counted with those already uploaded, so with 2 in
                // flight and 3 already uploaded out of 10 the header reads as item 5 of 10.
                val totalProcessed = (uploadViewModel?.uploadCount ?: 0) + processedUploads
                headerTitle.append(
                    getString(
                        R.string.agi_upload_manager_uploading_of,
                        totalProcessed,
                        totalUploadCount
                    )
                )
            }
            val uploadingInProgress = uploadViewModel?.uploadCount ?: 0
            if (uploadingInProgress > 0) headerTitle.append(
                getString(
                    R.string.agi_upload_manager_uploading,
                    uploadingInProgress
                )
            )
            val uploadingPending = uploadViewModel?.pendingCount ?: 0
            if (uploadingPending > 0) headerTitle.append(
                getString(
                    R.string.agi_upload_manager_pending,
                    uploadingPending
                )
            )

            // With an accessibility service on, the completion header is posted to the header view
            // 300 ms later instead of being set at once.
            if (isUploadTasksCompleted && requireContext().isAccessibilityServiceEnabled()) {
                binding.headerText.postDelayed({
                    binding.headerText.text = headerTitle.toString()
                }, 300)
            } else {
                binding.headerText.text = headerTitle.toString()
            }
        }
    }
    // Creates a fresh prompt on every call and replaces the reference to any earlier one. Both
    // buttons and cancellation route to handlers that clear the in-progress flag.
    private fun showCancelPostingDialog() {
        Logger.log("#showCancelPostingDialog")
        if (cancelDialog != null) cancelDialog = null

        cancelDialog = themedAlertDialog.createBuilder(requireContext())
            .setTitle(getString(R.string.agi_stop_upload_title))
            .setMessage(getString(R.string.agi_stop_upload_prompt))
            .setPositiveButton(getString(R.string.agi_stop)) { dialog, _ -> onCancelConfirmed() }
            .setNegativeButton(getString(R.string.agi_cancel)) { dialog, _ -> onCancelDeclined() }
            .setOnCancelListener { onCancelDeclined() }
            .create()
        // The buttons are styled only after display, because AlertDialog creates its buttons when
        // it is shown.
        cancelDialog?.display()

        // The positive button uses the accent color and the negative uses the foreground color,
        // both without forced capitals.
        cancelDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.run {
            isAllCaps = false
            setTextColor(
                themeColorsLiveData.value?.accentColor
                    ?: requireContext().getColor(ThemeR.color.ZURICH1100)
            )
        }
        cancelDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.run {
            isAllCaps = false
            setTextColor(
                themeColorsLiveData.value?.foregroundColor
                    ?: requireContext().getColor(ThemeR.color.NEW13)
            )
        }
    }
    // The listener hears about the cancellation at once. The row is removed and the header
    // refreshed 200 ms later on the main thread.
    override fun onCancelUpload(uploadFile: UploadFile) {
        Logger.log("#onCancelUpload#uploadFile = $uploadFile")
        listener?.onUploadCancelled(uploadFile)

        Handler(Looper.getMainLooper()).postDelayed({
            adapter.removeUpload(uploadFile.fileUploadId)
            updateHeader()
        }, 200)
    }

    // Called from the adapter; the screen stays open while failed rows remain.
    override fun onQueueEmpty() {
        if (uploadViewModel?.failedFilesList?.isEmpty() == true) dismissWithResult()
    }
    // Public entry that hands already processed files to the view model and refreshes the header
    // immediately.
    fun loadProcessedFiles(processedFilesList: List<UploadFile>) {
        uploadViewModel?.loadUploadTasks(processedFilesList)
        updateHeader()
    }
    // Looks for the listener on the parent fragment first, then on the host context. It fails
    // immediately when neither implements it.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? UploadManagerListener
            ?: context as? UploadManagerListener
                    ?: throw RuntimeException("UploadManagerListener not found!")
    }
    // setupRecyclerView must run before observeUploadState, because the observers call into the
    // adapter it creates. The dialog is made non-cancelable, so only the cancel button path or a
    // self-dismiss closes it.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; onStart later sizes the dialog window itself.
        binding = DialogFragmentUploadBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        binding.setThemeColors(themeColorsLiveData)
        applyProgressColors()
        dialog?.setCancelable(false)
        binding.cancelButton.setOnClickListener {
            onCancelClickedAfterProgress()
        }
        updateHeader()
        showProgressDialog()
        setupRecyclerView()
        observeUploadState()
        return binding.root
    }
    override fun onDestroy() {
        super.onDestroy()
        runnable?.let { handler?.removeCallbacks(it) }
    }
    // Refreshes the session when the screen resumes while the in-progress flag is still set.
    override fun onResume() {
        super.onResume()
        if (uploadViewModel?.isUploadInProgress() == true) uploadViewModel.refreshSession()
    }
    // Stretches the dialog window to full screen in the theme background and removes the dim. It
    // also paints the status bar the same color and pins the content to the top centre.
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(
                ColorDrawable(
                    themeColorsLiveData.value?.backgroundColor
                        ?: requireContext().getColor(ThemeR.color.ZURICH700)
                )
            )
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            statusBarColor =
                themeColorsLiveData.value?.backgroundColor ?: requireContext().getColor(ThemeR.color.ZURICH700)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            setGravity(Gravity.TOP.or(Gravity.CENTER_HORIZONTAL))
        }
    }
    // Once the manager has saved its state, the fragment is added directly and committed with
    // commitNowAllowingStateLoss, since a plain show commit is rejected at that point. Otherwise
    // the standard show runs.
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.isStateSaved == true) {
            val ft = manager.beginTransaction()
            ft.setReorderingAllowed(true)
            ft.add(this, tag)
            ft.commitNowAllowingStateLoss()
        } else {
            super.show(manager, tag)
        }
    }
    // Stall notices from the adapter pass straight through to the listener.
    override fun onUploadStalled(uploadFile: UploadFile) {
        listener?.onUploadStalled(uploadFile)
    }
    // Callbacks implemented by the parent fragment or the host activity.
    interface UploadManagerListener {
        fun onUploadCancelled(uploadFile: UploadFile)
        /**
         * closedByUser is false only when the screen closed itself after completion with nothing
         * left. numberOfFilesUploaded is the last uploaded count, or 0.
         */
        fun onDismissed(closedByUser: Boolean, numberOfFilesUploaded: Int)
        fun onCancelAllUploads()
        /**
         * Sent after the list refreshes while the in-progress flag is not set.
         */
        fun onUploadQueueChanged(
            uploadFilesList: List<UploadFile>
        )

        fun onUploadStalled(uploadFile: UploadFile)
    }
}
