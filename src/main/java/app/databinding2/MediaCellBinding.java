/*
 * Inputs arrive through setMediaCell and setCellData, or through setVariable with ids 111 and 177.
 * Each setter stores its value, sets its own dirty bit and requests a rebind. executeBindings then
 * reapplies only what changed: the media URL into the image when the cell bit is set, the text and
 * background colors when the style bit is set, and both after invalidateAll. Neither input is
 * observed, so edits made inside a MediaCell or ThemeColors that is already set appear only after
 * the setter is called again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.BindingAdapters;
import res.Dimens;
import res.ViewIds;
import app.state.ThemeColors;

import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;

/**
 * Binds a MediaCell's image URL and an ThemeColors's colors onto a title, an image and its
 * container.
 */
public class MediaCellBinding extends MediaCellBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon is found by id rather than by tag, which is why the constructor below does not
        // clear its tag while it clears the other six views.
        sViewsWithIds.put(ViewIds.media_cell_icon, 3);
    }

    public MediaCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the total number of mapped views: indices 0–2 and 4–6 from tags plus the id-mapped icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MediaCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, and onFieldChange always returns false. bindings[3] is the
        // id-mapped AppCompatImageView.
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.title.setTag(null);
        this.image.setTag(null);
        this.rootLayout.setTag(null);
        this.imageContainer.setTag(null);
        this.loadingBackground.setTag(null);
        this.loadingIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both the 0x5 and the 0x6 masks in executeBindings, so a full
                // invalidate rebinds both the image and the colors.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (111 == variableId) {
            setMediaCell((MediaCell) variable);
        }
        else if (177 == variableId) {
            setCellData((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setMediaCell(@Nullable MediaCell MediaCell) {
        // A null cell is allowed; it leads to a null URL being passed to bindUrlImage.
        this.mediaCell = MediaCell;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setCellData(@Nullable ThemeColors Style) {
        // A null style is allowed; both colors then fall back to 0, giving a transparent root
        // background.
        this.cellData = Style;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared together under the lock, so a setter that runs during
        // binding leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stylePrimaryTextColor = 0;
        int styleBackgroundColor = 0;
        ThemeColors style = this.cellData;
        MediaCell mediaCell = this.mediaCell;
        MediaModel mediaCellMedia = null;
        UrlModel mediaCellMediaUrl = null;

        // The outer 0x7 guard skips every read when nothing is dirty; the inner masks pick which
        // group to read.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                        if (mediaCell != null) {
                            // read mediaCell.media
                            mediaCellMedia = mediaCell.getMedia();
                        }


                        // A missing cell or media leaves the URL null instead of throwing.
                        if (mediaCellMedia != null) {
                            // read mediaCell.media.url
                            mediaCellMediaUrl = mediaCellMedia.getUrl();
                        }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                        if (style != null) {
                            // read style.primaryTextColor
                            stylePrimaryTextColor = style.getPrimaryTextColor();
                            // read style.backgroundColor
                            styleBackgroundColor = style.getBackgroundColor();
                        }
                }
        }
        // Example: after setCellData alone the flags are 0x2. Then 0x2 & 0x6 is non-zero and the
        // colors are applied, while 0x2 & 0x5 is 0 and the image is not reloaded.
        if ((dirtyFlags & 0x6L) != 0) {
            this.title.setTextColor(stylePrimaryTextColor);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(styleBackgroundColor));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // getDimension returns the custom tile width in pixels for the current display. That
            // float is passed to bindUrlImage together with the URL.
            BindingAdapters.bindUrlImage(this.image, mediaCellMediaUrl, this.image.getResources().getDimension(Dimens.custom_tile_image_width));
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mediaCell
        flag 1 (0x2L): style
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
