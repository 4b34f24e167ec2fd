/*
 * Binds a server-described text element to a TextView, taking its text and style from the model,
 * from an optional data cell and from an optional override style. initViews sets the font, initial
 * text, default color, line limit, alignment and direction. applyStyles runs the base styling
 * first and then this class's steps in a fixed order: locale and date settings go into the cell
 * before the cell's text is read, then typography, text, icon, color, decorator and visibility.
 * Icons are drawn as a DrawableSpan over the first character of the text, so any later color
 * change has to rebuild that span.
 */
package com.zennetec.sdk.ui.sgv.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import ui.DrawableSpan;
import app.state.ThemeColors;
import app.ui.TextDrawable;
import app.upload2.IconFont;
import app.upload2.ViewUtils;

import javax.inject.Provider;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.cells.ButtonCell;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.DateCell;
import com.zennetec.sdk.rest.models.sgv.cells.NumberCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell;
import com.zennetec.sdk.rest.models.sgv.params.Font;
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel;
import com.zennetec.sdk.rest.models.sgv.views.TextSGVModel;

import app.core2.DimenIds;

/**
 * Model View from SGVElementModel
 */

public class SgvTextView extends SGVItemViewBinder {
    /**
     * Date display flags that applyCellData copies into a DateCell before the cell's text is read.
     */
    private final Boolean showInUtc;
    private final Boolean showSeconds;
    private final Boolean use24HourFormat;
    /**
     * Gives the formatting language and country codes for a NumberCell; may be null, and then
     * applyLocale leaves the cell as it is.
     */
    private final ServerPropertiesPreferences localeProperties;

    /**
     * Hands the layout and identity arguments to the base class and keeps the locale and date
     * settings until applyStyles uses them.
     */
    SgvTextView(Context context, TextSGVModel model, LinearLayout.LayoutParams layoutParams, LinearLayoutSGVModel.Orientation orientation, String dataLabel, String modelId, String cellId, @Nullable ServerPropertiesPreferences localeProperties, Provider<ThemeColors> theme, Boolean showInUtc, Boolean showSeconds, Boolean use24HourFormat) {
        super(context, model, layoutParams, orientation, dataLabel, modelId, cellId, theme);
        this.localeProperties = localeProperties;
        this.showInUtc = showInUtc;
        this.showSeconds = showSeconds;
        this.use24HourFormat = use24HourFormat;
    }

    /**
     * Narrows the base model to TextSGVModel, the model type this constructor takes.
     */
    @Override
    public TextSGVModel getModel() {
        return (TextSGVModel) super.getModel();
    }

    @Override
    protected void applyStyles() {
        super.applyStyles();
        // Locale and date settings must reach the cell before applyCellData reads its text.
        // applyIconText comes after applyCellData because setText there would drop a span added
        // earlier. applyFontColor comes after the icon so it can recolor the span. applyVisibility
        // is last because it reads the final text and background.
        applyLocale();
        applyTypography();
        applyCellData();
        applyIconText();
        applyFontColor();
        applyTextDecorator();
        applyVisibility();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Drops the extra font padding so the view's height follows the text itself, which keeps
        // icon spans and text lined up.
        getView().setIncludeFontPadding(false);
        // Readable by default; applyIconSpan and applyCellData may later turn this off for
        // icon-only or placeholder text.
        getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        applyFont();
        applyText();
        applyDefaultFontColor();
        applyMaxLines();
        applyTextAlignment();
        applyTextDirection();
    }

    @Override
    public TextView getView() {
        return (TextView) super.getView();
    }

    @Override
    protected View createView(Context context) {
        return new TextView(context);
    }

    /**
     * Every text change routes its description through here, so the spoken label normally matches
     * the shown text.
     */
    protected void applyContentDescription(@NonNull String contentDescription) {
        getView().setContentDescription(contentDescription);
    }

    /**
     * Puts the icon in front of the view's current text. Empty text becomes a single space that
     * carries the icon. Otherwise two spaces go before the text: the first carries the icon and
     * the second is a gap. Example: "Save" becomes "  Save" with the span over index 0 to 1.
     */
    protected void applyIconSpan(IconModel icon, int color) {
        if (icon == null) return;
        if (icon.getValue() == null) return;

        TextDrawable textDrawable = createIconDrawable(icon, color);

        DrawableSpan drawableSpan = new DrawableSpan(textDrawable);

        Spannable styledText;
        // Both null and empty text take the single-space form, so the icon always has exactly one
        // character to sit on.
        if (getView().getText() == null || TextUtils.isEmpty(getView().getText())) {
            styledText = new SpannableString(" ");
        } else {
            styledText = new SpannableString("  " + getView().getText());
        }
        styledText.setSpan(drawableSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Replaces the whole text, so any span set before this call that sat outside the new
        // SpannableString is lost.
        getView().setText(styledText);
        // An icon with no real text and no description has nothing to read aloud, so accessibility
        // skips the view.
        if (styledText.toString().trim().length() == 0 && TextUtils.isEmpty(getView().getContentDescription()))
            getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }


    /**
     * Only the emptiness of text is checked here; the icon is added in front of whatever the view
     * already shows, not in front of this argument.
     */
    protected void applyIconWithText(IconModel icon, @NonNull CharSequence text) {
        if (icon == null) return;
        if (icon.getValue() == null) return;
        // The caller has already set the description to the text, which here is empty, so an
        // icon-only view needs a label from elsewhere: a ButtonCell's alternate text first, then
        // the icon's name.
        if (text.toString().isEmpty()) {
            // icon with no text, set the accessibility label.
            String alternateText = null;
            if (this.cell != null && this.cell instanceof ButtonCell) {
                alternateText = ((ButtonCell) this.cell).getAlternateText();
            }
            if (alternateText != null) {
                applyContentDescription(alternateText);
            } else if (icon.getName() != null) {
                applyContentDescription(icon.getName());
            }
        }
        // Recolors the icon from its own font color, falling back to the theme's text color.
        int color = getIconColor(icon);
        applyIconSpan(icon, color);
    }

    /**
     * LEFT and RIGHT become START and END, so they mirror in right-to-left layouts. TOP and BOTTOM
     * also center horizontally. Any other value leaves the gravity as it was.
     */
    protected void applyTextAlignment() {
        // map the text alignment
        switch (getModel().getTextAlignment()) {
            case LEFT:
                getView().setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;
            case RIGHT:
                getView().setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                break;
            case TOP:
                getView().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                break;
            case BOTTOM:
                getView().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
            case CENTER:
                getView().setGravity(Gravity.CENTER);
                break;
        }
    }

    /**
     * @param textColor defines the text color for the TextView.
     */
    public void applyTextColor(@ColorInt int textColor) {
        getView().setTextColor(textColor);
    }

    /**
     * The DateCell flags are set before getText so the text read afterwards can reflect them.
     */
    protected void applyCellData() {
        if (cell instanceof DateCell) {
            ((DateCell) cell).setShouldShowInUTC(showInUtc);
            ((DateCell) cell).setShouldShowSeconds(showSeconds);
            ((DateCell) cell).setShouldShowTimeIn24HourFormat(use24HourFormat);
        }
        CharSequence text;
        // A TextValueCell supplies the text; otherwise the model's static text is used.
        if (this.cell != null && this.cell instanceof TextValueCell) {
            text = ((TextValueCell) this.cell).getText(getContext());
        } else {
            text = getModel().getText();
        }
        applyDisplayText(text);
        // A lone "." is hidden from accessibility even though it is still shown.
        if (null != text && text.toString().equals(".")) {
            getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    /**
     * The icon size comes from the model's font size, or 14 dp if that size is 0 or there is no
     * font. It is converted to pixels and used for both the glyph and its square bounds. Example:
     * 16 dp at density 2.0 gives 32 px and bounds of 0,0,32,32.
     */
    protected TextDrawable createIconDrawable(IconModel icon, int color) {
        float size;
        if (getModel().getFont() != null && getModel().getFont().getSize() != 0) {
            size = getModel().getFont().getSize();
        } else {
            size = 14;
        }
        Resources r = getContext().getResources();
        size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, r.getDisplayMetrics());// convert dip to pixels

        // disabled views draw the icon in the light gray color
        if (!getEnabled()) {
            color = getDefaultFontColor();
        }

        TextDrawable textDrawable = new TextDrawable(ViewUtils.unicodeFromHex(icon.getValue()), color, size);
        // A font name on the icon picks its typeface; without one the SGVIEW icon font is used.
        if (!TextUtils.isEmpty(icon.getFontName())) {
            //icon via icon font override
            Typeface typeface = IconFont.fromFontName(getContext(), icon.getFontName());
            textDrawable.applyTypeface(typeface, true);
        } else {
            // default font is the SGV font always
            textDrawable.applyTypeface(IconFont.SGVIEW.getTypeface(getContext()), true);
        }
        // icon should be sized to match the font size
        int iconSize = (int) size;
        textDrawable.setBounds(0, 0, iconSize, iconSize);
        return textDrawable;
    }

    /**
     * Builds a list only when the base class has a text color. Selected state uses that color,
     * falling back to transparent; the other states use the model's text color, falling back to
     * the view's current color. Returns null otherwise, and callers then set a plain color.
     */
    private ColorStateList createTextColorStateList() {
        if (getTextColor() != null) {
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_selected},
                    new int[]{-android.R.attr.state_selected}
            };

            int[] colors = new int[]{
                    ViewUtils.parseColor(getTextColor(), Color.TRANSPARENT),
                    ViewUtils.parseColor(getModel().getTextColor(), getView().getCurrentTextColor())
            };

            return new ColorStateList(states, colors);
        }
        return null;
    }

    /**
     * Uses the icon's own font color, or, if that is missing or unparseable, the callback's
     * default text color; black when there is no callback.
     */
    public int getIconColor(@NonNull IconModel icon) {
        int defaultColor = Color.BLACK;
        if (callback != null) {
            defaultColor = callback.get().getDefaultTextColor();
        }
        return ViewUtils.parseColor(icon.getFontColor(), defaultColor);
    }

    /**
     * Light gray used for disabled text and icons; Color.GRAY is only the parse fallback.
     */
    public int getDefaultFontColor() {
        return ViewUtils.parseColor("#d1d6d8", Color.GRAY);
    }

    /**
     * Null becomes empty text, so the view, its description and the icon step all see a non-null
     * value.
     */
    private void applyDisplayText(CharSequence text) {
        if (text == null) {
            text = "";
        }
        getView().setText(text);
        applyContentDescription(text.toString());
        // Adds the model-level icon; cell icons are added later by applyIconText.
        applyIconWithText(getModel().getIcon(), text);
    }

    /**
     * Only a TextCell carries an icon here. The text is read again only so applyIconWithText can
     * tell whether it is empty and needs a label.
     */
    protected void applyIconText() {
        CharSequence text;
        IconModel icon = null;

        if (this.cell != null && this.cell instanceof TextCell) {
            icon = ((TextCell) this.cell).getIcon();
        }

        if (this.cell != null && this.cell instanceof TextValueCell) {
            text = ((TextValueCell) this.cell).getText(getContext());
        } else {
            text = getModel().getText();
        }

        if (icon != null && icon.getValue() != null) {
            applyIconWithText(icon, text);
        }
    }

    /**
     * Priority order: the override style's font color, then the cell's style color, then the
     * default color logic.
     */
    private void applyFontColor() {
        if (this.overrideStyle != null && this.overrideStyle.getOverrideProperties() != null && this.overrideStyle.getOverrideProperties().getFontColor() != null) {
            int color = ViewUtils.parseColor(overrideStyle.getOverrideProperties().getFontColor(), getView().getCurrentTextColor());
            applyTextAndIconColor(color);
        } else if (this.cell != null) {
            applyCellFontColor(this.cell);
        } else {
            applyDefaultFontColor();
        }
    }

    /**
     * The icon span is built with a fixed color, so changing the color means replacing the span
     * on the first character.
     */
    private void applyTextAndIconColor(int color) {
        getView().setTextColor(color);
        IconModel icon = null;

        if (this.cell != null && this.cell instanceof TextCell) {
            icon = ((TextCell) this.cell).getIcon();
        }

        // apply a new color to the icon drawable
        if (icon != null && icon.getValue() != null) {
            // Copies the current text, removes any DrawableSpan on the first character and puts a
            // new one there drawn in the new color. Only a TextCell's icon is redrawn here.
            Spannable styledText = new SpannableString(getView().getText());
            for (DrawableSpan span : styledText.getSpans(0, 1, DrawableSpan.class)) {
                styledText.removeSpan(span);
            }
            styledText.setSpan(new DrawableSpan(createIconDrawable(icon, color)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            getView().setText(styledText);
        }
    }

    /**
     * A selected-state color list wins when one can be built; otherwise the model color is used,
     * or light gray when disabled, with the theme's default text color as the fallback for
     * unparseable values.
     */
    protected void applyDefaultFontColor() {
        // createTextColorStateList is called twice here, so two equal lists are built and the
        // second is applied.
        if (createTextColorStateList() != null) {
            getView().setTextColor(createTextColorStateList());
        } else {
            Boolean enabled = getEnabled();
            String textColor = getModel().getTextColor();
            if (!enabled) {
                // if disabled put the light gray color
                textColor = "#d1d6d8";
            }
            applyTextColor(ViewUtils.parseColor(textColor, callback.get().getDefaultTextColor()));
        }
    }

    /**
     * Falls back to the default color logic when the cell has no style or no font color. A
     * disabled view still uses light gray instead of the cell color.
     */
    private void applyCellFontColor(@NonNull Cell cell) {
        if (cell.getStyle() == null || TextUtils.isEmpty(cell.getStyle().getFontColor())) {
            applyDefaultFontColor();
            return;
        }
        try {
            String textColor = cell.getStyle().getFontColor();
            if (!getEnabled()) {
                textColor = "#d1d6d8";
            }
            applyTextColor(ViewUtils.parseColor(textColor, callback.get().getDefaultTextColor()));
        } catch (IllegalArgumentException argumentException) {
            applyDefaultFontColor();
        }
    }

    /**
     * The override style's typography wins over the cell's. If neither has one, the typography or
     * font set by applyFont stays.
     */
    private void applyTypography() {
        if (this.overrideStyle != null && this.overrideStyle.getOverrideProperties() != null && this.overrideStyle.getOverrideProperties().getTypography() != null) {
            applyTypographyStyle(overrideStyle.getOverrideProperties().getTypography());
        } else if (this.cell != null && this.cell.getTypography() != null) {
            applyTypographyStyle(this.cell.getTypography().toString());
        }
    }

    /**
     * A text decorator from the override style gives an icon through removeBackground. The icon is
     * added as a span only when it has a value.
     */
    private void applyTextDecorator() {
        IconModel icon = null;
        if (this.overrideStyle != null && this.overrideStyle.getOverrideProperties() != null && this.overrideStyle.getOverrideProperties().getTextDecorator() != null) {
            icon = this.overrideStyle.getOverrideProperties().getTextDecorator().removeBackground();

            if (icon == null || icon.getValue() == null) return;

            applyIconSpan(icon, getIconColor(icon));
        } else {
            // remove anything that can be already in place.
            if (getModel().getIcon() == null) {
                getView().setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * Both codes are set together, and only when a locale source was given and the cell is a
     * NumberCell.
     */
    private void applyLocale() {
        if (cell instanceof NumberCell && localeProperties != null) {
            ((NumberCell) cell).setLocaleLanguageCode(localeProperties.getFormattingLocaleLanguageCode());
            ((NumberCell) cell).setLocaleCountryCode(localeProperties.getFormattingLocaleCountryCode());
        }
    }

    private void applyTextDirection() {
        // Take the text direction from the system locale
        getView().setTextDirection(View.TEXT_DIRECTION_LOCALE);
    }

    /**
     * Matching ignores case. Sizes come from dimension resources already in pixels, hence
     * COMPLEX_UNIT_PX. Several names share a size: HEADLINE uses the body size, TITLE3 the title2
     * size, INDICATOR the caption2 size. Unknown names change nothing.
     */
    private void applyTypographyStyle(@NonNull String typography) {
        switch (typography.toUpperCase()) {
            case "HEADLINE":
                getView().setTypeface(Typeface.create("roboto_regular", Typeface.BOLD));
                getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenIds.bodyTextSize));
                break;
            case "TITLE1":
                getView().setTypeface(Typeface.create("roboto", Typeface.BOLD));
                getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenIds.title1TextSize));
                break;
            case "LARGE_TITLE":
                getView().setTypeface(Typeface.create("roboto_medium", Typeface.NORMAL));
                getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenIds.largeTitleTextSize));
                break;
            case "TITLE2":
                getView().setTypeface(Typeface.create("roboto", Typeface.BOLD));
                getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenIds.title2TextSize));
                break;
            case "TITLE3":
                getView().setTypeface(Typeface.create("roboto_regular", Typeface.NORMAL));
                getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenIds.title2TextSize));
                break;
            case "SUBHEAD1":
                getView().setTypeface(Typeface.create("roboto_regular", Typeface.BOLD));
                getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenIds.subheadTextSize));
                break;
            case "SUBHEAD2":
                getView().setTypeface(Typeface.create("roboto_regular", Typeface.NORMAL));
                getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenIds.subheadTextSize));
                break;
            case "BODY":
                getView().setTypeface(Typeface.create("roboto_regular", Typeface.NORMAL));
                getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenIds.bodyTextSize));
                break;
            case "CAPTION1":
                getView().setTypeface(Typeface.create("roboto_regular", Typeface.NORMAL));
                getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenIds.caption1TextSize));
                break;
            case "CAPTION2":
                getView().setTypeface(Typeface.create("roboto_medium", Typeface.NORMAL));
                getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenIds.caption2TextSize));
                break;
            case "INDICATOR":
                getView().setTypeface(Typeface.create("roboto_regular", Typeface.NORMAL));
                getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenIds.caption2TextSize));
                break;
            case "HIGHLIGHTED_VALUE":
                getView().setTypeface(Typeface.create("roboto_medium", Typeface.BOLD));
                getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenIds.highlightedValueTextSize));
                break;
            default:
                break;
        }
    }

    /**
     * Shows only the model's text; cell text replaces it later in applyCellData.
     */
    private void applyText() {
        CharSequence text = getModel().getText();
        applyDisplayText(text);
    }

    /**
     * A positive limit caps the lines and ends cut text with an ellipsis. Example: 2 shows two
     * lines ending in "…". Zero or less removes both the limit and the ellipsis.
     */
    private void applyMaxLines() {
        int maxLines = getModel().getMaxLines();
        if (maxLines > 0) {
            getView().setMaxLines(maxLines);
            getView().setEllipsize(TextUtils.TruncateAt.END);
        } else {
            getView().setMaxLines(Integer.MAX_VALUE);
            getView().setEllipsize(null);
        }
    }

    /**
     * Model typography wins over the font block. With neither, the text is roboto_regular at 14 dp
     * with auto-sizing off.
     */
    private void applyFont() {
        Font font = getModel().getFont();
        if (getModel().getTypography() != null)
            applyTypographyStyle(getModel().getTypography().toString());
        else if (font != null) {
            switch (font.getStyle()) {
                case BOLD:
                    getView().setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                    break;
                case ITALIC:
                    getView().setTypeface(Typeface.create("sans-serif", Typeface.ITALIC));
                    break;
                case REGULAR:
                    getView().setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                    break;
                case SEMIBOLD:
                    getView().setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    break;
            }

            if (font.getSize() > 0) {
                // Auto-size only when a minimum is set and below the size. Example: min 10 and
                // size 18 let the text shrink from 18 to 10 in steps of 1, in dp, since the unit
                // argument 1 is COMPLEX_UNIT_DIP. Otherwise auto-sizing is off and the size is
                // fixed in dp.
                if (font.getMinSize() > 0 && font.getSize() > font.getMinSize()) {
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(getView(), (int) font.getMinSize(), (int) font.getSize(), 1, 1);
                    // Auto-sizing needs bounded dimensions, so wrap-content width and height are
                    // changed to fill the parent in the shared layout params.
                    if (getMarginParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        // make TextView fill the parent to let TextView to resize the text when it wraps the text
                        getMarginParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    if (getMarginParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        // make TextView fill the parent to let TextView to resize the text when it wraps the text
                        getMarginParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                } else {
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(getView(), TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
                    getView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, font.getSize());
                }
            }

            // A named font replaces the typeface set from the style above, so the style's weight
            // or slant is not kept.
            if (!TextUtils.isEmpty(font.getName())) {
                Typeface typeface = IconFont.fromFontName(getContext(), font.getName());
                getView().setTypeface(typeface);
            }
        } else {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(getView(), TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
            getView().setTypeface(Typeface.create("roboto_regular", Typeface.NORMAL));
            getView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
    }

    /**
     * True when there is no override decorator or removeBackground gives null. Unlike
     * shouldHideText, this does not check the icon's value.
     */
    private boolean hasNoTextDecorator() {
        // if textDecorator defined, get the icon from the value property in text decorator.
        IconModel icon = null;
        if (this.overrideStyle != null && this.overrideStyle.getOverrideProperties() != null && this.overrideStyle.getOverrideProperties().getTextDecorator() != null) {
            icon = this.overrideStyle.getOverrideProperties().getTextDecorator().removeBackground();
        }
        return icon == null;
    }

    @Override
    protected boolean isVisible() {
        // The view is hidden if any one holds: empty text in a content-sized slot, the base rule
        // hides it, it is cell-bound, or it has nothing to draw.
        return !isSizedToContent() && super.isVisible() && !isCellBound() && !shouldHideText();
    }

    @Override
    protected boolean isCellBound() {
        // A text decorator stops the view from counting as cell-bound, so a decorator icon can
        // keep it visible.
        return super.isCellBound() && hasNoTextDecorator();
    }

    /**
     * Hides only when all hold: no shown text, blank source text, no decorator icon with a value,
     * no background and no explicit model width or height.
     */
    private boolean shouldHideText() {
        final String text = getView().getText().toString();

        IconModel icon = null;
        if (this.overrideStyle != null && this.overrideStyle.getOverrideProperties() != null && this.overrideStyle.getOverrideProperties().getTextDecorator() != null) {
            icon = this.overrideStyle.getOverrideProperties().getTextDecorator().removeBackground();
        }
        final boolean hasIconText = !(icon == null || icon.getValue() == null);
        final boolean hasDimensions = (getModel().getWidth() > 0 || getModel().getHeight() > 0);

        return TextUtils.isEmpty(text) && isTextBlank() && !hasIconText && (getView().getBackground() == null) && !hasDimensions;
    }

    /**
     * Empty text combined with wrap-content height in a vertical layout, or with match-parent
     * width in a horizontal layout.
     */
    private boolean isSizedToContent() {
        return TextUtils.isEmpty(getView().getText().toString()) &&
                ((orientation == LinearLayoutSGVModel.Orientation.VERTICAL && getMarginParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) ||
                        (orientation == LinearLayoutSGVModel.Orientation.HORIZONTAL && getMarginParams().width == ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private boolean isTextBlank() {
        // && binds tighter than ||, so this reads: no cell id and no cell, or a TextValueCell
        // whose text is empty.
        return TextUtils.isEmpty(getModel().getCellId()) && cell == null || (cell instanceof TextValueCell && TextUtils.isEmpty(((TextValueCell) cell).getText(getContext())));
    }
}
