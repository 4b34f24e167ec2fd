/*
 * Builds a LinearLayout from a linear-layout model, creating one child binder per non-null child
 * model through SGVViewFactory and choosing each child's layout params and which child takes the
 * leftover space. Binding runs parent first, then each child. After that the background media cell
 * is resolved and styles are re-applied, which loads the background image. Click listeners and
 * actions are pushed down the tree recursively, and nested linear layouts repeat the process. The
 * constructor stores its fields before populateChildren runs because children receive them from
 * the factory.
 */
package com.zennetec.sdk.ui.sgv.views;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.state.ThemeColors;
import app.upload2.ImageLoader2;

import javax.inject.Provider;

import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.rest.models.sgv.params.Margin;
import com.zennetec.sdk.rest.models.sgv.views.ButtonSGVModel;
import com.zennetec.sdk.rest.models.sgv.views.ImageSGVModel;
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel;
import com.zennetec.sdk.rest.models.sgv.views.OpacitySGV;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.rest.models.sgv.views.SGVType;
import com.zennetec.sdk.rest.models.sgv.views.SelectOneSGVModel;
import com.zennetec.sdk.rest.models.sgv.views.SourcesSgvModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LinearSGVView extends SGVItemViewBinder {
    /**
     * Passed unchanged to every child the factory creates.
     */
    private final Provider<AppseeAnalytics> clickListener;
    /**
     * Child binders in model order, matching the order their views are added. Null model entries
     * are skipped, so list indices can differ from the model's indices.
     */
    private List<SGVItemViewBinder> children = new ArrayList<>();
    private ServerPropertiesPreferences properties;
    /**
     * These three flags are only passed down to each child.
     */
    private Boolean clipFlag, stretchFlag, wrapFlag;
    /**
     * Set by resolveBackground when the background cell is a MediaCell and never cleared, so a
     * later bind with no such cell keeps the earlier media.
     */
    private MediaCell backgroundMedia;
    /**
     * Largest child top margin last turned into bottom padding. Comparing against it skips
     * setPadding when nothing changed.
     */
    private int topPadding = 0;

    LinearSGVView(@NonNull Context context,
                  @NonNull LinearLayoutSGVModel model,
                  @Nullable LinearLayout.LayoutParams layoutParams,
                  @Nullable LinearLayoutSGVModel.Orientation parentOrientation,
                  @Nullable String colorScheme,
                  @Nullable String selectedCell,
                  @Nullable String viewId,
                  @Nullable ServerPropertiesPreferences properties,
                  @Nullable Provider<ThemeColors> callback,
                  @Nullable Boolean clipFlag,
                  @Nullable Boolean stretchFlag,
                  @Nullable Boolean wrapFlag,
                  @Nullable Provider<AppseeAnalytics> clickListener) {

        super(context, model, layoutParams, parentOrientation, colorScheme, selectedCell, viewId, callback);
        this.properties = properties;
        this.clipFlag = clipFlag;
        this.stretchFlag = stretchFlag;
        this.wrapFlag = wrapFlag;
        this.clickListener = clickListener;
        // Clipping is turned off so child views can draw outside this layout's bounds and padding.
        getView().setClipChildren(false);
        getView().setClipToOutline(false);
        getView().setClipToPadding(false);
        populateChildren();
    }

    private void populateChildren() {
        // Stretching is considered only when this view's own size along its orientation is not
        // WRAP_CONTENT. EQUAL distribution gives every child weight 1. Otherwise only the last
        // child with no size along the axis is stretched. Example: a horizontal row with
        // MATCH_PARENT width whose children 1 and 2 lack a width gives child 2 width 0 and weight
        // 1.
        int lastUnsizedChild = lastUnsizedChildIndex();
        for (int i = 0; i < getChildCount(); i++) {
            SGVModel child = getModel().getChildren().get(i);
            if (child == null) {
                continue;
            }

            LinearLayout.LayoutParams childParams = childLayoutParams(child);
            LinearLayoutSGVModel.Orientation parentOrientation = getModel().getOrientation();

            if ((getMarginParams().width != LinearLayout.LayoutParams.WRAP_CONTENT &&
                    parentOrientation == LinearLayoutSGVModel.Orientation.HORIZONTAL)
                    || (getMarginParams().height != LinearLayout.LayoutParams.WRAP_CONTENT &&
                    parentOrientation == LinearLayoutSGVModel.Orientation.VERTICAL)) {

                if (getModel().getDistribution() == LinearLayoutSGVModel.Distribution.EQUAL) {
                    stretchParams(childParams);
                } else if (isStretchLayout2() ||
                        (isVertical() && layoutParams.height != WRAP_CONTENT) ||
                        (isHorizontal() && layoutParams.width != WRAP_CONTENT)) {
                    if (lastUnsizedChild == i) {
                        stretchParams(childParams);
                    }
                }
            }
            // Each child inherits this view's text color, selected color and label along with the
            // shared flags and providers.
            SGVItemViewBinder childView = SGVViewFactory.createView(getContext(), child,
                    childParams, getModel().getOrientation(), getTextColor(), getSelectedColor(), label, properties, callback, clipFlag, stretchFlag, wrapFlag, clickListener);
            this.children.add(childView);
            getView().addView(childView.getView());
        }
    }
    private int getChildCount() {
        return getModel().hasChildren() ? getModel().getChildren().size() : 0;
    }

    private LinearLayout.LayoutParams childLayoutParams(SGVModel child) {
        // Both sides wrap unless this layout or a linear-layout child is marked stretch. Otherwise
        // the cross axis becomes MATCH_PARENT when this view's own cross size is MATCH_PARENT or
        // the parent stretched it. The main axis always wraps, leaving weights to
        // populateChildren.
        boolean childStretchLayout = child.getType() == SGVType.LINEAR_LAYOUT &&
                ((LinearLayoutSGVModel) child).isStretchLayout();
        if (!isStretchLayout2() && !childStretchLayout) {
            return new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        } else if (isHorizontal()) {
            return new LinearLayout.LayoutParams(
                    WRAP_CONTENT,
                    getMarginParams().height != MATCH_PARENT &&
                            !isStretchedParams() ? WRAP_CONTENT : MATCH_PARENT);
        } else {
            return new LinearLayout.LayoutParams(
                    getMarginParams().width != MATCH_PARENT && !isStretchedParams() ?
                            WRAP_CONTENT : MATCH_PARENT,
                    WRAP_CONTENT);
        }
    }

    /**
     * Scans from the end and skips null entries. It returns -1 when there are no children or every
     * child has a size along the orientation.
     */
    private int lastUnsizedChildIndex() {
        if (getChildCount() == 0) {
            return -1;
        }

        for (int i = getChildCount() - 1; i >= 0; i--) {
            SGVModel child = getModel().getChildren().get(i);
            if (child != null && !child.hasSize(getModel().getOrientation())) {
                return i;
            }
        }
        return -1;
    }

    private boolean isCenterGravity() {
        // Also true for Gravity.CENTER, since that value includes the CENTER_VERTICAL bits.
        return (getView().getGravity() & Gravity.CENTER_VERTICAL) == Gravity.CENTER_VERTICAL;
    }

    private boolean isHorizontal() {
        return getModel().getOrientation() == LinearLayoutSGVModel.Orientation.HORIZONTAL;
    }

    private boolean isStretchedParams() {
        // Detects the params a parent of the other orientation gives this view through
        // stretchParams: zero size across this view's own axis with weight 1.
        boolean isStretched = false;
        if (getMarginParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) getMarginParams());
            isStretched = (isVertical() && params.width == 0
                    && params.weight == 1) ||
                    (isHorizontal() && params.height == 0
                            && params.weight == 1);
        }
        return isStretched;
    }

    private boolean isStretchLayout2() {
        return getModel().isStretchLayout();
    }

    private boolean isVertical() {
        return getModel().getOrientation() == LinearLayoutSGVModel.Orientation.VERTICAL;
    }

    @SuppressLint("CheckResult")
    private void loadBackgroundImage() {
        // Returns early when there is no media, the URL is null, or the URL is empty. getMedia()
        // must not be null. Opacity is -1 when the background model is not an OpacitySGV.
        if (backgroundMedia == null) return;
        UrlModel urlModel = backgroundMedia.getMedia().getUrl();
        if (urlModel == null || urlModel.getFullUrl().isEmpty()) return;
        ImageLoader2 loader = new ImageLoader2(getContext());
        int opacity = getModel().getBackground() instanceof OpacitySGV ?
                ((OpacitySGV) getModel().getBackground()).getOpacity() : -1;
        loader.loadThumbnail(urlModel, getView(), opacity);
    }

    private void applyAlignment() {
        // getAlignment() must not be null, since switching on a null enum throws. CENTER and
        // STRETCH act on the cross axis: horizontal rows center vertically, and vertical columns
        // center horizontally or align to start.
        switch (getModel().getAlignment()) {
            case CENTER: {
                if (getModel().getOrientation() == LinearLayoutSGVModel.Orientation.HORIZONTAL) {
                    getView().setGravity(Gravity.CENTER_VERTICAL);
                } else {
                    getView().setGravity(Gravity.CENTER_HORIZONTAL);
                }
                break;
            }
            case TOP: {
                getView().setGravity(Gravity.TOP);
                break;
            }
            case BOTTOM: {
                getView().setGravity(Gravity.BOTTOM);
                break;
            }
            case LEFT: {
                getView().setGravity(Gravity.START);
                break;
            }
            case RIGHT: {
                getView().setGravity(Gravity.END);
                break;
            }
            case STRETCH: {
                if (getModel().getOrientation() == LinearLayoutSGVModel.Orientation.HORIZONTAL) {
                    getView().setGravity(Gravity.CENTER_VERTICAL);
                } else {
                    getView().setGravity(Gravity.START);
                }
                break;
            }
        }
    }

    private void resolveBackground(@NonNull Map<String, Cell> mappedCells) {
        if (getModel().getBackground() == null) return;
        SGVModel backgroundModel = getModel().getBackground();
        if (!(backgroundModel instanceof ImageSGVModel)) return;

        // The background cell is looked up by the background model's id. A cell that is missing or
        // is not a MediaCell leaves backgroundMedia as it was.
        Cell cell = mappedCells.get(backgroundModel.getId());
        if (cell instanceof MediaCell) {
            backgroundMedia = (MediaCell) cell;
        }
    }

    private void applyOrientation() {
        getView().setOrientation(getModel().getOrientation().getValue());
    }

    private void stretchParams(@NonNull LinearLayout.LayoutParams params) {
        // A zero size along the orientation plus weight 1 lets LinearLayout split the leftover
        // space among all weighted children.
        if (isHorizontal()) {
            params.width = 0;
        } else {
            params.height = 0;
        }
        params.weight = 1.0f;
    }

    @Override
    protected void bindFromMaps(@NonNull Map<String, Cell> mappedCells,
                                @NonNull Map<String, OverrideStyle> mappedOverrides,
                                @NonNull Map<String, String> hrefs) {
        super.bindFromMaps(mappedCells, mappedOverrides, hrefs);
        int maxMarginTop = 0;
        boolean alignmentCenter = isHorizontal() && isCenterGravity();

        // In a vertically centered row, half of the largest child top margin is added as bottom padding
        for (SGVItemViewBinder child : children) {
            child.bindFromMaps(mappedCells, mappedOverrides, hrefs);
            // Video children have their click listener cleared after each bind.
            if (child instanceof VideoSGVView)
                child.setClickListener(null);
            SGVModel model = child.getModel();
            // Only visible, non-layout children that have a margin count toward the maximum.
            if (alignmentCenter &&
                    child.isVisible() &&
                    model != null &&
                    !(model instanceof LinearLayoutSGVModel) &&
                    model.getMargin() != null) {

                int topMarginPx = model.getMargin().getTopPx(getContext());
                if (topMarginPx > maxMarginTop) {
                    maxMarginTop = topMarginPx;
                }
            }
        }
        // Example: child top margins of 8px and 15px give maxMarginTop 15. With a model bottom
        // margin of 12px, the bottom padding becomes 12 + 15/2 = 19 because of integer division.
        // Left, top and right padding are kept.
        if (maxMarginTop != topPadding) {
            Margin padding = getModel().getMargin();
            int paddingBottom = padding != null ? padding.getBottomPx(getContext()) : 0;
            topPadding = maxMarginTop;
            getView().setPadding(getView().getPaddingLeft(), getView().getPaddingTop(),
                    getView().getPaddingRight(),
                    paddingBottom + topPadding / 2);
        }

        // The background is resolved before applyStyles so loadBackgroundImage sees the current
        // media.
        resolveBackground(mappedCells);
        applyStyles();
    }

    @Override
    protected void applyMargins() {
        // The model's margin is applied as padding. Left and right are swapped when the default
        // locale is right-to-left. A null margin leaves the padding untouched.
        Margin margin = getModel().getMargin();
        if (margin != null) {
            int dir = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
            if (dir == View.LAYOUT_DIRECTION_LTR) {
                getView().setPadding(margin.getLeftPx(getContext()),
                        margin.getTopPx(getContext()),
                        margin.getRightPx(getContext()),
                        margin.getBottomPx(getContext()));
            } else {
                getView().setPadding(margin.getRightPx(getContext()),
                        margin.getTopPx(getContext()),
                        margin.getLeftPx(getContext()),
                        margin.getBottomPx(getContext()));
            }
        }
    }

    @Override
    void bindDecoration(@NonNull SGVDecorationItem decorationItem,
                        @NonNull Map<String, String> hrefs) {
        // The decoration's cell and override lists become maps keyed by id, where a later
        // duplicate id replaces an earlier one and a null list yields an empty map. This view
        // binds its own styles from those maps, then each child binds its actions followed by its
        // cells and overrides.
        Map<String, Cell> cells = new HashMap<>();
        Map<String, OverrideStyle> overrides = new HashMap<>();
        List<ActionButtonModel> buttons = decorationItem.getButtons();
        if (decorationItem.getCells() != null) {
            for (Cell cell : decorationItem.getCells()) {
                cells.put(cell.getId(), cell);
            }
        }
        if (decorationItem.getOverrideStyles() != null) {
            for (OverrideStyle override : decorationItem.getOverrideStyles()) {
                overrides.put(override.getId(), override);
            }
        }
        resolveBackground(cells);
        bindStyles(cells.get(cellId), overrides.get(getModelId()), hrefs);
        for (SGVItemViewBinder child : children) {
            child.bindActions(cells, buttons);
            child.bindFromMaps(cells, overrides, hrefs);
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<SGVItemViewBinder> getChildViews() {
        return children;
    }

    @Override
    public LinearLayoutSGVModel getModel() {
        return (LinearLayoutSGVModel) super.getModel();
    }

    @NonNull
    @Override
    public LinearLayout getView() {
        return (LinearLayout) super.getView();
    }

    @Override
    protected void applyStyles() {
        super.applyStyles();
        // The background image is reloaded every time styles are applied.
        loadBackgroundImage();
    }

    @Override
    protected void initViews() {
        super.initViews();
        applyOrientation();
        applyAlignment();
    }

    @NonNull
    @Override
    protected View createView(@NonNull Context context) {
        return new LinearLayout(context);
    }

    void setOnSGVIewClickListener(OnSGVIewClickListener onSGVIewClickListener){
        // Nested linear layouts recurse. The casts assume the factory built SelectOneRatingView,
        // SelectOneButtonView and ButtonSGVView for those model types. Other children get no
        // listener.
        for(SGVItemViewBinder child: children){
            if(child instanceof LinearSGVView){
                ((LinearSGVView)child).setOnSGVIewClickListener(onSGVIewClickListener);
            } else if(child.getModel() instanceof SelectOneSGVModel){
                ((SelectOneRatingView) child).setOnItemClickListener(onSGVIewClickListener);
            }
            else if(child.getModel() instanceof SourcesSgvModel){
                ((SelectOneButtonView) child).setClickListener(onSGVIewClickListener);
            }
            else if(child.getModel() instanceof ButtonSGVModel){
                ((ButtonSGVView) child).setClickListener(onSGVIewClickListener);
            }
        }
    }

    @Override
    protected void bindActions(Map<String, Cell> mappedCells, List<ActionButtonModel> buttons) {
        // Only children receive actions; this layout binds none of its own.
        for(SGVItemViewBinder child: children){
            child.bindActions(mappedCells, buttons);
        }
    }
}
