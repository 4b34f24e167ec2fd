/*
 * Displays a PDF from the file vault as a scrollable list of pages, under a toolbar that shows the
 * document title. The companion writes the title, path and start page into a Bundle, and docTitle
 * and filePath read them back from safeArguments on every access. onAttach waits for a view
 * lifecycle owner before registering the fragment as a menu provider, so the menu follows the
 * view. onCreateView inflates the binding, sets up the toolbar, loads the document into a
 * PageAdapter backed by pdfRenderer and, when an accessibility service is on, shows a button that
 * shares the file with other apps.
 */
package injection3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DividerItemDecoration
import app.core2.SecureWindowObserver
import app.navigation3.PdfPageRenderer
import app.safeargs.SafeArgsDaggerSupportFragment
import app.state.ReportNavigator
import app.state.ThemeColors
import app.storage.FileVault2
import app.ui.DrawableIds
import app.upload2.AccessibilityHelper
import app.upload2.setVisible
import com.zennetec.mobilesky.databinding.ActivityPdfViewBinding
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import com.zennetec.mobilesky.utils.FileUtils
import com.zennetec.mobilesky.utils.IntentFactory
import java.io.IOException
import javax.inject.Inject
import list.PageAdapter
import logging.Logger2
import com.tom_roush.pdfbox.pdmodel.PDDocument

class PdfViewFragment : SafeArgsDaggerSupportFragment(), MenuProvider {

    @Inject
    lateinit var viewModelFactory: SecureWindowObserver

    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    @Inject
    lateinit var fileVault: FileVault2

    @Inject
    lateinit var settings: ReportNavigator

    @Inject
    lateinit var pdfRenderer: PdfPageRenderer

    @Inject
    lateinit var intentFactory: IntentFactory

    private var binding: ActivityPdfViewBinding? = null

    /**
     * A missing title argument gives an empty toolbar title.
     */
    private val docTitle: String
        get() = safeArguments.getString(DOC_TITLE_ARG) ?: ""

    /**
     * A missing path becomes an empty string, and that string is still passed to
     * fileVault.openInputStream and FileUtils.shareFile.
     */
    private val filePath: String
        get() = safeArguments.getString(FILE_PATH_ARG) ?: ""

    private fun setupToolbar() {
        // Does nothing until onCreateView has assigned binding, which is why onCreateView stores
        // the binding before calling this.
        val currentBinding = binding ?: return
        (activity as AppCompatActivity?)?.apply {
            // Making this toolbar the action bar means its close icon reaches onMenuItemSelected
            // as android.R.id.home.
            setSupportActionBar(currentBinding.emptyState.toolbar)
            supportActionBar?.setHomeAsUpIndicator(DrawableIds.ic_close)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            currentBinding.emptyState.toolbarTitle.text = docTitle
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // The close icon is handled as a back press, and returning false leaves the item
        // unconsumed for other menu handlers.
        if (menuItem.itemId == android.R.id.home) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        return false
    }

    private fun openInExternalApp(view: View) {
        // themeColors.value is read at click time and may be null if the LiveData has no value
        // yet.
        FileUtils.shareFile(
            requireContext(),
            fileVault,
            intentFactory,
            filePath,
            "application/pdf",
            view,
            themeColors.value
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tying the provider to each view lifecycle removes it when the view is destroyed and adds
        // it again for a new view; null owners are skipped.
        viewLifecycleOwnerLiveData.observe(this) {
            it?.let {
                if (context is ComponentActivity) {
                    context.addMenuProvider(this, it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored in the field before setupToolbar runs, because setupToolbar reads
        // that field.
        val newBinding = (DataBindingUtil.inflate<ViewDataBinding>(
            inflater, injection.R.layout.activity_pdf_view, container, false
        ) as ActivityPdfViewBinding).also { binding = it }

        setupToolbar()

        newBinding.setData(themeColors)
        // With a lifecycle owner set, the layout observes the themeColors LiveData and updates
        // when it changes.
        newBinding.setLifecycleOwner(viewLifecycleOwner)

        // The stream is opened outside the try so that the finally block can close it whether
        // loading succeeds or fails.
        val inputStream = fileVault.openInputStream(filePath)
        try {
            // If loading throws IOException, the list gets no adapter and the failure is only
            // logged, so the screen shows no pages.
            val pdfBox = PDDocument.load(inputStream)

            newBinding.list.adapter = PageAdapter(pdfBox, pdfRenderer)
            newBinding.list.setMinZoomScaleFactor(1.0f)
            newBinding.list.setDoubleTapToZoomOut(true)
            // The list's size does not depend on adapter content, so adapter changes need not
            // trigger a new layout of the list.
            newBinding.list.setHasFixedSize(true)

            newBinding.list.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        } catch (ex: IOException) {
            Logger2.AppLogger.log(ex, "Couldn't load pdf ${ex.message}")
        } finally {
            inputStream?.close()
        }

        requireContext().let { context ->
            if (AccessibilityHelper.isAccessibilityServiceEnabled(context)) {
                // The extra bottom padding is added only together with the external-app button
                // below.
                newBinding.list.setPadding(
                    0, 0, 0, resources.getDimensionPixelSize(injection.R.dimen.pdf_list_bottom_padding)
                )
                newBinding.pdfOpenInExternalApp.setVisible()
                newBinding.pdfOpenInExternalApp.setOnClickListener {
                    openInExternalApp(it)
                }
            }
        }

        return newBinding.root
    }

    companion object {
        private const val DOC_TITLE_ARG = "doc_title"
        private const val FILE_PATH_ARG = "file_path"
        private const val START_POS_ARG = "start_pos"

        /**
         * Keys must match those read back by docTitle and filePath.
         */
        fun putArguments(bundle: Bundle, title: String, filePath: String, startingPage: Int) {
            bundle.putString(DOC_TITLE_ARG, title)
            bundle.putString(FILE_PATH_ARG, filePath)
            bundle.putInt(START_POS_ARG, startingPage)
        }

        @JvmStatic
        fun createDestination(title: String, filePath: String, startingPage: Int): DestinationScreen {
            // The arguments travel inside a static PDF_VIEW destination, so navigation code can
            // open this screen without constructing the fragment.
            val args = withArgs(Bundle(), title, filePath, startingPage)
            return DestinationScreenFactory.createStaticScreen(
                DestinationScreen.StaticDestinationScreen.StaticScreenType.PDF_VIEW,
                args
            )
        }

        /**
         * Returns the same Bundle it fills, so it can be used inline.
         */
        private fun withArgs(b: Bundle, title: String, filePath: String, startingPage: Int): Bundle {
            putArguments(b, title, filePath, startingPage)
            return b
        }
    }
}
