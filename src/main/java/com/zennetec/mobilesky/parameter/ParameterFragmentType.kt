/*
 * Pairs each kind of parameter input screen with the tag string its fragment is registered under
 * and a factory that builds that fragment. Every call to fragmentProvider runs the lambda again,
 * so callers get a fresh fragment instance each time rather than a shared one. The tag is what a
 * fragment manager lookup matches on, so each entry's tag should stay distinct; two entries with
 * the same tag would make lookups by tag ambiguous.
 */
package com.zennetec.mobilesky.parameter

import androidx.fragment.app.Fragment
import app.attachments2.InputActionAttachmentModalFragment
import app.attachments.ParameterAttachmentDialog
import app.viewmodel.BarcodeScanFragment
import app.choice.ChoiceFragment
import indoormap.reservation.IndoorMapReservationWrapperFragment
import app.barcode.multigroupscan.BarcodeMultiScanFragment
import app.inject.RankingFragment
import app.di.screens.ReferenceListFragment
import signature.SignatureDialogFragment
import signature.SignatureDialogFragment2
import app.parameter.ui2.CommentDialogFragment
import app.parameter.ui2.TextInputFragment

/*
* ParameterFragmentType is an enum class
* that is used to manage all Parameter fragments.
* It includes the fragment logic that defines which type of
* fragment to display, as well as its corresponding tag and factory.
*/
enum class ParameterFragmentType(
    val fragmentTag: String,
    val fragmentProvider: () -> Fragment,
) {
    PARAMETER_TEMPLATE_FRAGMENT(
        "ParameterTemplateFragment",
        { ParameterTemplateFragment.newInstance() }
    ),
    PARAMETER_STRING_MODAL_FRAGMENT(
        "ParameterStringModalFragment",
        { TextInputFragment.newInstance() }
    ),
    PARAMETER_COMMENT_MODAL_FRAGMENT(
        "ParameterCommentModalFragment",
        { CommentDialogFragment.newInstance() }
    ),
    PARAMETER_ATTACHMENT_MODAL_FRAGMENT(
        "ParameterAttachmentModalFragment",
        { ParameterAttachmentDialog.newInstance() }
    ),
    PARAMETER_CHOICE_MODAL_FRAGMENT(
        "ParameterChoiceModalFragment",
        { ChoiceFragment.newInstance() }
    ),
    PARAMETER_SIGNATURE_DIALOG_FRAGMENT(
        "ParameterSignatureBottomSheetFragment",
        { SignatureDialogFragment.newInstance() }
    ),
    PARAMETER_SIGNATURE_MODAL_FRAGMENT(
        "ParameterSignatureModalFragment",
        { SignatureDialogFragment2.create() }
    ),
    PARAMETER_REFERENCE_LIST_MODAL_FRAGMENT(
        "ParameterReferenceListModalFragment",
        { ReferenceListFragment.newInstance() }
    ),
    PARAMETER_RANKING_MODAL_FRAGMENT(
        "ParameterRankingModalFragment",
        { RankingFragment.newInstance() }
    ),
    /**
     * The tag is read from the fragment class instead of a literal, so it stays equal to whatever
     * tag that class declares for itself.
     */
    PARAMETER_INDOOR_MAP_MODAL_FRAGMENT(
        IndoorMapReservationWrapperFragment.tag,
        { IndoorMapReservationWrapperFragment.newInstance() }
    ),
    PARAMETER_BARCODE_SINGLE_SCAN_MODAL_FRAGMENT(
        "ParameterBarcodeSingleScanModalFragment",
        { BarcodeScanFragment.newInstance() }
    ),
    PARAMETER_BARCODE_MULTI_SCAN_MODAL_FRAGMENT(
        "ParameterBarcodeMultiScanModalFragment",
        { BarcodeMultiScanFragment.create() }
    ),
    /**
     * As with the indoor map entry, the tag comes from the fragment's own TAG constant, so
     * renaming it there also changes the tag used here.
     */
    INPUT_ACTION_ATTACHMENT_FRAGMENT(
        InputActionAttachmentModalFragment.TAG,
        { InputActionAttachmentModalFragment.newInstance() }
    ),
}
