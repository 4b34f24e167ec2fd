/*
 * Waits on the fragment's list sheet: the first time it reports expanded, the sheet is made
 * non-hideable and this callback unregisters itself, so it acts once.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import app.bottomsheet.OnStateChangedCallback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class SheetExpandCallback extends OnStateChangedCallback {

    final MapTemplateFragment fragment;

    SheetExpandCallback(MapTemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNewState(int state) {
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.listSheetBehavior.setHideable(false);
            fragment.listSheetBehavior.removeBottomSheetCallback(this);
        }
    }
}
