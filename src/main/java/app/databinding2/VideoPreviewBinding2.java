/*
 * Drives a video preview tile from a VideoPreviewView.ViewState whose label id and offline, loaded
 * and unavailable flags are observable fields. setModel marks bit 16 and invalidateAll marks bit
 * 32. executeBindings reads each observable and registers it in one of four slots so that later
 * changes reach onFieldChange, which sets bit 1, 2, 4 or 8 for the label, offline, loaded and
 * unavailable fields. From these values it decides whether the download button and the title show,
 * which drawable and visibility the play icon gets, and the title text, and each group of writes
 * runs only when one of its input bits is set.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.zennetec.mobilesky.ui.core.views.DownloadProgressButton;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView;
import com.zennetec.sdk.mam.ui.views.TextView;

import res.DrawableIds;
import res.ViewIds;
import util.ViewAdapters;

public class VideoPreviewBinding2 extends VideoPreviewBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        // previewImage has no binding tag, so it is found by id and stored at index 4; indexes 0
        // to 3 hold the tagged views.
        viewIdMap.put(ViewIds.previewImage, 4);
    }

    public VideoPreviewBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private VideoPreviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 label id, 1 offline, 2 loaded, 3 unavailable, as registered in
        // executeBindings.
        super(bindingComponent, root, 4, (DownloadProgressButton) bindings[1], (ImageView) bindings[3], (ImageView) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        this.downloadButton.setTag(null);
        this.playIcon.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No setter or observer uses bit 32, and every mask below includes it, so a full
            // refresh recomputes every view.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 111 sets the model; any other id returns false.
        if (111 == variableId) {
            this.setModel((VideoPreviewView.ViewState) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds model.labelId, slot 1 model.offline, slot 2 model.loaded and slot 3
        // model.unavailable; each callback below turns a change in its slot into a dirty bit.
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return this.onProgressChanged((ObservableInt) object, fieldId);
            case 1:
                return this.onPlayingChanged((ObservableBoolean) object, fieldId);
            case 2:
                return this.onMutedChanged((ObservableBoolean) object, fieldId);
            case 3:
                return this.onVisibleChanged((ObservableBoolean) object, fieldId);
        }
    }

    /**
     * Handles slot 0, the label id, and marks bit 1, which the label-text mask 49 includes.
     */
    private boolean onProgressChanged(ObservableInt progress, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Handles slot 1, the offline flag, and marks bit 2, part of mask 54 for download visibility.
     */
    private boolean onPlayingChanged(ObservableBoolean playing, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Handles slot 2, the loaded flag, and marks bit 4, which masks 54 and 60 include because
     * loaded feeds both the download visibility and the play icon visibility.
     */
    private boolean onMutedChanged(ObservableBoolean muted, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Handles slot 3, the unavailable flag, and marks bit 8, which masks 56 and 60 include for the
     * play icon drawable and its visibility.
     */
    private boolean onVisibleChanged(ObservableBoolean visible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    public void setModel(@Nullable VideoPreviewView.ViewState model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean notOffline = false;
        boolean modelLoadedGet = false;
        boolean modelUnavailableGet = false;
        boolean downloadVisible = false;
        boolean playIconVisible = false;
        int modelLabelIdGet = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Drawable playIcon = null;
        VideoPreviewView.ViewState model = this.model;
        ObservableInt modelLabelId = null;
        ObservableBoolean modelOffline = null;
        ObservableBoolean modelLoaded = null;
        ObservableBoolean modelUnavailable = null;
        // 63 is the union of the six input bits. With a null model every observable reference
        // stays null.
        if ((dirtyFlags & 63L) != 0L) {
            if ((dirtyFlags & 49L) != 0L) {
                if (model != null) {
                    modelLabelId = model.labelId;
                }

                // Registers even a null field, so the observer on the previous model's field is
                // dropped when the model changes.
                this.updateRegistration(0, modelLabelId);
                if (modelLabelId != null) {
                    modelLabelIdGet = modelLabelId.get();
                }
            }

            if ((dirtyFlags & 54L) != 0L) {
                if (model != null) {
                    modelOffline = model.offline;
                }

                this.updateRegistration(1, modelOffline);
                if (modelOffline != null) {
                    notOffline = modelOffline.get();
                }

                // A null offline field leaves the read at false, so after negation the tile counts
                // as online.
                notOffline = !notOffline;
                if ((dirtyFlags & 54L) != 0L) {
                    // Bit 512 records online and 256 offline; only 512 is tested later, when
                    // deciding whether the loaded flag matters for the download button.
                    if (notOffline) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }
            }

            if ((dirtyFlags & 60L) != 0L) {
                if (model != null) {
                    modelUnavailable = model.unavailable;
                }

                this.updateRegistration(3, modelUnavailable);
                if (modelUnavailable != null) {
                    modelUnavailableGet = modelUnavailable.get();
                }

                if ((dirtyFlags & 60L) != 0L) {
                    // Bit 64 records that the item is available; with 512 it forms mask 576 below.
                    if (modelUnavailableGet) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                if ((dirtyFlags & 56L) != 0L) {
                    if (modelUnavailableGet) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                if ((dirtyFlags & 56L) != 0L) {
                    // Picks the unavailable drawable or the play drawable, resolved against the
                    // play icon's own context.
                    playIcon = AppCompatResources.getDrawable(this.playIcon.getContext(), modelUnavailableGet ? DrawableIds.unavailableIcon : DrawableIds.playIcon);
                }
            }
        }

        // Loaded is read and observed only when the tile is online (512) or available (64); when
        // it is offline and unavailable, neither visibility depends on it.
        if ((dirtyFlags & 576L) != 0L) {
            if (model != null) {
                modelLoaded = model.loaded;
            }

            this.updateRegistration(2, modelLoaded);
            if (modelLoaded != null) {
                modelLoadedGet = modelLoaded.get();
            }

            // Example: online and loaded false gives 512 and downloadVisible true, so the button
            // and title appear; once loaded turns true, bit 4 reruns this and hides them.
            downloadVisible = (dirtyFlags & 512L) != 0L ? !modelLoadedGet : false;
        }

        if ((dirtyFlags & 60L) != 0L) {
            // Example: unavailable shows the icon whatever loaded is; an available item shows it
            // only once loaded is true.
            playIconVisible = modelUnavailableGet ? true : modelLoadedGet;
        }

        // the download button and label only show while online
        if ((dirtyFlags & 54L) == 0L || !notOffline) {
            downloadVisible = false;
        }

        if ((dirtyFlags & 54L) != 0L) {
            // The title follows the download button's visibility, so it is hidden whenever the
            // button is.
            ViewAdapters.setVisible(this.downloadButton, downloadVisible);
            ViewAdapters.setVisible(this.title, downloadVisible);
        }

        if ((dirtyFlags & 56L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.playIcon, playIcon);
        }

        if ((dirtyFlags & 60L) != 0L) {
            ViewAdapters.setVisible(this.playIcon, playIconVisible);
        }

        if ((dirtyFlags & 49L) != 0L) {
            // Passes the int read from labelId, so the int overload of setText is used; with a
            // null model or a null field the value is 0.
            this.title.setText(modelLabelIdGet);
        }

    }
}
