/*
 * Binds an attachment row layout whose title area is an included child binding (`toolbar`) and
 * whose separator takes its background from the theme colours. Each of the three setters stores
 * its value, sets one dirty bit and requests a rebind. `executeBindings` then snapshots and clears
 * the bits and pushes only the changed values into the child binding and the separator. The child
 * binding is registered as a contained binding, so its lifecycle owner, its invalidation and its
 * pending state all follow this binding's.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import res.R;
import app.state.ThemeColors;

public class AttachmentItemFileBinding extends AttachmentItemBinding2 {

    /**
     * Holds one include: the view in slot 1 contains the title-editing layout, whose binding is
     * stored in slot 4 of the binding array.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Views found only by id, not by binding tag, are placed in slots 3, 5 and 6 of the binding
     * array.
     */
    private static final SparseIntArray idIndexMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(1,new String[]{"layout_edit_title"},new int[]{4},new int[]{R.layout.layout_edit_title});
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.item_frame,3);
        idIndexMap.put(R.id.downloadLayout,5);
        idIndexMap.put(R.id.offlineIcon,6);
    }
    // one bit per changed variable, the highest bit requests a full rebind
    private long mDirtyFlags = -1L;
    public AttachmentItemFileBinding(DataBindingComponent bindingComponent, View root) {
        // `mapBindings` walks the view tree once and fills a 7-element array using the indices
        // given by the two static maps.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, idIndexMap));
    }
    private AttachmentItemFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which here is the included child binding,
        // handled as local field 0 in `onFieldChange`. Slot 3 is wrapped only when present, so
        // that child binding can be null.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (AttachmentBinding) bindings[4]
                , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[6]
                , (com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView) bindings[5]
                , (bindings[3] != null ? RelativeBinding.bind((android.view.View) bindings[3]) : null)
                , (android.widget.FrameLayout) bindings[0]
                , (android.view.View) bindings[2]
        );
        // Clearing the tags used for mapping stops these views from being matched again as binding
        // targets.
        this.root.setTag(null);
        setContainedBinding(this.toolbar);
        this.frame.setTag(null);
        this.separator.setTag(null);
        setRootTag(root);
        // This replaces the initial -1 flags with only the full-rebind bit 0x10, so the first pass
        // writes every view.
        invalidateAll();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding keeps its own lifecycle owner, so it is forwarded here; otherwise
        // that child would not observe any live data.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These ids match those each setter passes to `notifyPropertyChanged`. An unknown id
        // returns false, so the caller can tell that this binding has no such variable.
        boolean variableSet = true;
            if (177 == variableId) {
                setTheme((ThemeColors) variable);
            }
            else if (11 == variableId) {
                setAttachmentCell((com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell) variable);
            }
            else if (12 == variableId) {
                setAttachment((com.zennetec.sdk.rest.models.general.Attachment) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setTheme(ThemeColors Model) {
        this.model = Model;
        synchronized(this) {
            // Only the flag update is guarded by the lock. The field itself is read without the
            // lock at the start of `executeBindings`.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setAttachmentCell(com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell AttachmentCell) {
        this.attachmentCell = AttachmentCell;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setAttachment(com.zennetec.sdk.rest.models.general.Attachment Attachment) {
        this.attachment = Attachment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a setter that runs during this
        // pass sets its bit again and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors model = this.model;
        com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell attachmentCell = this.attachmentCell;
        com.zennetec.sdk.rest.models.general.Attachment attachment = this.attachment;
        int modelBackgroundColor = 0;

        // 0x12 is the theme bit 0x2 or the full-rebind bit 0x10. For example, after only
        // `setTheme` the flags are 0x2: the 0x12 blocks run, while the 0x18 and 0x14 blocks are
        // skipped.
        if ((dirtyFlags & 0x12L) != 0) {


                // read model != null
                if (model != null) {
                    // read model.backgroundColor
                    modelBackgroundColor = model.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            toolbar.setAttachment(attachment);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            toolbar.setAttachmentCell(attachmentCell);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            toolbar.setColors(model);
            // When the theme is null, `modelBackgroundColor` stays 0 and the separator gets a
            // drawable of colour 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separator, androidx.databinding.adapters.Converters.convertColorToDrawable(modelBackgroundColor));
        }
        // This always runs, so the child flushes its own pending changes even when only bit 0x1
        // was set.
        executeBindingsOn(toolbar);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because this binding's pass executes
        // it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so a full rebind also rewrites the views inside the
        // included layout.
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEditTitleChange((AttachmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onEditTitleChange(AttachmentBinding EditTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 marks a change reported by the child binding. No mask above
                        // tests it, so it only triggers a pass that reaches
                        // `executeBindingsOn(toolbar)`.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
