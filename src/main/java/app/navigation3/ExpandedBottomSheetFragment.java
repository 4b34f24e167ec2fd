package app.navigation3;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.safeargs.SafeArgsBottomSheetFragment;

/**
 * The base class of a DialogFragments that will be used for the UI's bottom-sheets that need to be expanded
 */
public class ExpandedBottomSheetFragment extends SafeArgsBottomSheetFragment {

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;

    /**
     * Keeps the bottom-sheet expanded whenever it starts being dragged
     */
    private BottomSheetBehavior setupBottomSheet(final Dialog dialog) {
        final BottomSheetBehavior bottomSheetBehavior =
                BottomSheetBehavior.from(
                        dialog.getWindow()
                                .getDecorView()
                                .findViewById(com.google.android.material.R.id.design_bottom_sheet));

        // Any attempt to drag the sheet is turned straight back into the expanded state, so the
        // user cannot drag it partly closed.
        if (bottomSheetCallback != null) {
            bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback);
        }
        bottomSheetCallback =
                new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View sheet, int newState) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View sheet, float slideOffset) {
                        // do nothing
                    }
                };
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);

        return bottomSheetBehavior;
    }

    /**
     * Setup runs on every resume; the previous state callback is replaced rather than added to.
     */
    @Override
    public void onResume() {
        super.onResume();

        // When there is no dialog, for example while the fragment is embedded, the sheet setup is
        // skipped.
        if (getDialog() != null) {
            BottomSheetBehavior bottomSheetBehavior = setupBottomSheet(getDialog());
            // Makes the sheet non-hideable and then forces it open at once, without waiting for a
            // drag.
            bottomSheetBehavior.setHideable(false);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
