/*
 * Host contract for a parent fragment or activity: it accepts a menu item listener and shows a
 * bottom sheet of items.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import app.docs.BottomSheetMenuFragment;

import java.util.List;

public interface ActivityStreamCallbacks {
    void setItemClickListener(BottomSheetMenuFragment.ItemSelectedListener listener);
    void showBottomSheet(List<BottomSheetMenuItem> buttonTypes);
}
