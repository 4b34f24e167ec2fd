/*
 * Shows a full-screen, title-less dialog listing the files attached to the currently selected
 * parameter. It reads them from the ParameterViewModel held in the parent fragment's
 * ViewModelStore. onCreateView inflates the views, wires the close button and fetches the view
 * model. onViewCreated then starts observing attachments and installs the adapter on the list.
 * Both the footer icon and the back key go through closeDialog, so the view model hears about each
 * of those closes before the dialog is dismissed.
 */
package app.attachments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.databinding2.BannerListBinding5
import app.state.ThemeColors
import app.storage.FileVault2
import app.upload2.setGone
import com.zennetec.mobilesky.parameter.ParameterViewModel
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject
import javax.inject.Provider

class ParameterAttachmentDialog : DaggerDialogFragment() {

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var themeColors: Provider<ThemeColors>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fileVault: FileVault2

    lateinit var binding: BannerListBinding5

    lateinit var viewModel: ParameterViewModel

    private lateinit var parameterAttachmentModalAdapter: AttachmentAdapter

    /**
     * Uses the parent fragment's store so this dialog and its parent share one ParameterViewModel
     * instance; when there is no parent fragment, viewModel is left unassigned.
     */
    private fun initViewModel() {
        parentFragment
                ?.viewModelStore
                ?.let { parentStore ->
                    viewModel = ViewModelProvider(parentStore, viewModelFactory).get(ParameterViewModel::class.java)
                }
    }

    /**
     * Tells the view model first so its modal state matches the screen, then dismisses.
     */
    private fun closeDialog() {
        viewModel.closeAttachmentModal()
        dismiss()
    }

    private fun setupCloseButton() {

        binding.footerBinding.iconView.setOnClickListener {
            closeDialog()
        }

        binding.footerBinding.valueText.setGone()
    }

    /**
     * On each emission, picks the list for the selected parameter key out of the whole map; a key
     * with no entry passes null to submitList. LiveData delivers only once the view lifecycle is
     * started, which comes after onViewCreated has assigned the adapter below.
     */
    private fun observeAttachments() {
        viewModel.getAttachedFiles().observe(viewLifecycleOwner) { map ->
            map[viewModel.getSelectedParameterKey()]
                ?.toList()
                .let(parameterAttachmentModalAdapter::submitList)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val container = RelativeLayout(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // Back press is overridden so it takes the same path as the close icon instead of a plain
        // cancel.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                closeDialog()
            }
        }.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(container)
            // The transparent background and MATCH_PARENT layout make the window fill the screen
            // with no default dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BannerListBinding5.inflate(inflater, container, false)
        binding.setScreenTheme(themeColorsLiveData)
        binding.setLifecycleOwner(viewLifecycleOwner)

        setupCloseButton()
        // Must run before onViewCreated, which hands viewModel to both the observer and the
        // adapter.
        initViewModel()

        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeAttachments()
        parameterAttachmentModalAdapter = AttachmentAdapter(
                fileVault = fileVault,
                viewModel = viewModel,
                themeColors = themeColors
        )

        binding.itemList.adapter = parameterAttachmentModalAdapter
    }

    companion object {
        fun newInstance(): ParameterAttachmentDialog {
            return ParameterAttachmentDialog()
        }
    }
}
