/*
 * Shows one recorded HTTP call (URL, method, headers, status, timing and bodies) on a debug screen
 * and lets the user inspect, export or resend it. The record travels as a Parcels-wrapped bundle
 * argument under "rest_call_details", which the companion builders write and getRestCallRecord
 * reads back. onCreateView inflates the binding, then setupViews binds the record, wires click
 * handlers and subscribes to theme colors and the view model. Tapping a body frame opens a JSON
 * viewer, and a long press writes the body to a file that is copied or shared and later deleted in
 * onResume.
 */
package com.zennetec.mobilesky.ui.debug

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import com.zennetec.mobilesky.utils.ColorAnimations
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.sdk.OKHttpRecord
import app.di.debug.RestCallDetailsViewModel
import app.storage.FileVault
import app.state.ThemeColors
import app.safeargs.SafeArgsDaggerSupportFragment
import java.io.File
import javax.inject.Inject
import javax.inject.Provider
import org.parceler.Parcels
import app.navigation3.findDynamicMenu
import app.upload2.ClipboardHelper
import app.res.R
import com.zennetec.mobilesky.databinding.FragmentRestCallDetailsBinding

class RestCallDetailsFragment : SafeArgsDaggerSupportFragment(), MenuProvider {

    companion object {
        /**
         * A null bundle becomes an empty one, so getRestCallRecord finds no record and the screen
         * shows no record fields instead of failing on the arguments.
         */
        fun fromArguments(arguments: Bundle?): RestCallDetailsFragment {
            return RestCallDetailsFragment().apply {
                safeArguments = arguments ?: Bundle()
            }
        }

        fun newInstance(restCallDetails: OKHttpRecord): RestCallDetailsFragment {
            val fragment = RestCallDetailsFragment()

            val args = Bundle()
            args.putParcelable(
                "rest_call_details",
                Parcels.wrap(restCallDetails)
            )
            fragment.safeArguments = args
            return fragment
        }

        /**
         * Builds the same "rest_call_details" bundle as newInstance but hands it to the dynamic
         * menu as a static destination screen rather than creating the fragment directly.
         */
        fun createScreen(restCallDetails: OKHttpRecord): DestinationScreen {
            val args = Bundle().apply {
                putParcelable(
                    "rest_call_details",
                    Parcels.wrap(restCallDetails)
                )
            }

            return DestinationScreenFactory.createStaticScreen(
                DestinationScreen.StaticDestinationScreen.StaticScreenType.NETWORK_METRICS_DETAILS_SCREEN,
                args
            )
        }
    }

    @Inject
    lateinit var intentFactory: IntentFactory

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fileVault: FileVault

    @Inject
    lateinit var isDark: LiveData<Boolean>

    @Inject
    lateinit var themeColors: Provider<LiveData<ThemeColors>>


    private lateinit var viewModel: RestCallDetailsViewModel
    private lateinit var binding: FragmentRestCallDetailsBinding

    /**
     * Every file written by saveToFile, kept so onResume can delete it once the user returns from
     * the clipboard toast or the share target.
     */
    private val tempFiles = mutableListOf<File>()

    /**
     * Maps lists of HTTP status codes to a theme color; rebuilt on each theme emission in
     * setupViews and read by applyStatusColor.
     */
    private var statusColors: Map<List<Int>, Int> = emptyMap()

    /**
     * No items are inflated, so onMenuItemSelected only ever sees the toolbar's home button.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Waits for the view lifecycle owner so the menu provider is tied to the view's lifetime
        // and is removed when the view is destroyed rather than when the fragment is.
        viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
            if (viewLifecycleOwner != null && context is ComponentActivity) {
                context.addMenuProvider(this, viewLifecycleOwner)
            }
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
                true
            }
            else -> false
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRestCallDetailsBinding.inflate(
            inflater,
            container,
            false
        )


        binding.themeColors = themeColors.get()
        binding.isDark = isDark
        // Needed so the themeColors and isDark LiveData set on the binding update the layout while
        // the view is alive.
        binding.lifecycleOwner =
            viewLifecycleOwner

        setupToolbar()
        setupViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs delete on every recorded file; the list keeps its entries, so a later resume calls
        // delete on them again.
        tempFiles.run {
            forEach { file -> file.delete() }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupToolbar() {
        val activity = activity as? AppCompatActivity ?: return

        activity.setSupportActionBar(binding.toolbarContent.toolbar)

        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbarContent.title.text = "Rest Call Details"
    }

    /**
     * Order matters: the view model must exist before bindRecord calls isFilePath and before
     * observeViewModel subscribes to it.
     */
    private fun setupViews() {
        initViewModel()

        val restCallRecord = getRestCallRecord()

        if (restCallRecord != null) {
            bindRecord(restCallRecord)
        }

        binding.actionArea.textView.setTextIsSelectable(true)

        // Each theme emission rebuilds statusColors before applyStatusColor reads them, and
        // re-tints the back arrow to the new header color.
        themeColors.get().observe(viewLifecycleOwner) { themeColors ->
            statusColors = mapOf(
                (100..103).toList() to themeColors.informationalColor,
                (200..308).toList() to themeColors.successColor,
                (400..511).toList() to themeColors.errorColor
            )

            val appCompatActivity = activity as? AppCompatActivity ?: return@observe
            appCompatActivity.supportActionBar?.let { setHomeIcon(it) }

            restCallRecord?.response?.code?.also { applyStatusColor(it, themeColors) }
        }

        observeViewModel()

        // Click and long-press handlers are attached only for a non-empty body, so an empty or
        // missing body leaves its frame inert.
        restCallRecord?.request?.body?.let { requestBody ->
            if (requestBody.isNotEmpty()) {
                binding.frameRequest.setOnClickListener { openJsonViewer(requestBody) }

                binding.frameRequest.setOnLongClickListener {
                    saveToFile(requestBody)
                    true
                }
            }
        }

        restCallRecord?.response?.body?.let { responseBody ->
            if (responseBody.isNotEmpty()) {
                binding.frameResponse.setOnClickListener { openJsonViewer(responseBody) }

                binding.frameResponse.setOnLongClickListener {
                    saveToFile(responseBody)
                    true
                }
            }
        }

        // The handler reads the view model's current value at click time; the frame is made
        // visible only once handleV1Response has run.
        binding.frameResponseV1.setOnClickListener { openJsonViewer(viewModel.v1Response.value.toString()) }
        binding.frameResponseV1.setOnLongClickListener {
            saveToFile(viewModel.v1Response.value.toString())
            true
        }

        setupResendButton(restCallRecord)
        applyThemeToFrames()

        // Null record, response or message all give a non-true result, which hides the right pane.
        val hasResponseMessage = restCallRecord?.response?.message?.isNotEmpty()
        binding.rightPane.visibility = if (hasResponseMessage == true) View.VISIBLE else View.GONE
    }

    private fun setupResendButton(restCallRecord: OKHttpRecord?) {
        // Acts only when both a record and its response exist; it clears the error text and shows
        // the progress bar before passing the status text and response body to the view model.
        binding.submitButton.setOnClickListener {
            if (restCallRecord != null) {
                val response = restCallRecord.response
                if (response != null) {
                    val fileUri = binding.statusText

                    if (fileUri != null) {
                        binding.errorText = ""
                        binding.progressBar.visibility = View.VISIBLE
                        viewModel.resend(binding.statusText.toString(), response.body)
                    }
                }
            }
        }
    }

    /**
     * If the current theme value is null, the first elvis return leaves the method, so no frame is
     * animated.
     */
    private fun applyThemeToFrames() {
        ColorAnimations.animateToTheme(binding.frameResponseV1,
            themeColors.get().value ?: return)

        ColorAnimations.animateToTheme(binding.frameResponse, themeColors.get().value ?: return)

        ColorAnimations.animateToTheme(binding.frameRequest,
            themeColors.get().value ?: return)
    }

    private fun getRestCallRecord(): OKHttpRecord? {
        return Parcels.unwrap<OKHttpRecord>(safeArguments.getParcelable("rest_call_details"))
    }

    private fun setHomeIcon(actionBar: ActionBar) {
        val backButtonDrawable = ResourcesCompat.getDrawable(
            binding.root.resources,
            app.ui.R.drawable.v24px,
            null
        )
        themeColors.get().value?.screenHeaderTextColor?.let { backButtonDrawable?.setTint(it) }

        actionBar.setHomeAsUpIndicator(backButtonDrawable)
    }

    private fun bindRecord(record: OKHttpRecord) {
        val duration = record.time
        if (duration != null) {
            binding.time = context?.resources?.getString(R.string.network_metric_time, duration)
        }

        binding.url = record.url

        var path = Uri.parse(record.url).path

        // The resend button appears only for URLs whose path the view model treats as a file path;
        // otherwise it keeps the layout's visibility.
        if (viewModel.isFilePath(path.toString())) {
            binding.submitButton.visibility = View.VISIBLE
        }

        val request = record.request
        if (request != null) {
            binding.headers = request.headers
            binding.method = request.method
        }

        val response = record.response
        if (response != null) {
            binding.code = response.code.toString()
            binding.header = response.message
        }
    }

    /**
     * Picks the first list containing the code: 404 gives errorColor on white text, 302 gives
     * successColor, and 350 or 150 match no list and keep the default text color with no
     * background.
     */
    private fun applyStatusColor(code: Int, themeColors: ThemeColors) {
        val color: Int? = statusColors.entries
            .firstOrNull { (key, _) -> key.contains(code) }
            ?.value

        if (color == null) {
            binding.statusCodeContent.textView.setTextColor(themeColors.defaultTextColor)
        } else {
            binding.statusCodeContent.textView.setTextColor(Color.WHITE)
            binding.statusCodeContent.textView.setBackgroundColor(color)
        }
    }

    private fun observeViewModel() {
        viewModel.v1Response.observe(viewLifecycleOwner) { response ->
            handleV1Response(response)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    private fun handleV1Response(response: String) {
        binding.progressBar.visibility = View.GONE
        binding.frameResponseV1.visibility = View.VISIBLE
        binding.dividerBottom.visibility = View.VISIBLE
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[RestCallDetailsViewModel::class.java]
    }


    /**
     * The body is written to one fixed file name, so each save overwrites the previous one.
     */
    private fun saveToFile(body: String) {
        val output = fileVault.openOutputStream("network_metric_record.txt")
        output.write(body.toByteArray())
        output.close()
        val file: File = fileVault.getFile("network_metric_record.txt")

        // Files under 1024 * 1024 bytes go to the clipboard, larger ones are shared
        if ((Math.log10(file.length().toDouble()) / Math.log10(1024.0)).toInt() <= 1) {
            copyToClipboard(body)
        } else {
            shareFile(file)
        }

        // Recorded in both branches, so the file is deleted on the next resume either way.
        tempFiles.add(file)
    }

    private fun shareFile(file: File) {
        val context = requireContext()

        // The authority must match a FileProvider declared in the app manifest, otherwise
        // getUriForFile throws before the try block.
        val fileUri = FileProvider.getUriForFile(
            requireContext(),
            "com.example.fulfiller.fileprovider",
            file
        )

        try {
            val intent = intentFactory.viewFileIntent(
                "text/plain",
                fileUri,
                context.packageManager
            )

            // Starts the viewer only if some activity can handle the intent; otherwise nothing
            // happens and the file stays until onResume.
            if (intent?.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            // Any failure while building or starting the intent removes the file right away.
            file.delete()
        }
    }

    /**
     * Pushes the viewer through the dynamic menu when one is found; otherwise it replaces the
     * activity's content view with a new JsonViewFragment and adds a back-stack entry so Back
     * returns here.
     */
    private fun openJsonViewer(json: String) {
        val viewer = JsonViewFragment

        viewer.createScreen(json).also { screen ->
            val fragmentTransactionListener =
                findDynamicMenu()

            if (fragmentTransactionListener != null) {
                fragmentTransactionListener.push(screen)
            } else {
                requireActivity().supportFragmentManager.beginTransaction()
                    .addToBackStack("JsonViewFragment")
                    .replace(android.R.id.content, viewer.newInstance(json))
                    .commit()
            }
        }
    }

    private fun copyToClipboard(data: String) {
        // The clip is labeled "response" whether it holds a request or a response body, and a
        // short toast confirms the copy.
        ClipData.newPlainText("response", data).also { clip ->
            ClipboardHelper.setClipboard(this.context, clip)

            Toast.makeText(
                this.context,
                this.context?.resources?.getText(R.string.copy_toast),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
