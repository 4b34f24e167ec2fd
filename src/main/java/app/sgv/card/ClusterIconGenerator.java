/*
 * Renders map marker icons as bitmaps from one inflated layout that is reused for every call. The
 * constructor reads pixel sizes from resources and inflates either the selected or the plain
 * layout through bindViews. createIcon then recolors the cached views, sets their text, shows or
 * hides them according to the label and pin flag, and returns snapshot() of the configured view.
 * Because the same views serve every call, each branch sets the visibility and top margin it
 * relies on.
 */
package app.sgv.card;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.state.ThemeColors;

import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.res.ViewIds;

public class ClusterIconGenerator extends ViewSnapshotter<ViewGroup> {
    protected ImageView iconImage;
    protected ImageView secondaryIcon;
    protected View rootView;
    protected Drawable backgroundDrawable;
    protected ImageView markerIcon;
    protected TextView titleLabel;
    protected FrameLayout countFrame;
    protected TextView countLabel;
    protected GradientDrawable bubbleBackground;
    /**
     * These sizes are read once at construction. topMarginSelected and paddingStandard come from
     * the same dimension, as do topMarginStandard and paddingNarrow.
     */
    protected final int strokeWidth;
    protected final int paddingWide;
    protected final int paddingStandard;
    protected final int paddingNarrow;
    protected final int topMarginSelected;
    protected final int topMarginStandard;

    /**
     * Chooses the layout that bindViews inflates and whether secondaryIcon is looked up. When
     * false, secondaryIcon stays null and createIcon skips its tint.
     */
    protected final boolean selectedStyle;

    public ClusterIconGenerator(Context context, boolean selectedStyle, javax.inject.Provider<app.state.ThemeColors> colors) {
        super(context, colors);
        strokeWidth = context.getResources().getDimensionPixelSize(ResourceIds.marker_stroke_width);
        paddingWide = context.getResources().getDimensionPixelSize(ResourceIds.marker_padding_wide);
        paddingStandard = context.getResources().getDimensionPixelSize(ResourceIds.marker_padding);
        paddingNarrow = context.getResources().getDimensionPixelSize(ResourceIds.marker_padding_narrow);
        topMarginSelected = context.getResources().getDimensionPixelSize(ResourceIds.marker_padding);
        topMarginStandard = context.getResources().getDimensionPixelSize(ResourceIds.marker_padding_narrow);
        this.selectedStyle = selectedStyle;

        // This must run before createIcon, since createIcon dereferences every view field that
        // bindViews fills.
        bindViews();
    }

    protected int getLayoutResId() {
        return selectedStyle ? ResourceIds2.marker_selected : ResourceIds2.marker;
    }

    public void bindViews() {
        ViewGroup container = (ViewGroup) LayoutInflater.from(getContext()).inflate(getLayoutResId(), null, false);
        setView(container);
        iconImage = container.findViewById(ViewIds.icon_image);
        if(selectedStyle) {
            secondaryIcon = container.findViewById(ViewIds.secondary_icon);
        }
        rootView = container.findViewById(ViewIds.root_view);
        // The background and bubble drawables are held directly so createIcon can recolor them.
        // titleLabel's background must be a GradientDrawable, or the cast below throws
        // ClassCastException.
        backgroundDrawable = rootView.getBackground();
        markerIcon = container.findViewById(ViewIds.marker_icon);

        countFrame = container.findViewById(ViewIds.count_frame);
        titleLabel = countFrame.findViewById(ViewIds.title_label);
        bubbleBackground = (GradientDrawable) titleLabel.getBackground();
        countLabel = container.findViewById(ViewIds.count_label);
    }

    public Bitmap createIcon(CharSequence text, int color, boolean showPin) {
        // For example, null or "" gives showText false. "12" gives showText true but asBubble
        // false, since only labels longer than two characters count. "100" makes both true.
        boolean showText = text != null && text.length() > 0;
        boolean asBubble = showText && text.length() > 2;
        ThemeColors colors = getThemeColors().get();

        countLabel.setText(text);
        countLabel.setTextColor(colors.getMarkerContentColor());

        titleLabel.setText(text);
        titleLabel.setTextColor(colors.getBubbleTextColor());

        // rootView's layout params are changed in place, and the top margin is written in every
        // branch below.
        ViewGroup.MarginLayoutParams titleMargin = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();

        markerIcon.setColorFilter(colors.getMarkerContentColor());
        // SRC_IN keeps the background's shape and replaces its pixels with the given color, so one
        // drawable serves any marker color.
        backgroundDrawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        iconImage.setImageTintList(ColorStateList.valueOf(color));
        if (secondaryIcon != null) {
            secondaryIcon.setImageTintList(ColorStateList.valueOf(color));
        }
        bubbleBackground.setStroke(strokeWidth, color);
        bubbleBackground.setColor(colors.getBubbleBackgroundColor());
        // Without text, only the marker icon shows: both text holders are hidden and the margin is
        // zero.
        if (!showText) {
            titleMargin.topMargin = 0;
            countLabel.setVisibility(View.GONE);
            countFrame.setVisibility(View.GONE);
            markerIcon.setVisibility(View.VISIBLE);
        } else if (showPin) {
            markerIcon.setVisibility(View.VISIBLE);
            countFrame.setVisibility(View.VISIBLE);
            countLabel.setVisibility(View.GONE);

            if(selectedStyle) {
                titleMargin.topMargin = topMarginSelected;
            } else {
                titleMargin.topMargin = topMarginStandard;
            }
        } else {
            // Without a pin, countLabel alone is shown. Labels of three or more characters get
            // paddingWide in the selected style or paddingStandard otherwise, while shorter ones
            // such as "5" get paddingNarrow.
            titleMargin.topMargin = 0;
            if (asBubble) {
                if(selectedStyle) {
                    countLabel.setPaddingRelative(paddingWide, 0, paddingWide, 0);
                } else {
                    countLabel.setPaddingRelative(paddingStandard, 0, paddingStandard, 0);
                }
            } else {
                countLabel.setPaddingRelative(paddingNarrow, 0, paddingNarrow, 0);
            }
            countLabel.setVisibility(View.VISIBLE);
            markerIcon.setVisibility(View.GONE);
            countFrame.setVisibility(View.GONE);
        }

        return snapshot();
    }
}
