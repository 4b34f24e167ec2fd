/*
 * Shows a full-screen dialog where the user adds, views and deletes attachments for the current
 * parameter input. It shares ParameterViewModel and InputActionAttachmentViewModel with its parent
 * fragment; onCreate gets and initializes them, so the view setup in onCreateView can read them.
 * The gallery and camera buttons pass an option code to userSession. Results come back through
 * onActivityResult with the same codes and are saved to the cache by the attachment view model.
 * Its state flow then switches the screen between the list and the empty state. Close, done and
 * back all go through finishSelection, which saves if the view model is busy and then dismisses
 * the input action.
 */
package app.attachments2

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetec.mobilesky.databinding.FragmentInputActionAttachmentModalBinding
import app.document.AttachmentOptionsManager
import app.parameter.dialog.ParameterDialogHelper
import viewmodel.ProviderMapViewModelFactory
import app.res.ResourceIds
import app.safeargs.SafeArgsDaggerFragment
import app.state.ThemeColors
import app.ui.Severity
import app.upload.AttachmentSource
import app.upload.SourceFilter
import app.util.showIfNotFinishing
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity
import com.zennetec.mobilesky.ui.imageannotation.ImageAnnotationActivity
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.sdk.rest.models.general.UrlModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Acts as the adapter's row listener (delete, open URL, file saved) and as the options manager's
 * host (messages, errors, fragment reference); the overrides below serve both interfaces.
 */
class InputActionAttachmentModalFragment :
    SafeArgsDaggerFragment(),
    AttachmentListener,
    AttachmentOptionsManager.AttachmentHost {

    @Inject lateinit var inputActionAttachmentViewHolderBinder: AttachmentViewHolderBinder

    @Inject lateinit var parameterDialogHelper: ParameterDialogHelper

    @Inject lateinit var inputActionAttachmentAccessibility: AttachmentAccessibility

    @Inject lateinit var viewModelFactory: ProviderMapViewModelFactory

    /**
     * Bound into the layout and also read synchronously through value in showErrorMessage, where
     * it is null if the LiveData has not yet been given a value.
     */
    @Inject lateinit var themeColors: LiveData<ThemeColors>

    @Inject lateinit var isDarkThemeLiveData: LiveData<Boolean>

    private lateinit var binding: FragmentInputActionAttachmentModalBinding
    /**
     * Both view models are assigned in initViewModel from the parent fragment's ViewModelStore, so
     * they are the same instances the parent sees.
     */
    private lateinit var parameterViewModel: ParameterViewModel
    private lateinit var inputActionAttachmentViewModel: InputActionAttachmentViewModel
    private lateinit var inputActionAttachmentAdapter: InputActionAttachmentAdapter

    /**
     * binding.title holds the hidden-sources string set in inflateBinding, and the visibility
     * checks below are substring matches on it. For example, if both the camera and gallery types
     * are hidden, the ribbon case applies and the footer and attachment flags follow
     * hasAttachment. If neither is hidden, the footer is shown and the add-attachment hint and
     * ribbon icons stay visible.
     */
    private fun updateViews() {
        val title = binding.title.toString()
        val shouldShowCamera = !title.contains(AttachmentSource.CAMERA.type)
        val shouldShowKeyboard = !title.contains(AttachmentSource.GALLERY.type)
        val shouldShowRibbon = !(shouldShowCamera || shouldShowKeyboard)
        // The divider sits between the two buttons, so it is shown only when both sources are
        // shown.
        val shouldShowCameraIconDivider = shouldShowKeyboard.and(shouldShowCamera)

        val hasAttachments =
            when (shouldShowRibbon) {
                true -> inputActionAttachmentViewModel.hasAttachment(parameterViewModel.currentInput())
                else -> false
            }

        val showFooter =
            when (shouldShowRibbon) {
                true -> inputActionAttachmentViewModel.hasAttachment(parameterViewModel.currentInput())
                else -> true
            }

        binding.cameraIconDivider.visibility =
            when (shouldShowCameraIconDivider) {
                true -> View.VISIBLE
                else -> View.GONE
            }

        binding.footerContainer.visibility =
            when (showFooter) {
                true -> View.VISIBLE
                else -> View.GONE
            }

        binding.addAttachmentTextView.visibility =
            when (hasAttachments) {
                false -> View.VISIBLE
                else -> View.GONE
            }

        binding.ribbonIconContainer.visibility =
            when (hasAttachments) {
                false -> View.VISIBLE
                else -> View.GONE
            }

        // This must run after the footer visibility is set above, because the message choice reads
        // that visibility back from the view.
        binding.emptyState.setText(
            getString(
                when (binding.footerContainer.visibility) {
                    View.VISIBLE -> ResourceIds.string.display_attachments_empty_state_message
                    else -> ResourceIds.string.hybrid_attachments_empty_state_message
                }
            )
        )
    }

    /**
     * Uses the first parameter action whose hiddenAttachmentSources is non-empty. Returns an empty
     * string when there is no current input, no actions, or no action with hidden sources.
     */
    private fun getHiddenSources(): String {
        return parameterViewModel.currentInput()?.let { input ->
            input.parameterActions
                ?.filter { it?.attributes?.hiddenAttachmentSources?.isNotEmpty() == true }
                .orEmpty()
                .let {
                    when {
                        it.any() -> it[0]?.attributes?.hiddenAttachmentSources.orEmpty()
                        else -> ""
                    }
                }
        } ?: ""
    }

    /**
     * Multi-selection results arrive in clipData, which takes precedence. A single pick arrives in
     * data.data. A null intent or an intent without a URI gives an empty list.
     */
    private fun extractUris(data: Intent?): List<Uri> {
        if (data == null) {
            return emptyList()
        }

        val clipData = data.clipData
        return when (clipData != null) {
            true ->
                (0 until clipData.itemCount).map { clipData.getItemAt(it).uri }
            false -> {
                data.data?.let {
                    listOf(it)
                } ?: emptyList()
            }
        }
    }

    private fun showEmptyState() {
        binding.emptyState.visibility = View.VISIBLE
        binding.doneBar.setHasItems(false)
        binding.attachmentsRecyclerView.visibility = View.GONE
    }

    private fun showAttachments(readyState: AttachmentState.AttachmentLoadState.ReadyState) {
        // The key must be built from the same template, record and input id used elsewhere by the
        // view model. Without a current input it falls back to an empty input id.
        val cacheKey =
            inputActionAttachmentViewModel.getCachePath(
                parameterViewModel.templateId(),
                parameterViewModel.recordId(),
                parameterViewModel.currentInput()?.id ?: "",
            )
        val attachments = readyState.keyToInputAttachmentsMap[cacheKey]?.second

        // A missing cache entry and an empty list are both shown as the empty state.
        if (attachments.isNullOrEmpty()) {
            showEmptyState()
        } else {
            binding.emptyState.visibility = View.GONE
            binding.doneBar.setHasItems(true)
            binding.attachmentsRecyclerView.visibility = View.VISIBLE
            inputActionAttachmentAdapter.submitList(attachments)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(getString(ResourceIds.string.attachments_link))
        binding.toolbar.closeButton.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View?) {
        finishSelection()
    }

    private fun inflateBinding(inflater: LayoutInflater) {
        binding = FragmentInputActionAttachmentModalBinding.inflate(inflater).apply {
            enabledData = isDarkThemeLiveData
            themeData = themeColors
            lifecycleOwner = viewLifecycleOwner
            // Bound as the layout's title variable, which updateViews and the binding adapter read
            // to hide sources.
            title = getHiddenSources()
        }
    }

    /**
     * updateViews needs the binding title and both view models, so this runs after inflateBinding
     * and after onCreate has initialized the view models.
     */
    private fun setupButtons() {
        updateViews()
        binding.galleryButton.setOnClickListener(::onGalleryClicked)
        binding.cameraButton.setOnClickListener(::onCameraClicked)
        binding.doneBar.doneButton.apply {
            text = getString(ResourceIds.string.done)
            setOnClickListener(::onDoneClicked)
        }
    }

    private fun onGalleryClicked(view: View? = null) {
        // The multi-selection flag is written to the fragment arguments before the option is
        // selected, so that the gallery request can read it.
        safeArguments = safeArguments.apply {
            putBoolean("gallery_multi_selection", true)
        }

        // The option code 106 matches the gallery branch in onActivityResult.
        inputActionAttachmentViewModel.userSession.selectOption(106)
    }

    private fun onCameraClicked(view: View? = null) {
        // The option code 102 matches the camera branch in onActivityResult.
        inputActionAttachmentViewModel.userSession.selectOption(102)
    }

    private fun onDoneClicked(view: View? = null) {
        finishSelection()
    }

    private fun setupRecyclerView() {
        inputActionAttachmentAdapter =
            InputActionAttachmentAdapter(inputActionAttachmentViewHolderBinder, this, viewLifecycleOwner)

        binding.attachmentsRecyclerView.adapter = inputActionAttachmentAdapter
        binding.attachmentsRecyclerView.layoutManager = LinearLayoutManager(binding.attachmentsRecyclerView.context)
    }

    /**
     * This decides whether a camera capture goes through image annotation first. Without a
     * properties component it is false.
     */
    private fun isAttachmentAllowed() =
        when (inputActionAttachmentViewModel.sessionManager.propertiesComponent) {
            null -> false
            else -> inputActionAttachmentViewModel.sessionManager.propertiesComponent?.isImageAnnotationEnabled() ?: false
        }

    /**
     * The close button, the done button and the dialog's back press all end here, so the
     * save-then-dismiss rule applies to every exit.
     */
    private fun finishSelection() {
        if (inputActionAttachmentViewModel.isBusy()) {
            saveInput()
        }

        parameterViewModel.dismissInputAction()
    }

    private fun saveInput() {
        // updateInput is skipped when there is no current input, but listeners are still notified
        // either way.
        val inputParam = parameterViewModel.currentInput()
        if (inputParam != null) {
            parameterViewModel.updateInput(inputParam)
        }
        parameterViewModel.notifyInputChanged()
    }

    private fun setupAccessibility() {
        inputActionAttachmentAccessibility.setUp(binding)
    }

    private fun setupViewModelObservers() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        // collectLatest drops the handling of a state once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            inputActionAttachmentViewModel.state.collectLatest { state ->
                when (state) {
                    is AttachmentState.AttachmentLoadState.InitialState -> {
                        showEmptyState()
                    }

                    is AttachmentState.AttachmentLoadState.ReadyState -> {
                        showAttachments(state)
                        // Scroll back to the top once the list has been laid out
                        binding.attachmentsRecyclerView.post {
                            binding.attachmentsRecyclerView.smoothScrollToPosition(0)
                        }
                    }
                }
            }
        }
    }

    private fun showErrorMessage(message: String) {
        CustomSnackbar.create(
            message,
            Severity.ERROR,
            themeColors.value
        )
            .setAction(ResourceIds.string.cancel, ::onSnackbarDismissed)
            .showOn(binding.root)
    }

    private fun onSnackbarDismissed(snackbar: Snackbar) {
    }

    private fun initViewModel() {
        // Both view models come from the parent's store with the same factory. If there is no
        // parent fragment, neither property is assigned here.
        parentFragment?.viewModelStore?.let { store ->
            parameterViewModel =
                ViewModelProvider(
                    store,
                    viewModelFactory,
                )
                    .get(ParameterViewModel::class.java)
            inputActionAttachmentViewModel =
                ViewModelProvider(
                    store,
                    viewModelFactory,
                )
                    .get(InputActionAttachmentViewModel::class.java)
        }
        // Runs in onCreate, before onCreateView, which reads these view models in updateViews and
        // the observers.
        inputActionAttachmentViewModel.initialize(
            parameterViewModel.templateId(),
            parameterViewModel.recordId(),
            parameterViewModel.currentInput(),
        )
    }

    override fun showMessage(fileName: String?) {
        // The file name becomes the current upload id, which the camera branch of onActivityResult
        // later annotates or saves.
        inputActionAttachmentViewModel.setCurrentUploadId(fileName)
    }

    override fun showError(failMessage: Int?) {
        // The integer is used as a string resource id.
        showErrorMessage(getString(failMessage!!))
    }

    /**
     * A weak reference lets the holder reach the fragment without keeping it alive on its own.
     */
    override fun getFragmentRef(): WeakReference<Fragment> = WeakReference(this)

    override fun onOpenUrl(urlModel: UrlModel) {
        inputActionAttachmentViewModel.previewRemoteImage(binding.root.context, urlModel)
    }

    // Request codes: 102 camera capture, 106 gallery selection, 107 image annotation
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // When annotation is allowed, the capture is first opened in ImageAnnotationActivity under
        // request 107; otherwise it is saved straight away. These save calls pass recordId before
        // templateId, the opposite order from initialize and getCachePath.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            if (isAttachmentAllowed()) {
                val activityTitle = activity?.title.toString()
                ImageAnnotationActivity.startForResult(
                    this,
                    requireContext(),
                    inputActionAttachmentViewModel.currentUploadId,
                    PreviewMediaActivity.MediaType.IMAGE,
                    107,
                    activityTitle,
                )
            } else {
                inputActionAttachmentViewModel.saveCameraCaptureToCache(
                    parameterViewModel.recordId(),
                    parameterViewModel.templateId(),
                    parameterViewModel.currentInput(),
                )
            }
        }

        if (requestCode == 107 && resultCode == Activity.RESULT_OK) {
            // The annotated image's URI replaces the upload id before saving, so the annotated
            // file is cached instead of the raw capture.
            val annotatedUri = data?.data
            inputActionAttachmentViewModel.setCurrentUploadId(annotatedUri.toString())
            inputActionAttachmentViewModel.saveCameraCaptureToCache(
                parameterViewModel.recordId(),
                parameterViewModel.templateId(),
                parameterViewModel.currentInput(),
            )
        }

        if (requestCode == 106 && resultCode == Activity.RESULT_OK) {
            // Every URI from a single or multiple gallery selection is passed in one call.
            inputActionAttachmentViewModel.saveGalleryImageToCache(
                parameterViewModel.recordId(),
                parameterViewModel.templateId(),
                parameterViewModel.currentInput(),
                extractUris(data),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view models must exist before onCreateView runs.
        initViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val containerLayout = RelativeLayout(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // The back press is overridden so that it saves and dismisses through finishSelection
        // instead of just closing the dialog.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                finishSelection()
            }
        }.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(containerLayout)
            // A ColorDrawable of 0 makes the window background transparent, and the window is
            // sized to fill the screen.
            window?.setBackgroundDrawable(ColorDrawable(0))
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding comes first because every later setup step uses it. The recycler view is set
        // up before the observers because showAttachments submits to its adapter.
        inflateBinding(inflater)
        setupToolbar()
        setupButtons()
        setupRecyclerView()
        setupViewModelObservers()
        setupAccessibility()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is attached to userSession only once its view exists.
        inputActionAttachmentViewModel.userSession.attach(this)
    }

    override fun onFileSaved(path: String) {
        inputActionAttachmentViewModel.previewLocalImage(binding.root.context, path)
    }

    override fun onDeleteRequested(item: AttachmentItem) {
        // The first callback only dismisses. The trailing callback dismisses and then deletes the
        // item for the current record, template and input.
        parameterDialogHelper.createDeleteDialog(
            binding.root.context,
            { dialog -> dialog.dismiss() },
        ) { dialog ->
            dialog.dismiss()
            inputActionAttachmentViewModel.deleteAttachment(
                parameterViewModel.recordId(),
                parameterViewModel.templateId(),
                parameterViewModel.currentInput(),
                item,
            )
        }.showIfNotFinishing()
    }

    companion object {
        val TAG: String = InputActionAttachmentModalFragment::class.java.simpleName

        /**
         * Hides a source button when its type is in the list that SourceFilter parses from the
         * hidden-sources string. This is an exact list match, while updateViews tests the raw
         * string with contains.
         */
        @JvmStatic
        @BindingAdapter(
            "attachmentSourceTypeForInputAction",
            "hiddenAttachmentSourcesForInputAction",
        )
        fun setAttachmentVisibility(
            view: View,
            attachmentSourceTypeForInputAction: String,
            hiddenAttachmentSourcesForInputAction: String,
        ) {
            view.visibility =
                if (SourceFilter(hiddenAttachmentSourcesForInputAction).sources
                        .contains(attachmentSourceTypeForInputAction)
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }

        /**
         * Creates the fragment without arguments, since the view models supply all of its data.
         */
        fun newInstance(): InputActionAttachmentModalFragment = InputActionAttachmentModalFragment()
    }
}
