package com.zennetec.sdk.ui.sgv.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.FrameLayout;

import app.upload2.ViewUtils;

import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener;
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem;

import java.util.Map;

/**
 * Container for the root-level {@link SGVItemViewBinder}. Specifies the background style
 * of the root-level view.
 */
public class RootSGViewContainer extends FrameLayout {
    private SGVItemViewBinder rootSGView;

    public RootSGViewContainer(Context context) {
        super(context);

    }

    /**
     * Prefixes "#" when missing so Color.parseColor accepts values like "FF0000"; null and empty
     * strings are returned unchanged.
     */
    private String toHashColor(String color) {
        if (!TextUtils.isEmpty(color) && !color.startsWith("#")) {
            color = "#" + color;
        }
        return color;
    }

    /**
     * Binds the cells, override styles and buttons of the given item to the root view.
     *
     * @param decoration The item to bind
     * @param values     String values passed on to the bound views
     */
    public void decorate(SGVDecorationItem decoration,
                         Map<String, String> values) {

        // Requires setRootSGView to have been called with a non-null binder first, or this throws.
        rootSGView.bindDecoration(decoration, values);
    }

    public SGVItemViewBinder getRootSGView() {
        return rootSGView;
    }

    public void setBorder(String borderColorString) {

        GradientDrawable gradientDrawable = new GradientDrawable();
        // The corner radius is converted from dp to px here.
        float radius = rootSGView.getModel() != null ? ViewUtils.dpToPx(getContext(), rootSGView.getModel().getCornerRadius()) : 0;
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setColor(rootSGView.buildColorStateList());
        if (!TextUtils.isEmpty(borderColorString)) {
            // The stroke width is a fixed 4 px and is applied only when a border colour is given.
            int borderSize = 4;
            // parseColor throws IllegalArgumentException for a colour string it cannot parse.
            int borderColor = Color.parseColor(toHashColor(borderColorString));
            gradientDrawable.setStroke(borderSize, borderColor);
        }
        rootSGView.getView().setBackground(gradientDrawable);
    }

    public void setOnSGVIewClickListener(OnSGVIewClickListener onSGVIewClickListener) {
        SGVItemViewBinder view = this.rootSGView;
        // Only a LinearSGVView root passes the listener on; other root types ignore it.
        if (view instanceof LinearSGVView) {
            ((LinearSGVView) view).setOnSGVIewClickListener(onSGVIewClickListener);
        }
    }

    /**
     * Sets the root-level {@link SGVItemViewBinder} and shows its view.
     *
     * @param rootSGView The root-level view binder.
     */
    public void setRootSGView(SGVItemViewBinder rootSGView) {
        this.rootSGView = rootSGView;
        // Any previous root view is removed even when the new binder or its view is null, leaving
        // the container empty.
        removeAllViews();
        if (rootSGView != null && rootSGView.getView() != null) {
            addView(rootSGView.getView());
        }
    }
}
