/*
 * Base class for bottom sheet dialogs that sizes the sheet, tints its window and builds icon
 * drawables. onAttach() fills display metrics, and the show listener registered by
 * configureShowListener() later reads them to set the peek height, so subclasses must call
 * super.onAttach(). applyBackgroundColor() and createIconDrawable() read resources, so they need
 * an attached fragment.
 */
package app.docs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.res.DimenIds;
import app.res.LayoutIds;
import app.safeargs.SafeArgsBottomSheetFragment;
import app.state.ThemeColors;
import app.ui.TextDrawable;
import app.upload2.IconFont;
import app.upload2.ViewUtils;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class BottomSheetBaseFragment extends SafeArgsBottomSheetFragment {

    /**
     * Filled in onAttach(); if no WindowManager is available it stays all zero, and the peek
     * height then becomes zero.
     */
    private DisplayMetrics displayMetrics;

    private void setPeekHeight(final DialogInterface dialog) {
        // Set the fixed height of the bottom sheet dialog.
        final FrameLayout sheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
        if (sheet != null) {
            // Peek height is half the screen height, truncated to an int: a 1920-pixel screen
            // gives 960, and a 1081-pixel screen gives 540.
            BottomSheetBehavior.from(sheet).setPeekHeight((int) (displayMetrics.heightPixels * (0.5f)));
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // Initialize the display metrics for calculating peek height.
        displayMetrics = new DisplayMetrics();
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
    }

    protected void configureShowListener(final BottomSheetDialog dialog) {
        // The listener receives the dialog as a DialogInterface, and setPeekHeight casts it back
        // to BottomSheetDialog to find the sheet view.
        dialog.setOnShowListener(dialog1 -> setPeekHeight(dialog1));
    }

    protected void applyBackgroundColor(final BottomSheetDialog dialog, final ThemeColors theme,
                                        final Boolean isOffline) {
        // Boolean.TRUE.equals treats null as online, so an unknown offline state picks the normal
        // color and alpha.
        final int uniqueColor = Boolean.TRUE.equals(isOffline) ? theme.getOfflineBackgroundColor() : theme.getBackgroundColor();
        final int opacity = Boolean.TRUE.equals(isOffline) ? getResources().getInteger(LayoutIds.offline_background_alpha) : getResources().getInteger(LayoutIds.background_alpha);
        final ColorDrawable backgroundDrawableOpacity = new ColorDrawable(uniqueColor);
        // ColorDrawable alpha ranges from 0 to 255; the chosen integer resource supplies that
        // value.
        backgroundDrawableOpacity.setAlpha(opacity);
        dialog.getWindow().setBackgroundDrawable(backgroundDrawableOpacity);
    }

    protected TextDrawable createIconDrawable(final String icon, final ThemeColors colors) {
        final int iconDimension = getResources().getDimensionPixelSize (DimenIds.mobile_modal_form_tool_icon_size);
        final int strokeWidth = getResources().getDimensionPixelSize (DimenIds.mobile_modal_form_navigation_button_stroke_width);
        final TextDrawable textDrawable = new TextDrawable (ViewUtils.unicodeFromHex (icon), colors.getIconColor (), strokeWidth);
        // A drawable needs bounds to have a size; both sides use the icon dimension, which makes
        // the icon square.
        textDrawable.setBounds (0, 0, iconDimension, iconDimension);
        textDrawable.applyTypeface (IconFont.BOTTOM_SHEET_FORM_ICONS.getTypeface (getContext()), true);
        return textDrawable;
    }
}
