/*
 * Binds a video container made of a play view, a thumbnail image and an included controls layout.
 * The container background and the play view are themed from a ThemeColors value given through
 * setMetadata or setVariable id 177. The included layout's binding is held as controls and handled
 * as observed slot 0 in onFieldChange. Invalidation, pending checks, the lifecycle owner and each
 * binding pass are all forwarded to it. executeBindings applies the theme only when mask 0x6
 * matches, then always runs the child's bindings.
 */
package app.databinding2;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.zennetec.mobilesky.ui.core.views.PlayVideoView;

public class VideoBinding extends VideoPlayerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four views are mapped: the include sits under the root at index 0 and its binding fills
        // index 2, while the thumbnail is found by id at index 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
                , new String[]{"video_unavailable_view"}
                , new int[]{2}
                , new int[]{com.zennetec.mobilesky.R.layout.video_unavailable_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.video_thumbnail, 3);
    }

    // bit 0: included layout, bit 1: mMetadata, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public VideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (com.zennetec.mobilesky.ui.core.views.PlayVideoView) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
                , (ItemRowBinding2) bindings[2]
        );
        this.videoView.setTag(null);
        this.container.setTag(null);
        // Marks controls as contained by this binding, so it is bound through executeBindingsOn
        // below.
        setContainedBinding(this.controls);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the child too, so a full rebind here also rebinds the included controls.
        controls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (controls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            setMetadata((app.state.ThemeColors) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMetadata(app.state.ThemeColors Param) {
        this.mMetadata = Param;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the same owner to the child binding.
        controls.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChildChanged((ItemRowBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChildChanged(ItemRowBinding2 childB, int childBId) {
        switch (childBId) {
            case 0: {
                synchronized (this) {
                    // Bit 0 lies outside mask 0x6, so it only keeps hasPendingBindings true until
                    // the next pass; the child itself is refreshed by executeBindingsOn.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                // unhandled change notification
                break;

        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.state.ThemeColors metadata = this.mMetadata;
        int backgroundColor = 0;

        // 0x6 means mMetadata changed or full rebind. A null mMetadata leaves the background as color 0.
        if ((dirtyFlags & 0x6L) != 0 && metadata != null) {
            backgroundColor = metadata.getBackgroundColor();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Called with the metadata as it is, null included, on every metadata or full-rebind
            // pass.
            PlayVideoView.bindThemeColors(videoView, metadata);

            android.widget.FrameLayout frameLayout = container;
            android.graphics.drawable.ColorDrawable colorDrawable = androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(frameLayout, colorDrawable);
        }
        // Runs outside the mask checks, so the child is bound on every pass, including one
        // triggered only by a child change.
        executeBindingsOn(controls);
    }
}
