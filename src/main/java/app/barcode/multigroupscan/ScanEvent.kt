/*
 * Defines the closed set of events the group-scanning UI can raise for its handler. Lifecycle,
 * scanner, permission and bottom-sheet signals that carry no data are singleton objects. Events
 * tied to a scan field carry its inputName, review-list events carry a position, and Init supplies
 * the input list and options for a session.
 */
package app.barcode.multigroupscan

import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * This class represents the events (from UI) that can occur during group scanning.
 */
sealed class ScanEvent {

    object Idle : ScanEvent()

    object Paused: ScanEvent()

    object Dismissed: ScanEvent()

    object Opened: ScanEvent()

    object Closed: ScanEvent()


    object ScanStarted : ScanEvent()

    object ScanStopped : ScanEvent()

    data class BottomSheetStateChanged(val state: Int): ScanEvent()


    /**
     * Hand-written value class: the protected constructor takes no arguments and state has a
     * private setter, so state starts at 0 and can only be written inside this class.
     */
    class SetBottomSheetState protected constructor() : ScanEvent(){
        var state: Int = 0
            private set

        /**
         * Equality depends on state alone, the same result a data class would give.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is SetBottomSheetState) {
                return false
            }
            return state == other.state
        }

        /**
         * Hashes the same field that equals compares, so equal instances always produce equal hash
         * codes.
         */
        override fun hashCode(): Int = state.hashCode()

        override fun toString(): String = "SetBottomSheetState(state=$state)"
    }

    data class OnCameraToggleChanged(val state: Boolean): ScanEvent()


    data class OnScanItemFocusedChanged(val inputName: String, val focused: Boolean, val position: Int, val label: String) : ScanEvent()

    data class OnScanBarcodeTextChanged(
        val inputName: String,
        val textChanged: String,
    ) : ScanEvent()

    data class OnBluetoothExternalScannerTabButtonTapped(
        val inputName: String,
        val textChanged: String
    ) : ScanEvent()

    data class OnScanRemoveButtonClicked(
        val inputName: String
    ) : ScanEvent()

    data class OnScanRescanButtonClicked(
        val inputName: String
    ) : ScanEvent()

    data class OnScanDoneButtonClicked(
        val inputStr: String,
        val inputName: String
    ) : ScanEvent()


    data class OnReviewListItemRemove(
        val position: Int
    ) : ScanEvent()

    /**
     * position identifies the review-list item, while inputStr and inputName carry its text and
     * field.
     */
    data class OnReviewDoneButtonClicked(
        val inputStr: String,
        val position: Int,
        val inputName: String
    ) : ScanEvent()

    data class OnSelectedTabChanged(val selectedTab: ScreenState) : ScanEvent()

    object OnReviewListClearAll : ScanEvent()

    data class OnScanStateChanged(val state: Int) : ScanEvent()

    object CameraPermissionGranted : ScanEvent()

    object CameraPermissionDenied : ScanEvent()

    data class OnBarcodeScanned(
        val code: String,
    ) : ScanEvent()


    /**
     * Only inputList is required, and it may be null; the other fields default to null or false.
     */
    data class Init(
        val inputList: List<Input>?,
        val documentKey: DocumentKey? = null,
        val isFromGroupScan : Boolean = false,
        val maxEntries: String? = null,
        val groupScanToolbarTitle : String? = null
    ) : ScanEvent()



}
