/*
 * Wraps one Android View built from a server-driven layout model and applies its layout params,
 * size, margins, tag, background, border and visibility. The full constructor creates the view
 * through the overridable createView and then runs initViews, which styles the view from the model
 * alone. Later, bindStyles (called directly, through bindFromMaps with lookup maps, or through
 * bindDecoration by id search) stores a cell and an override style, then reapplies theme,
 * background, visibility and border. Background colour is chosen from the override style first,
 * then the cell style, then the model. Every colour goes through parseColor, which greys and fades
 * it when the binder is disabled.
 */
package com.zennetec.sdk.ui.sgv.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.graphics.ColorUtils;

import app.state.ThemeColors;

import javax.inject.Provider;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.sgv.OverrideProperties;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.TextCell;
import com.zennetec.sdk.rest.models.sgv.params.Margin;
import com.zennetec.sdk.rest.models.sgv.views.BackgroundColorSGVModel;
import com.zennetec.sdk.rest.models.sgv.views.CellSGV;
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.rest.models.sgv.views.SGVType;
import com.zennetec.sdk.rest.models.sgv.views.TextSGVModel;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.upload2.ViewUtils;

public class SGVItemViewBinder {
    private View view;
    private String textColor;
    private String selectedColor;
    private SGVModel model;
    protected LinearLayout.LayoutParams layoutParams;
    protected Provider<ThemeColors> callback;
    protected Cell cell;
    protected String cellId;
    protected OverrideStyle overrideStyle;
    protected LinearLayoutSGVModel.Orientation orientation;
    protected boolean enabled = true;

    protected String label;

    /**
     * Passes null text colour, selected colour and label, so buildColorStateList returns null and
     * the selected-state background is never used.
     */
    SGVItemViewBinder(Context context, SGVModel t, LinearLayout.LayoutParams layoutParams, LinearLayoutSGVModel.Orientation orientation, Provider<ThemeColors> callback) {
        this(context, t, layoutParams, orientation, null, null, null, callback);
    }

    /**
     * createView runs before textColor, selectedColor and label are assigned, so a subclass's
     * createView sees them as null. initViews runs last, after every field it reads is set.
     */
    public SGVItemViewBinder(final Context context, final SGVModel model, final LinearLayout.LayoutParams layoutParams, LinearLayoutSGVModel.Orientation orientation, final String textColor, final String selectedColor, final String label, Provider<ThemeColors> callback) {
        this.model = model;
        this.layoutParams = layoutParams;
        this.orientation = orientation;
        this.callback = callback;
        view = createView(context);
        this.textColor = textColor;
        this.selectedColor = selectedColor;
        this.label = label;
        initViews();
    }

    /**
     * Only creates the view. Model, params and orientation stay null and initViews is not run, so
     * the methods that start with a null-model check return without doing anything.
     */
    SGVItemViewBinder(Context context) {
        this.view = createView(context);
    }

    /**
     * The drawable's fill follows the view's selected state, switching between the two colours of
     * the list.
     */
    private void applyColorStateBackground(ColorStateList colorStateList, int cornerRadius) {
        GradientDrawable gradient = new GradientDrawable();
        gradient.setCornerRadius(ViewUtils.dpToPx(getContext(), cornerRadius));
        gradient.setColor(colorStateList);
        view.setBackground(gradient);
    }

    /**
     * A cell style colour wins over the model's colour. If parsing throws
     * IllegalArgumentException, or the cell has no colour, the model's own background is used
     * instead.
     */
    private void applyCellBackground(Cell cell) {
        if (cell.getStyle() != null && !TextUtils.isEmpty(cell.getStyle().getBackgroundColor())) {
            try {
                int color = parseColor(cell.getStyle().getBackgroundColor(), 0);
                applyBackground(color, getModel().getCornerRadius());
            } catch (IllegalArgumentException e) {
                applyBackgroundColor();
            }
        } else {
            applyBackgroundColor();
        }
    }

    private void setAccessibilityInfo() {
        // The text is the model type joined to a freshly generated id, for example "TEXT_17". It
        // differs from the id set in assignViewId because each call to generateViewId returns a
        // new value.
        String contentDesc = String.format("%s_%d", getModel().getType(), View.generateViewId());
        getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        getView().setContentDescription(contentDesc);
    }

    private void assignViewId() {
        getView().setId(View.generateViewId());
    }

    /**
     * The base class returns null here, which clears the background. Subclasses can supply a
     * colour through getDefaultBackgroundColor.
     */
    private void applyDefaultBackground() {
        Integer color = getDefaultBackgroundColor();
        if (color == null) {
            this.view.setBackground(null);
        } else {
            applyBackground(color, model.getCornerRadius());
        }
    }

    /**
     * Needs the params set by applyLayoutParams, because getMarginParams reads them. Width is
     * skipped when the view is weighted along a horizontal parent, so the weight decides it;
     * height is skipped likewise for vertical. Example: horizontal, weight 1, width 50 leaves the
     * width untouched. A negative size is never applied.
     */
    private void applySizes() {
        if (model == null) return;
        if (model.getWidth() >= 0 && (orientation != LinearLayoutSGVModel.Orientation.HORIZONTAL || getWeight() == 0)) {
            getMarginParams().width = ViewUtils.dpToPx(getContext(), model.getWidth());
        }
        if (model.getHeight() >= 0 && (orientation != LinearLayoutSGVModel.Orientation.VERTICAL || getWeight() == 0)) {
            getMarginParams().height = ViewUtils.dpToPx(getContext(), model.getHeight());
        }
    }

    /**
     * The tag is the cell id. For TEXT models, and for BUTTON models with no cell id, the tag is
     * replaced by the model text, and the model is cast to TextSGVModel.
     */
    private void bindCellTag() {
        if (model instanceof CellSGV) {
            cellId = ((CellSGV) model).getCellId();

            view.setTag(cellId);
            if (model.getType() == SGVType.TEXT || (model.getType() == SGVType.BUTTON && TextUtils.isEmpty(cellId))) {
                TextSGVModel textSGVModel = (TextSGVModel) model;
                view.setTag(textSGVModel.getText());
            }
        }
    }

    /**
     * An override background colour wins over everything. Unlike the cell path, its parse has no
     * catch.
     */
    private void applyOverrideBackground() {
        OverrideProperties overrideProperties = overrideStyle != null ? overrideStyle.getOverrideProperties() : null;
        if (overrideProperties != null && overrideProperties.getBackgroundColor() != null) {
            applyBackground(parseColor(overrideProperties.getBackgroundColor(), 0), model.getCornerRadius());
        } else if (cell != null) {
            applyCellBackground(cell);
        } else {
            applyBackgroundColor();
        }
    }

    /**
     * The opacity of a BackgroundColorSGVModel is applied as drawable alpha, which runs from 0 to
     * 255. For example, 128 gives a half-transparent fill. The value -1 means no opacity was
     * found, so the alpha is left unchanged.
     */
    public void applyBackground(int color, int cornerRadius) {
        int opacity = -1;
        if (model instanceof LinearLayoutSGVModel && ((LinearLayoutSGVModel) model).getBackground() instanceof BackgroundColorSGVModel) {
            opacity = ((BackgroundColorSGVModel) ((LinearLayoutSGVModel) model).getBackground()).getOpacity();
        }
        GradientDrawable gradient = new GradientDrawable();
        gradient.setCornerRadius(ViewUtils.dpToPx(getContext(), cornerRadius));
        gradient.setColor(color);
        if (opacity != -1) {
            gradient.setAlpha(opacity);
        }
        view.setBackground(gradient);
    }

    /**
     * The border is set as the foreground, so it overlays the content and leaves the background
     * drawable in place. The corner radius matches applyBackground's so the stroke follows the
     * rounded fill.
     */
    protected void applyBorder() {
        if (getModel() == null) return;

        GradientDrawable customBorder = new GradientDrawable();
        customBorder.setColor(Color.TRANSPARENT); // Fill color (transparent)
        customBorder.setCornerRadius(ViewUtils.dpToPx(getContext(), getModel().getCornerRadius()));
        if (!TextUtils.isEmpty(getBorderColor())) {
            // The stroke width is converted from dp to pixels, like the corner radius.
            customBorder.setStroke(ViewUtils.dpToPx(getContext(), getModel().getBorderWidth()), ViewUtils.parseColor(getBorderColor(), 0));
        } else {
            // With no border colour the stroke is transparent, so its width, passed without dp
            // conversion, has no visible effect.
            customBorder.setStroke(getModel().getBorderWidth(), Color.TRANSPARENT);
        }

        getView().setForeground(customBorder);
    }

    /**
     * The fields are stored first because applyTheme and applyStyles read cell and overrideStyle
     * rather than taking parameters. Passing nulls clears an earlier binding.
     */
    protected void bindStyles(Cell cell, OverrideStyle overrideStyle, Map<String, String> map) {
        this.cell = cell;
        this.overrideStyle = overrideStyle;

        applyTheme(map);
        applyStyles();
    }

    /**
     * cellId is only set by bindCellTag for CellSGV models. getModelId turns a missing model id
     * into "", so such models look up the empty-string key.
     */
    protected void bindFromMaps(final Map<String, Cell> cellsMap, final Map<String, OverrideStyle> overrideStylesMap, final Map<String, String> themesMap) {
        bindStyles(cellsMap.get(cellId), overrideStylesMap.get(getModelId()), themesMap);
    }

    /**
     * Returns true while the model names a cell but no cell has been bound yet.
     */
    protected boolean isCellBound() {
        return model instanceof CellSGV && !TextUtils.isEmpty(((CellSGV) model).getCellId()) && cell == null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The given params are copied, so applySizes and applyMargins change only this view's own
     * instance.
     */
    protected void applyLayoutParams() {
        LinearLayout.LayoutParams layoutParams;
        if (this.layoutParams == null)
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        else layoutParams = new LinearLayout.LayoutParams(this.layoutParams);
        this.view.setLayoutParams(layoutParams);
    }

    /**
     * Left and right margins are swapped when the default locale is right-to-left. This uses the
     * locale, not the view's own layout direction.
     */
    protected void applyMargins() {
        if (model == null) return;
        Margin margin = model.getMargin();
        if (margin != null) {
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
                getMarginParams().setMargins(margin.getLeftPx(getContext()), margin.getTopPx(getContext()), margin.getRightPx(getContext()), margin.getBottomPx(getContext()));
            } else {
                getMarginParams().setMargins(margin.getRightPx(getContext()), margin.getTopPx(getContext()), margin.getLeftPx(getContext()), margin.getBottomPx(getContext()));
            }
        }
    }

    public void setClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Takes the first cell and the first override style whose ids match, using linear search. An
     * item with no match passes null, which resets that part of the styling. A null decoration
     * changes nothing.
     */
    void bindDecoration(SGVDecorationItem decoration, Map<String, String> themesMap) {
        if (decoration != null) {
            Cell cell = null;
            if (decoration.getCells() != null) {
                for (Cell c : decoration.getCells()) {
                    if (TextUtils.equals(this.cellId, c.getId())) {
                        cell = c;
                        break;
                    }
                }
            }
            OverrideStyle overrideStyle = null;
            if (model != null && decoration.getOverrideStyles() != null) {
                for (OverrideStyle os : decoration.getOverrideStyles()) {
                    if (TextUtils.equals(model.getId(), os.getId())) {
                        overrideStyle = os;
                        break;
                    }
                }
            }
            bindStyles(cell, overrideStyle, themesMap);
        }
    }

    /**
     * The background is chosen again here because bindStyles may have brought in a cell or
     * override colour that initViews did not have.
     */
    protected void applyStyles() {
        applyOverrideBackground();
        applyVisibility();
        applyBorder();
    }

    /**
     * Layout params must come first, because applySizes and applyMargins write into them. At this
     * point only the model's colours are available.
     */
    protected void initViews() {
        applyLayoutParams();
        bindCellTag();
        assignViewId();
        applySizes();
        applyMargins();
        applyBackgroundColor();
        setAccessibilityInfo();
        applyBorder();
    }

    /**
     * The theme map is only pushed into text cells that already carry a theme.
     */
    protected void applyTheme(Map<String, String> map) {
        if (cell instanceof TextCell && ((TextCell) cell).getTheme() != null) {
            ((TextCell) cell).setTheme(map);
        }
    }

    protected void applyVisibility() {
        view.setVisibility(isVisible() ? View.VISIBLE : View.GONE);
    }

    /**
     * Precedence is: an override flagged to apply its hidden value, then the cell's hidden flag,
     * then the model's. A null model counts as visible. Example: a model marked hidden with a
     * bound cell that is not hidden gives a visible view.
     */
    protected boolean isVisible() {
        OverrideProperties overrideProperties = overrideStyle != null ? overrideStyle.getOverrideProperties() : null;
        boolean isVisible = model == null || !model.isHidden();
        if (overrideProperties != null && overrideProperties.shouldIsHiddenBeApplied()) {
            isVisible = !overrideProperties.isHidden();
        } else {
            if (cell == null)
                return isVisible;
            isVisible = !cell.isHidden();
        }
        return isVisible;
    }

    protected View createView(Context context) {
        return new View(context);
    }

    /**
     * Used as an alpha component out of 255, so disabled colours end up at about 39% opacity.
     */
    public int getDefaultOpacity() {
        return 100;
    }

    /**
     * The first matching state row wins, so selected views take selectedColor and all other views
     * take the model's background colour.
     */
    public ColorStateList buildColorStateList() {
        String selectedColor = getSelectedColor();
        if (!TextUtils.isEmpty(selectedColor)) {
            return new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_selected},  // selected
                            new int[]{-android.R.attr.state_selected}  // not selected
                    },
                    new int[]{
                            ViewUtils.parseColor(selectedColor, 0),  // selected
                            ViewUtils.parseColor(prefixHash(model.getBackgroundColor()), 0)  // not selected
                    }
            );
        }
        return null;
    }

    protected String getBorderColor() {
        return getModel().getBorderColor();
    }

    public Cell getCell() {
        return cell;
    }

    protected Context getContext() {
        return view.getContext();
    }

    protected String getModelId() {
        return model.getId() == null ? "" : model.getId();
    }

    protected Integer getDefaultBackgroundColor() {
        return null;
    }

    /**
     * Returns 0 when the view has no LinearLayout params, which lets applySizes apply both
     * dimensions.
     */
    public float getWeight() {
        if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            return ((LinearLayout.LayoutParams) view.getLayoutParams()).weight;
        }
        return 0;
    }

    /**
     * This is a cast, not a copy; changes to it apply straight to the view's params.
     */
    public ViewGroup.MarginLayoutParams getMarginParams() {
        return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    }

    String getSelectedColor() {
        return prefixHash(selectedColor);
    }

    String getTextColor() {
        return textColor;
    }

    protected Boolean getEnabled() {
        return enabled;
    }

    public SGVModel getModel() {
        return model;
    }

    /**
     * For example, "ff0000" becomes "#ff0000". A null or empty colour is returned unchanged.
     */
    public String prefixHash(String color) {
        return !TextUtils.isEmpty(color) && !color.startsWith("#") ? "#" + color : color;
    }

    public View getView() {
        return view;
    }

    /**
     * With the binder disabled, "#ff0000" becomes #f1f1f1 and then gets alpha 100, giving
     * 0x64F1F1F1. White keeps its RGB but also gets alpha 100, and transparent becomes 0x64000000.
     */
    public int parseColor(String colorSource, int defaultColor) {
        int color = ViewUtils.parseColor(prefixHash(colorSource), defaultColor);
        // Disabled items get a grey background unless the color is white or transparent
        if (!getEnabled() && (color != Color.WHITE && color != Color.TRANSPARENT)) {
            color = ViewUtils.parseColor("#f1f1f1", 0);
        }

        if (!getEnabled()) {
            color = ColorUtils.setAlphaComponent(color, getDefaultOpacity());
        }

        return color;
    }

    protected void bindActions(Map<String, Cell> cellsMap, List<ActionButtonModel> actions) {
    }

    /**
     * The fallback order is: the selected-state list, the model's flat colour, the linear layout's
     * background colour, then the subclass default. buildColorStateList is called twice, building
     * two lists, and only the second is applied.
     */
    public void applyBackgroundColor() {
        if (model == null) return;

        if (buildColorStateList() != null) {
            applyColorStateBackground(buildColorStateList(), model.getCornerRadius());
        } else if (model.getBackgroundColor() != null) {
            applyBackground(parseColor(model.getBackgroundColor(), 0), model.getCornerRadius());
        } else if (model instanceof LinearLayoutSGVModel && ((LinearLayoutSGVModel) model).getBackground() instanceof BackgroundColorSGVModel) {
            applyBackground(parseColor(((BackgroundColorSGVModel) ((LinearLayoutSGVModel) model).getBackground()).getColor(), 0), model.getCornerRadius());
        } else {
            applyDefaultBackground();
        }
    }
}
