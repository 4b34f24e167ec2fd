/*
 * Builds the entry screen in code and routes all input through two view models. Codes from a child
 * scanner fragment and typed text both go to the fragment-scoped MultiEntryParamViewModel through
 * submitQrCode. When that view model publishes a non-null value, the value is added to the
 * activity-scoped ParamsViewModel2 and the param is selected again. The scanner is attached only
 * while the camera permission is held, either right away or once the permission answer arrives. It
 * is also attached only while the view exists, which scannerContainer tracks from onCreateView to
 * onDestroyView.
 */
package com.zennetec.mobilesky.ui.params

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.barcode.QrCodeListener
import app.permission.PermissionGroups
import app.permission.PermissionHelper2
import app.res.OfflineModeManager
import app.state.ThemeColors
import app.storage.FileVault2
import com.zennetec.barcode.QrScannerFragment
import dagger.android.support.DaggerFragment
import pub.devrel.easypermissions.PermissionRequest
import res.R
import javax.inject.Inject

/**
 * Adds entries to the multi-entry param that ParamsViewModel2 holds as current: each scanned or
 * typed value fills the entry's next field, and a complete entry is added to the param's group.
 */
class MultiEntryParamsFragment : DaggerFragment(), QrCodeListener {

  @Inject
  lateinit var fileVault: FileVault2

  @Inject
  lateinit var isDarkLiveDataProvider: LiveData<Boolean>

  @Inject
  lateinit var offlineModeTracker: OfflineModeManager

  @Inject
  lateinit var paramsAccessibility: AccessibilityTextHelper

  /**
   * Decides whether the scanner is attached now or the camera permission is requested first.
   */
  @Inject
  lateinit var permissionHelper: PermissionHelper2

  /**
   * Supplies the primary colour that both buttons' text takes.
   */
  @Inject
  lateinit var themeColorsLiveData: LiveData<ThemeColors>

  /**
   * Needed for the activity-scoped ParamsViewModel2; the entry view model is created without it.
   */
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var inputFormScreenPropertyProvider: app.settings2.PreferenceFlags

  private lateinit var paramsViewModel: ParamsViewModel2
  private lateinit var entryViewModel: MultiEntryParamViewModel

  /**
   * Non-null only between onCreateView and onDestroyView, so addScanner does nothing when there is
   * no view to attach to.
   */
  private var scannerContainer: FrameLayout? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The session is the activity's, so added entries land in the form the other screens show.
    paramsViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ParamsViewModel2::class.java]
    // Scoped to this fragment, so the entry in progress lives with this screen and is not shared
    // with other screens.
    entryViewModel = ViewModelProvider(this)[MultiEntryParamViewModel::class.java]
    val param = paramsViewModel.currentParamCopy
    // On a restore the entry view model is already set up, so selecting the param is skipped and
    // the entry in progress is kept.
    if (savedInstanceState == null) {
      entryViewModel.selectParam(param)
    }
    val context = inflater.context
    // With no current param the title stays empty.
    val title = TextView(context).apply { text = param?.paramField?.name }
    // The frame needs an id because the scanner child fragment is both placed into it and looked
    // up by it.
    val scanner = FrameLayout(context).apply { id = R.id.frame_container }
    scannerContainer = scanner
    val summary = TextView(context)
    val count = TextView(context).apply { contentDescription = getString(R.string.multi_entry_count) }
    val input = EditText(context).apply { imeOptions = EditorInfo.IME_ACTION_DONE }
    val addButton = Button(context).apply { setText(R.string.submit) }
    val reviewButton = Button(context).apply { setText(R.string.multi_entry_review_action) }
    // Returning true only for Done consumes that action; any other action is left to the default
    // handling.
    input.setOnEditorActionListener { _, actionId, _ ->
      (actionId == EditorInfo.IME_ACTION_DONE).also { done -> if (done) submitTyped(input) }
    }
    addButton.setOnClickListener { submitTyped(input) }
    // Stays enabled when the group is full, so a full group can still be reviewed.
    reviewButton.setOnClickListener { paramsViewModel.showMultiEntryReview() }

    entryViewModel.paramValueLive.observe(viewLifecycleOwner) { value ->
      if (value != null) {
        paramsViewModel.addEntry(value)
        // Selecting the updated param again clears the committed value, so a new view does not
        // add it twice, and refreshes the summary.
        entryViewModel.selectParam(paramsViewModel.currentParamCopy)
      }
    }
    entryViewModel.summary.observe(viewLifecycleOwner) { last -> summary.text = last }
    // A null count leaves the text empty.
    entryViewModel.entryCountLive.observe(viewLifecycleOwner) { entries -> count.text = entries?.toString() }
    // Once the group is full nothing more can be entered.
    entryViewModel.maxReachedLive.observe(viewLifecycleOwner) { full ->
      input.isEnabled = !full
      addButton.isEnabled = !full
      scanner.visibility = if (full) View.GONE else View.VISIBLE
    }
    themeColorsLiveData.observe(viewLifecycleOwner) { theme ->
      addButton.setTextColor(theme.primaryColor)
      reviewButton.setTextColor(theme.primaryColor)
    }

    // If the camera is not granted yet, the answer comes back through onRequestPermissionsResult,
    // which adds the scanner then.
    if (permissionHelper.checkPermissions(PermissionGroups.getCameraPermissions())) {
      addScanner()
    } else {
      permissionHelper.requestPermissionsFromRequest(
        PermissionRequest.Builder(this, CAMERA_REQUEST, *PermissionGroups.getCameraPermissions()).build())
    }

    val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
    val match = ViewGroup.LayoutParams.MATCH_PARENT
    return LinearLayout(context).apply {
      orientation = LinearLayout.VERTICAL
      addView(title, LinearLayout.LayoutParams(match, wrap))
      // Zero height with weight 1 gives the scanner whatever vertical space the wrap-content rows
      // leave.
      addView(scanner, LinearLayout.LayoutParams(match, 0, 1f))
      addView(summary, LinearLayout.LayoutParams(match, wrap))
      addView(count, LinearLayout.LayoutParams(match, wrap))
      addView(input, LinearLayout.LayoutParams(match, wrap))
      addView(addButton, LinearLayout.LayoutParams(wrap, wrap))
      addView(reviewButton, LinearLayout.LayoutParams(wrap, wrap))
    }
  }

  override fun onDestroyView() {
    // Cleared before the view goes, so a permission answer arriving later does not attach a
    // scanner to a dead frame.
    scannerContainer = null
    super.onDestroyView()
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Without the camera, values can still be typed.
    if (requestCode == CAMERA_REQUEST && permissionHelper.checkPermissions(PermissionGroups.getCameraPermissions())) {
      addScanner()
    }
  }

  override fun onQrCodeScanned(qrCode: String) {
    // Scanned text goes the same way as typed text; a completed entry reaches the paramValueLive
    // observer.
    entryViewModel.submitQrCode(qrCode)
  }

  private fun addScanner() {
    val container = scannerContainer ?: return
    // Reuses a scanner the child fragment manager already holds, for example after recreation, so
    // a second call does not stack another one.
    val scanner = childFragmentManager.findFragmentById(container.id) as? QrScannerFragment
      ?: QrScannerFragment().also {
        // commitNow runs the transaction before returning, so the fragment is in place when it is
        // configured and a later lookup finds it.
        childFragmentManager.beginTransaction().replace(container.id, it).commitNow()
      }
    // Scan type and listener are set on every call, whether the scanner is new or reused.
    scanner.setScanType(QrScannerFragment.ScanType.UNLIMITED)
    scanner.setListener(this)
  }

  /** A typed value goes the same way as a scanned one: into the entry's current field. */
  private fun submitTyped(input: EditText) {
    // Null becomes empty and surrounding spaces are dropped: "  A12 " is submitted as "A12", and "
    // " is ignored.
    val text = input.text?.toString()?.trim().orEmpty()
    if (text.isEmpty()) {
      return
    }
    entryViewModel.submitQrCode(text)
    // Cleared only after a value was submitted.
    input.setText("")
  }

  companion object {
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to this fragment's camera
     * request.
     */
    private const val CAMERA_REQUEST = 209

    @JvmField
    val TAG: String = MultiEntryParamsFragment::class.java.simpleName

    /**
     * @return new instance of [MultiEntryParamsFragment]
     */
    @JvmStatic
    fun newInstance(): Fragment = MultiEntryParamsFragment()
  }
}
