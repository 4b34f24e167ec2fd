/*
 * Shows an image element of the server-driven view tree in a NowImageView. Scaling and corner
 * radius are applied once in initViews. The image source is re-applied from the bound cell on
 * every applyStyles call. The border is drawn as a foreground drawable so it sits over the image.
 * The binder reports itself visible only when the base class does and no cell is bound.
 */
package com.zennetec.sdk.ui.sgv.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.state.ThemeColors;
import app.upload2.ViewUtils;

import javax.inject.Provider;

import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.CellType;
import com.zennetec.sdk.rest.models.sgv.cells.ImageCell;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.rest.models.sgv.views.ImageSGVModel;
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel;
import com.zennetec.sdk.ui.views.ImageLoadView;
import com.zennetec.sdk.ui.views.NowImageView;

public class ImageSGVView extends SGVItemViewBinder {

    ImageSGVView(
        @NonNull Context context,
        @NonNull ImageSGVModel model,
        @Nullable LinearLayout.LayoutParams layoutParams,
        @Nullable LinearLayoutSGVModel.Orientation parentOrientation,
        @Nullable String viewId,
        @Nullable Provider<ThemeColors> callback) {

        // An image has no color scheme or selected cell of its own, so both are passed as null.
        super(context, model, layoutParams, parentOrientation, null, null, viewId, callback);
    }

    private void applyCornerRadius() {
        // A radius of zero or below leaves the view's radius unchanged. The model value is in dp
        // and is converted to pixels before use.
        if ((getModel().getCornerRadius() > 0)) {
            int radius = ViewUtils.dpToPx(getContext(), getModel().getCornerRadius());
            getView().setCornerRadius(radius);
        }
    }

    private void applyImageSource() {
        // Image cells load their URL directly. Media cells load only when they carry image media.
        // Every other case, including no bound cell, falls through and clears the drawable so no
        // earlier image stays on screen.
        if (cell != null) {
            if (cell.getType() == CellType.IMAGE) {
                ImageCell cell1 = (ImageCell) cell;
                getView().loadUrl(cell1.getImageUrl());
                return;
            }
            if (cell.getType() == CellType.MEDIA) {
                MediaCell cell1 = (MediaCell) cell;
                if (cell1.getMedia() != null) {
                    MediaModel mediaModel = cell1.getMedia();
                    if (mediaModel.getType() == MediaModel.Type.IMAGE) {
                        // The model's width and height are set before the load starts.
                        getView().setDimensions(getModel().getWidth(), getModel().getHeight());
                        getView().loadUrl(mediaModel.getUrl());
                        return;
                    }
                }
            }
        }
        getView().setImageDrawable(null);

    }

    private void applyScaling() {
        if (getModel().getScaling() != null) {
            switch (getModel().getScaling()) {
                // FILL center-crops. When focusOnFaces is set, FACE_CROP replaces the center-crop
                // transformation, but the scale type stays CENTER_CROP. A null scaling leaves the
                // view's defaults in place.
                case FILL: {
                    getView().setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getView().setTransformation(ImageLoadView.ImageTransformation.CENTER_CROP);
                    if (getModel().isFocusOnFaces()) {
                        getView().setTransformation(ImageLoadView.ImageTransformation.FACE_CROP);
                    }
                    break;
                }
                case FIT: {
                    getView().setScaleType(ImageView.ScaleType.FIT_CENTER);
                    getView().setTransformation(ImageLoadView.ImageTransformation.FIT_CENTER);
                    break;
                }
            }
        }
    }

    @Override
    protected void applyBorder() {
        if (super.getModel() == null) {
            return;
        }
        // Nothing is drawn when the border color is empty. An existing background is reused and
        // must be a GradientDrawable for the cast to succeed. That same object then becomes the
        // foreground, so the radius and stroke set here change the background as well.
        // Color.parseColor throws on a string it cannot parse.
        if (!TextUtils.isEmpty(getBorderColor())) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            if (getView().getBackground() != null) {
                gradientDrawable = (GradientDrawable) getView().getBackground();
            } else {
                gradientDrawable.setColor(Color.TRANSPARENT);
            }
            gradientDrawable.setCornerRadius(ViewUtils.dpToPx(getContext(), getModel().getCornerRadius()));
            gradientDrawable.setStroke(ViewUtils.dpToPx(getContext(), getModel().getBorderWidth()),
                Color.parseColor(getBorderColor()));
            getView().setForeground(gradientDrawable);
        }
    }

    @Override
    public ImageSGVModel getModel() {
        return (ImageSGVModel) super.getModel();
    }

    @Override
    public NowImageView getView() {
        return (NowImageView) super.getView();
    }

    @Override
    protected void applyStyles() {
        // The base styles go first, then the cell's image is loaded or cleared.
        super.applyStyles();
        applyImageSource();

    }

    @Override
    protected void initViews() {
        super.initViews();
        applyScaling();
        applyCornerRadius();

    }

    @NonNull
    @Override
    protected View createView(@NonNull Context context) {
        return new NowImageView(context);
    }

    @Override
    protected boolean isVisible() {
        // The view counts as visible only while isCellBound() is false.
        return super.isVisible() && !isCellBound();
    }
}
