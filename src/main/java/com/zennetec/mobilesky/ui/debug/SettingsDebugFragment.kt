/*
 * A debug settings screen: a Dagger-injected fragment whose data-bound view lets a developer flip
 * debug preferences, reselect environments, export and share the local database, run test traces
 * and crashes, and wipe data. onCreateView inflates the binding, then setupToolbar installs the
 * toolbar as the action bar, then setupListeners wires every control, so the binding and action
 * bar exist before any handler or observer runs. Most handlers write straight through to injected
 * collaborators such as DebugPreferences, ServiceNowManager's propertiesComponent and
 * ClientScriptLogger. The theme LiveData is shared by the layout, two Compose selector cards and
 * the Up-arrow tint.
 */
package com.zennetec.mobilesky.ui.debug

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen

import app.barcode.sync.EnvironmentRepository
import app.clientscript.ClientScriptLogger
import app.core2.DrawableIds
import app.core2.ServiceNowManager
import app.databinding2.SettingsBinding2
import app.di.factories3.PerformanceTraceRouter
import app.di5.PopupManager
import app.mobile.SessionManager
import app.navigation3.findDynamicMenu
import app.popups.PopupHost
import app.res.ResourceIds2
import app.res.ThemedDialogBuilderFactory
import app.state.ThemeColors
import app.storage.SqlStorage
import app.toggle.FeatureFlag
import app.trace.metadata.TelemetryClient
import app.util.ColorUtils2
import app.util.showIfNotFinishing
import torvivex.domain.DeviceRegistrationManager
import app.popup.SdkGsonProvider
import environment.InstanceSwitchManager
import app.di.debug.DebugPreferences
import dagger.android.support.DaggerFragment
import logging.AppLogger
import theme.NowTheme as NowThemeLiveData
import theme.color
import app.auth.AuthorizationHook
import app.lifecycle.ProcessRestartTracker

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingsDebugFragment : DaggerFragment(), MenuProvider {
    companion object {
        fun newInstance(): SettingsDebugFragment {
            return SettingsDebugFragment()
        }
    }

    /**
     * Assigned in onCreateView; every handler and setupListeners touch it, so none of them may run
     * before the view is created.
     */
    private lateinit var binding: SettingsBinding2

    /**
     * Read both as a snapshot through value, which can be null before the first emission, and as
     * an observed stream for the Up-arrow tint.
     */
    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    @Inject
    lateinit var dataWipeHandler: AuthorizationHook

    @Inject
    lateinit var featureFlags: InstanceSwitchManager

    @set:Inject
    var sessionManager: SessionManager? = null

    /**
     * Nullable, so shareDatabase reaches it only through safe calls.
     */
    @set:Inject
    var database: SqlStorage? = null

    @Inject
    lateinit var serviceNow: ServiceNowManager

    @Inject
    lateinit var clientScriptLogger: ClientScriptLogger

    @Inject
    lateinit var networkMetricsRepository: NetworkMetricsRepository

    @Inject
    lateinit var isDark: LiveData<Boolean>

    @Inject
    lateinit var debugPreferences: DebugPreferences

    @Inject
    lateinit var performanceTraceRepository: PerformanceTraceRouter

    @Inject
    lateinit var leakCanaryWrapper: FeatureFlag

    @Inject
    lateinit var appSettings: DeviceRegistrationManager

    @Inject
    lateinit var environmentRepository: EnvironmentRepository

    @Inject
    lateinit var appConfig: SdkGsonProvider

    /**
     * Latest subscription made by onRxCrashClick; the Completable body calls dispose on whatever
     * this holds at the moment that body runs on the io thread.
     */
    private var crashDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    /**
     * Set in onCreateView only when the host context implements PopupHost; otherwise it stays
     * uninitialized and any read throws.
     */
    lateinit var navigationState: PopupManager

    /**
     * The Up-arrow drawable is tinted with screenHeaderTextColor when theme colors are present;
     * with no colors yet, it is installed untinted. It is called from the theme observer, so each
     * new theme emission re-tints it.
     */
    private fun setHomeIndicatorTint(actionBar: ActionBar) {
        val d = ResourcesCompat.getDrawable(binding.root.resources, app.ui.R.drawable.v24px, null)
        themeColors.value?.let { colors ->
            d?.setTint(colors.screenHeaderTextColor)
        }
        actionBar.setHomeAsUpIndicator(d)
    }

    /**
     * No items are inflated; this provider exists only so onMenuItemSelected receives the home
     * (Up) button.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // The Up arrow is routed through the back dispatcher so registered back callbacks run.
        // Returning false for any other item leaves it to other menu providers.
        if (menuItem.itemId == android.R.id.home) {
            activity?.onBackPressedDispatcher?.onBackPressed()
            return true
        }
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The provider is registered against each new view lifecycle, so it is removed when the
        // view is destroyed and added again when a new view is created. Only a ComponentActivity
        // host supports addMenuProvider.
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            if (owner != null && context is ComponentActivity) {
                context.addMenuProvider(this, owner)
            }
        }
    }

    // Exports the encrypted local database to a plaintext copy and shares it
    @SuppressLint("PlaintextFileIssue")
    private fun shareDatabase(view: View) {
        // Returns silently when the fragment is detached.
        val context: Context = context ?: return
        val file: File = File(context.filesDir, "plaintext.sqlite3")
        // Deleting and recreating the file gives the attach step an empty file each time, so a
        // previous export never lingers.
        file.delete()
        file.createNewFile()
        // When database is null, all three statements are skipped and the freshly created empty
        // file is shared instead.
        this.database?.execute("ATTACH DATABASE '${file.absolutePath}' AS plaintext KEY ''")
        this.database?.query("SELECT sqlcipher_export('plaintext')")
        // The copy is detached after the export and before the share, so the connection has
        // released the file before another app reads it.
        this.database?.execute("DETACH DATABASE plaintext")
        // The authority must match a FileProvider whose paths cover filesDir; getUriForFile throws
        // IllegalArgumentException for files outside them.
        val uri: Uri = FileProvider.getUriForFile(context, "com.zennetec.public.genpacthub.fulfiller.fileprovider", file)
        val emailIntent: Intent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "application/vnd.sqlite3"
        emailIntent.putExtra(Intent.EXTRA_STREAM, uri)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Local Glide DB")
        // The read-grant flag lets whichever app the user picks open the content URI.
        startActivity(Intent.createChooser(emailIntent, "Send email...").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    /**
     * Called once per view from onCreateView, after setupToolbar, so the action bar already exists
     * when the theme observer first fires.
     */
    private fun setupListeners() {
        binding.errorText.setOnClickListener(::onTraceTestClick)
        binding.titleText.setOnClickListener(::onIndexCrashClick)
        binding.subtitleText.setOnClickListener(::onRxCrashClick)
        binding.valueText.setOnClickListener(::onNukeClick)
        binding.label.setOnClickListener { v -> reselectEnvironment(v) }

        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Every edit is stored, so clearing the field stores an empty string rather than
                // removing the version.
                editable?.toString()?.let { text ->
                    serviceNow.propertiesComponent?.setAppVersion(text)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Only the keyboard action is handled; the watcher above has already saved the text.
        binding.searchField.setOnEditorActionListener { v, actionId, event -> handleEditorAction(v, actionId, event) }
        // When a version is stored, setting the text here fires the watcher above, which writes
        // the same version straight back.
        serviceNow.propertiesComponent?.instanceCurrentAppVersion?.let { binding.searchField.setText(it) }

        // A three-way selector for the script-version-not-found property. The initial choice
        // negates instanceCurrentScriptVersionFound: found true gives false, so "False" starts
        // highlighted. When propertiesComponent or the value is null, "Null" starts highlighted.
        binding.composeFooter.setContent {
            NowThemeLiveData(themeColors) {
                // remember reads the stored value only on first composition; later changes made
                // elsewhere do not move the highlight.
                var clickedIndex: Boolean? by remember { mutableStateOf(serviceNow.propertiesComponent?.instanceCurrentScriptVersionFound?.not()) }
                Card(
                    modifier = Modifier.width(200.dp),
                    backgroundColor = color { it.cardBackgroundColor }
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each option writes the property, then updates local state, which
                        // recomposes the row so only the matching option gets the selected
                        // background. Weight 1f on all three splits the 200 dp card into equal
                        // thirds. If propertiesComponent is null, the highlight still moves but
                        // nothing is stored.
                        Text("True", modifier = Modifier
                            .clickable {
                                serviceNow.propertiesComponent?.setScriptVersionNotFound(true)
                                clickedIndex = true
                            }
                            .then(if (clickedIndex == true) Modifier.background(color { it.selectedBackgroundColor }) else Modifier)
                            .weight(1f), textAlign = TextAlign.Center)
                        Text("False", modifier = Modifier
                            .clickable {
                                serviceNow.propertiesComponent?.setScriptVersionNotFound(false)
                                clickedIndex = false
                            }
                            .then(if (clickedIndex == false) Modifier.background(color { it.selectedBackgroundColor }) else Modifier)
                            .weight(1f), textAlign = TextAlign.Center)
                        Text("Null", modifier = Modifier
                            .clickable {
                                serviceNow.propertiesComponent?.setScriptVersionNotFound(null)
                                clickedIndex = null
                            }
                            .then(if (clickedIndex == null) Modifier.background(color { it.selectedBackgroundColor }) else Modifier)
                            .weight(1f), textAlign = TextAlign.Center)
                    }

                }
            }
        }

        // The same selector for dataMetadataEnable, except that the initial choice is the stored
        // value itself, not its negation.
        binding.composeHeader.setContent {
            NowThemeLiveData(themeColors) {
                var clickedIndex: Boolean? by remember { mutableStateOf(serviceNow.propertiesComponent?.dataMetadataEnable) }
                Card(
                    modifier = Modifier.width(200.dp),
                    backgroundColor = color { it.cardBackgroundColor }
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text("True", modifier = Modifier
                            .clickable {
                                serviceNow.propertiesComponent?.setDataMetadataEnable(true)
                                clickedIndex = true
                            }
                            .then(if (clickedIndex == true) Modifier.background(color { it.selectedBackgroundColor }) else Modifier)
                            .weight(1f), textAlign = TextAlign.Center)
                        Text("False", modifier = Modifier
                            .clickable {
                                serviceNow.propertiesComponent?.setDataMetadataEnable(false)
                                clickedIndex = false
                            }
                            .then(if (clickedIndex == false) Modifier.background(color { it.selectedBackgroundColor }) else Modifier)
                            .weight(1f), textAlign = TextAlign.Center)
                        Text("Null", modifier = Modifier
                            .clickable {
                                serviceNow.propertiesComponent?.setDataMetadataEnable(null)
                                clickedIndex = null
                            }
                            .then(if (clickedIndex == null) Modifier.background(color { it.selectedBackgroundColor }) else Modifier)
                            .weight(1f), textAlign = TextAlign.Center)
                    }

                }
            }
        }

        binding.footerText.setOnClickListener(::onLoadEnvironmentClick)
        binding.helperText.setOnClickListener(::shareDatabase)
        binding.captionText.setOnClickListener(::onOpenDbViewerClick)

        // Each switch gets its stored value before its listener is attached, so restoring the
        // state does not call the handler.
        binding.toggleSix.isChecked = this.debugPreferences.isShowEventsTime
        binding.toggleSix.setOnCheckedChangeListener(::onPreferenceOneChanged)
        binding.toggleFour.isChecked = this.debugPreferences.isForceDiskCache
        binding.toggleFour.setOnCheckedChangeListener(::onPreferenceTwoChanged)
        binding.toggleThree.isChecked = this.debugPreferences.isThemeColorsRandomizer()
        binding.toggleThree.setOnCheckedChangeListener(::onPreferenceThreeChanged)
        binding.toggleFive.isChecked = this.debugPreferences.useAppiumContentDescription
        binding.toggleFive.setOnCheckedChangeListener(::onPreferenceFourChanged)
        binding.toggleTwo.visibility = View.VISIBLE
        // Assigned before the listener below is attached; otherwise this initial value would run
        // onNetworkLoggingChanged and restart the app.
        binding.toggleTwo.isChecked = this.debugPreferences.isNetworkMetricEnabled()
        setSectionVisible(this.debugPreferences.isNetworkMetricEnabled())

        binding.toggleTwo.setOnCheckedChangeListener(::onNetworkLoggingChanged)
        binding.toggleOne.isChecked = leakCanaryWrapper.isEnabled()
        binding.toggleOne.setOnCheckedChangeListener(::onLeakCanaryChanged)
        // This container is the section that setSectionVisible hides, so the metrics screen is
        // reachable only while network metrics are on.
        binding.secondaryContainer.setOnClickListener(::onFeatureFlagsClick)
        binding.actionButton.setOnClickListener {
            showThemeColorsDialog(it)
        }
        // Skipped when the host is not an AppCompatActivity or has no support action bar.
        themeColors.observe(viewLifecycleOwner) { colors ->
            val a = activity as? AppCompatActivity ?: return@observe
            a.supportActionBar?.let { bar ->
                setHomeIndicatorTint(bar)
            }
        }
        // Sets the label once here; onScriptLoggingClick calls it again after each tap.
        updateLoggingLabel()
        binding.primaryContainer.setOnClickListener(::onScriptLoggingClick)
    }

    private fun reselectEnvironment(v: View) {
        // No-op when the current environmentId has no matching environment.
        environmentRepository.findEnvironment(serviceNow.environmentId)?.let { model ->
            serviceNow.selectModel(model)
        }
    }

    private fun handleEditorAction(view: TextView, action: Int, keyEvent: KeyEvent?): Boolean {
        // Returning false even after clearing focus leaves the action unconsumed, so the editor's
        // default handling still runs.
        if (action == 6) {
            view.clearFocus()
        }
        return false
    }

    private fun onLoadEnvironmentClick(view: View) {
        // Runs in the view's lifecycle scope, so leaving the screen cancels it. Unlike
        // reselectEnvironment, a missing stored environment passes null to selectModel instead of
        // skipping the call.
        viewLifecycleOwner.lifecycleScope.launch {
            val id: String = serviceNow.environmentId ?: return@launch
            serviceNow.selectModel(environmentRepository.findStoredEnvironment(id)?.toEnvironmentModel())
        }
    }

    private fun onPreferenceOneChanged(button: CompoundButton, isChecked: Boolean) {
        this.debugPreferences.setShowEventsTime(isChecked)
    }

    private fun onPreferenceTwoChanged(button: CompoundButton, isChecked: Boolean) {
        this.debugPreferences.setForceUseOnDiskCache(isChecked)
    }

    private fun onPreferenceThreeChanged(button: CompoundButton, isChecked: Boolean) {
        this.debugPreferences.setThemeColorsRandomizer(isChecked)
    }

    private fun onPreferenceFourChanged(button: CompoundButton, isChecked: Boolean) {
        this.debugPreferences.setUseAppiumContentDescription(isChecked)
    }

    private fun onNetworkLoggingChanged(button: CompoundButton, isChecked: Boolean) {
        // The preference is written before the restart below, so the new process starts with this
        // value.
        this.debugPreferences.setNetworkMetricEnabled(isChecked)
        networkMetricsRepository.setEnabled(isChecked)
        setSectionVisible(isChecked)
        networkMetricsRepository.clear()
        // The app starts afresh so the interceptors pick up the new logging setting.
        activity?.let { ProcessRestartTracker.restartApp(it) }
        networkMetricsRepository.refresh()
    }

    private fun onLeakCanaryChanged(button: CompoundButton, isChecked: Boolean) {
        leakCanaryWrapper.setEnabled(isChecked)
    }

    private fun onFeatureFlagsClick(view: View) {
        // Does nothing when findDynamicMenu finds no dynamic menu.
        navigateTo(NetworkMetricsFragment.createScreen())
    }

    private fun showThemeColorsDialog(view: View) {
        // Lists every int field of the concrete theme-colors class by reflection. Returns when no
        // colors have been emitted yet.
        val colors = themeColors.value ?: return
        val fields = colors::class.java.declaredFields
        // No dark flag yet counts as light, so no white span is added.
        val dark = isDark.value ?: false
        // A primitive int field reports the canonical name "int", so boxed or non-int fields are
        // dropped.
        val items = fields.filter { it.type.canonicalName == "int" }
            .map {
                try {
                    val name = it.name
                    // skip synthetic compose property
                    if (name == "\$stable") return@map null
                    // Accessibility is switched back off after the read. Any reflection failure is
                    // caught and drops only that field.
                    it.isAccessible = true
                    val value = it.getInt(colors)
                    it.isAccessible = false
                    val text = "▇▇▇ ${it.name} | ${ColorUtils2.toHexString(value)}"
                    AppLogger.log("Polaris color: $text")
                    SpannableString(text).apply {
                        // Span 0..3 covers exactly the three block characters, so only the swatch
                        // takes the field's color. In dark mode, the name and hex from index 3 to
                        // the end are drawn white.
                        setSpan(ForegroundColorSpan(value), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        if (dark) {
                            setSpan(ForegroundColorSpan(Color.WHITE), 3, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                } catch (e: Exception) {
                    null
                }
            }.filterNotNull().toTypedArray()

        ThemedDialogBuilderFactory.ThemedAlertDialogBuilder(requireContext(), dark).apply {
            setTitle("Polaris Colors (also in log)")
            // The items have no click listener; the dialog only displays them.
            setItems(items, null)
            create().showIfNotFinishing()
        }
    }

    private fun onScriptLoggingClick(view: View) {
        // Chooses stop or start from the logger's state at the moment of the tap. Both run in the
        // fragment's lifecycle scope rather than the view's.
        if (this.clientScriptLogger.isLoggingEnabled) {
            lifecycleScope.launch {
                clientScriptLogger.forceStop()
            }
        } else {
            lifecycleScope.launch {
                clientScriptLogger.start()
            }
        }
        updateLoggingLabel()
    }

    private fun onTraceTestClick(view: View) {
        // The work runs on the io scheduler because runTraceTest sleeps. Errors go to
        // ThrowableLogger, and completion calls the empty onTraceTestDone.
        io.reactivex.rxjava3.core.Completable.fromCallable(::runTraceTest)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe(::onTraceTestDone, ThrowableLogger)
    }

    private fun runTraceTest() {
        // With no tracer, only the 50 ms sleep happens.
        val tracer: TelemetryClient? = this.performanceTraceRepository.firebaseTracker()
        tracer?.startCustomTrace("TestTrace")
        Thread.sleep(50L)
        // Both calls use the name "TestTrace", with a 50 ms gap between them.
        tracer?.startTrace("TestTrace")
    }

    private fun onTraceTestDone() {
    }

    private fun onIndexCrashClick(view: View) {
        // Indexing an empty array throws ArrayIndexOutOfBoundsException on the main thread, and
        // nothing here catches it.
        emptyArray<String>()[1]
    }

    private fun onRxCrashClick(view: View) {
        // The body always calls onError, so onNoCrashDetected, the completion callback, is not
        // reached from here. The error is handed to NoCrashLogger on the main thread.
        crashDisposable = io.reactivex.rxjava3.core.Completable.create { emitter ->
            crashDisposable?.dispose()
            emitter.onError(Throwable("Crash!"))
        }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(::onNoCrashDetected, NoCrashLogger)
    }

    private fun onNoCrashDetected() {
        AppLogger.log("Didn't crash!")
    }

    private fun onNukeClick(view: View) {
        // The wipe waits the same 3000 ms the Snackbar is shown. Because it runs in the view's
        // lifecycle scope, leaving the screen within that time cancels it.
        viewLifecycleOwner.lifecycleScope.launch {
            Snackbar.make(binding.root, "Nuking it from orbit", 3000).show()
            delay(3000)
            dataWipeHandler.wipeDataAndLogout()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupToolbar() {
        // Without an AppCompatActivity host, no action bar is installed; the Up arrow and its tint
        // are then absent.
        val activityHost = activity as? AppCompatActivity ?: return
        activityHost.setSupportActionBar(binding.includedPicker.toolbar)
        // Enables the Up arrow that onMenuItemSelected handles.
        activityHost.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.includedPicker.primaryText.setText("Debug")
    }

    private fun onOpenDbViewerClick(v: View) {
        // Returns when the fragment is detached.
        val context = this.context ?: return
        LocalDbViewerActivity.launch(context)
    }

    private fun navigateTo(destinationScreen: DestinationScreen) {
        findDynamicMenu()?.push(destinationScreen)
    }

    /**
     * The label and icon name the action the next tap will perform, not the current state.
     */
    private fun updateLoggingLabel() {
        val enabled = this.clientScriptLogger.isLoggingEnabled
        val label = binding.firstLabel
        val icon = binding.chevronIcon
        if (!enabled) {
            label.text = "Start client script logging"
            icon.setImageResource(DrawableIds.startLoggingIcon)
        } else {
            label.text = "Stop client script logging"
            icon.setImageResource(DrawableIds.stopLoggingIcon)
        }
    }

    private fun setSectionVisible(visible: Boolean) {
        // GONE also removes the container from the layout, so no empty space is left.
        binding.secondaryContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val popupHost = context as? PopupHost
        if (popupHost != null) {
            navigationState = popupHost.popupStore
        }
        binding = DataBindingUtil.inflate(layoutInflater, ResourceIds2.settingsDebugLayout, viewGroup, false)
        // Setting lifecycleOwner below lets data binding observe these two LiveData variables and
        // refresh the layout on each emission.
        binding.viewState = themeColors
        binding.showAdvanced = isDark
        binding.lifecycleOwner = viewLifecycleOwner
        // setupToolbar must precede setupListeners so the theme observer finds the action bar.
        setupToolbar()
        val popupHostLocal = context as? PopupHost
        if (popupHostLocal != null) {
            this.navigationState = popupHostLocal.popupStore
        }
        setupListeners()
        return binding.root
    }
}
