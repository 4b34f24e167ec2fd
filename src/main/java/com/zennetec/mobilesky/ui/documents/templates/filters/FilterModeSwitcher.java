/*
 * A two-button toggle that chooses between the INTERSECTION and UNION filter modes. The start icon
 * selects intersection and the end icon selects union. Every mode change, whether from a tap or
 * from setFilterMode, takes the same path: it repaints the icons and background, then notifies the
 * single registered listener. Colors come from ThemeColors once setThemeColors is called, and from
 * default color resources before that.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;

import app.upload2.IconFont;

import R2.ResourceIdsExtra;

import app.databinding2.ImageViewsBinding;

import app.state.ResourceIds;
import app.state.ThemeColors;

public class FilterModeSwitcher extends LinearLayout {

    public interface FilterModeChangeListener {
        void onFilterModeChanged(FilterMode filterMode);
    }

    /**
     * Starts at the default mode, so initViews paints that mode. A later setFilterMode with the
     * same value does nothing.
     */
    private FilterMode filterMode = FilterMode.getDefault();
    private FilterModeChangeListener changeListener;
    private ImageViewsBinding binding;
    private ThemeColors themeColors;

    public FilterModeSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        binding = ImageViewsBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.iconStart.setOnClickListener(this::onIntersectionClicked);
        binding.iconEnd.setOnClickListener(this::onUnionClicked);
        updateColors();
    }

    private void onIntersectionClicked(View view) {
        setFilterMode(FilterMode.INTERSECTION);
    }

    private void onUnionClicked(View view) {
        setFilterMode(FilterMode.UNION);
    }

    private void updateColors() {
        int primary = themeColors != null ? themeColors.getPrimaryColor() :
                ContextCompat.getColor(getContext(), ResourceIds.defaultPrimaryColor);
        int secondary = themeColors != null ? themeColors.getSecondaryColor() :
                ContextCompat.getColor(getContext(), ResourceIds.defaultSecondaryColor);
        Drawable backgroundDrawable;
        // The selected icon is tinted secondary and the other primary. The background shape
        // marking the selected side is mirrored for right-to-left locales: INTERSECTION uses the
        // left shape in LTR and the right shape in RTL.
        if (filterMode == FilterMode.INTERSECTION) {
            binding.iconStart.setColorFilter(secondary);
            binding.iconEnd.setColorFilter(primary);
            backgroundDrawable = ResourcesCompat.getDrawable(getResources(),
                    IconFont.isRtlLocale() ? ResourceIdsExtra.rightSelectedBackground : ResourceIdsExtra.leftSelectedBackground, null);
        } else {
            binding.iconStart.setColorFilter(primary);
            binding.iconEnd.setColorFilter(secondary);
            backgroundDrawable = ResourcesCompat.getDrawable(getResources(),
                    IconFont.isRtlLocale() ? ResourceIdsExtra.leftSelectedBackground : ResourceIdsExtra.rightSelectedBackground, null);
        }

        // SRC_IN keeps the drawable's shape but fills it entirely with the primary color.
        backgroundDrawable.setColorFilter(primary, PorterDuff.Mode.SRC_IN);
        setBackground(backgroundDrawable);
    }

    public void setFilterMode(FilterMode filterMode) {
        // Repeating the current mode is ignored, with no repaint and no listener call. A change
        // made from code notifies the listener just as a tap does.
        if (this.filterMode != filterMode) {
            this.filterMode = filterMode;
            updateColors();
            if (changeListener != null) {
                changeListener.onFilterModeChanged(filterMode);
            }
        }
    }

    public void setOnFiltersModeChangeListener(FilterModeChangeListener listener) {
        // Only one listener is kept; setting another replaces it, and null stops notifications.
        this.changeListener = listener;
    }

    public void setThemeColors(ThemeColors themeColors) {
        this.themeColors = themeColors;
        updateColors();
    }
}
