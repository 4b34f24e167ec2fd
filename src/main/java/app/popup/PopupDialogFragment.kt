/*
 * The popup travels in the arguments wrapped by Parceler, so a recreated dialog rebuilds from the
 * same model. The view model is scoped to this fragment but is built from the host's popup store
 * and the popup. The content view's clicks and both dialog buttons all go to it, and its clicks
 * stream dismisses the dialog through a subscription held until onDestroy.
 */
package app.popup

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.popups.PopupHost
import app.state.ThemeColors
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.parceler.Parcels
import javax.inject.Inject
import javax.inject.Provider

/**
 * Shows one popup (see PopupPresenter): its item view built by SGVViewFactory, with its first two
 * action buttons as the dialog's buttons. It closes itself when the view model asks to, and tells
 * the popup manager once it is gone.
 */
class PopupDialogFragment : DialogFragment() {

    companion object {
        private const val ARG_POPUP = "ARG_POPUP"

        @JvmStatic
        fun newInstance(popup: PopupUiModel) = PopupDialogFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_POPUP, Parcels.wrap(popup)) }
        }
    }

    @Inject
    lateinit var viewModelFactoryCreator: ViewModelFactoryCreator

    @Inject
    lateinit var themeColors: Provider<ThemeColors>

    @Inject
    lateinit var appseeAnalyticsTracker: Provider<AppseeAnalytics>

    private lateinit var viewModel: SgvPopupViewModel
    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills the three @Inject fields before onCreateDialog, which reads all of them.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val popup: PopupUiModel = Parcels.unwrap(requireArguments().getParcelable(ARG_POPUP))
        // The host is the fragment or the activity whose fragment manager shows the popup.
        val host = (parentFragment as? PopupHost) ?: (requireActivity() as PopupHost)
        viewModel = ViewModelProvider(this, viewModelFactoryCreator.createViewModelFactory(host.popupStore, popup))
            .get(SgvPopupViewModel::class.java)
        // Only a non-dismissible popup changes the DialogFragment default, which allows closing by
        // back and by touching outside.
        if (!popup.isDismissible) {
            isCancelable = false
        }

        val content = SGVViewFactory.create(requireContext(), popup.itemView?.rootView, themeColors, appseeAnalyticsTracker)
        content.setOnSGVIewClickListener(viewModel)
        val builder = AlertDialog.Builder(requireContext()).setView(content)
        val buttons = popup.buttons
        // getOrNull gives null past the end of the list: an empty list adds no buttons, a single
        // button sets only the positive one, and any button after the second is left out. A null
        // title falls back to the label.
        buttons.getOrNull(0)?.let { button ->
            builder.setPositiveButton(button.title ?: button.label) { _, _ -> viewModel.onActionButtonClicked(button) }
        }
        buttons.getOrNull(1)?.let { button ->
            builder.setNegativeButton(button.title ?: button.label) { _, _ -> viewModel.onActionButtonClicked(button) }
        }

        // Any emission dismisses the dialog, whatever its value; dismissAllowingStateLoss lets
        // this run even after the fragment's state has been saved.
        disposables.add(viewModel.clicks.observeOn(AndroidSchedulers.mainThread()).subscribe { dismissAllowingStateLoss() })
        // savedInstanceState is null only on first creation, so a dialog recreated after a
        // configuration change does not report the same popup as opened a second time.
        if (savedInstanceState == null) {
            viewModel.onPopupOpened()
        }
        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Skips the call when onCreateDialog never set the view model, since reading an unset
        // lateinit throws.
        if (::viewModel.isInitialized) {
            viewModel.openPopup()
        }
    }

    override fun onDestroy() {
        // Disposes the clicks subscription before the fragment is gone, so a late emission cannot
        // call dismissAllowingStateLoss on it.
        disposables.clear()
        super.onDestroy()
    }
}
