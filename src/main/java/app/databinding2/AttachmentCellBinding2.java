/*
 * Paints a ThemeColors value onto a layout that holds a RecyclerView list and an empty-state
 * label. setItem stores the colors, sets a bit in dirtyFlags under the object's lock and asks for
 * a rebind. executeBindings later takes the bits and sets the list background and the label's text
 * color. Views are found once by mapBindings in the public constructor, and the private
 * constructor hands them to the superclass fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.res.R2;
import app.state.ThemeColors;

import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;

public class AttachmentCellBinding2 extends AttachmentListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps the three views found by id to slots 3 to 5. Slots 0 to 2 hold the views whose tags the
     * constructor clears, so mapBindings is asked for six slots.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R2.ViewIds.attachmentHeader, 3);
        VIEWS_WITH_IDS.put(R2.ViewIds.attachmentSpacer, 4);
        VIEWS_WITH_IDS.put(R2.ViewIds.attachmentProgress, 5);
    }

    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout root;

    public AttachmentCellBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private AttachmentCellBinding2(DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view, 0
                , (ConstraintLayout) bindings[3]
                , (ProgressView) bindings[5]
                , (RecyclerView) bindings[1]
                , (Space) bindings[4]
                , (TextView) bindings[2]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.list.setTag(null);
        this.emptyLabel.setTag(null);
        setRootTag(view);
        // Replaces the all-ones start value with the full-rebind bit 0x4 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows the variable is not part of this layout.
        if (177 == variableId) {
            setItem((ThemeColors) variable);
        }
        else if (12 == variableId) {
            setAttachment((AttachmentCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable final Object object, final int fieldId) {
        // No observable fields are registered, since the superclass got a count of 0, so no field
        // change ever arrives here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ThemeColors status) {
        this.item = status;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()  {
        // The bits are copied and cleared in one locked step, so a setter that runs during the
        // pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int statusBackgroundColor= 0;
        int statusLabelTextColor= 0;
        ThemeColors status = this.item;

        // Mask 0x5 joins the status bit 0x1 and the full-rebind bit 0x4. After setItem, 0x1 & 0x5
        // = 1, so the colors are read and applied. A null status leaves both colors at 0, which is
        // a fully transparent background and text color.
        if ((dirtyFlags & 0x5L) != 0) {


                if (status != null) {
                    statusBackgroundColor = status.getBackgroundColor();
                    statusLabelTextColor = status.getLabelTextColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setBackground(this.list, Converters.convertColorToDrawable(statusBackgroundColor));
            this.emptyLabel.setTextColor(statusLabelTextColor);
        }
    }

    public void setAttachment(@Nullable AttachmentCell attachment) {
        // Only stores the cell: it sets no bit, requests no rebind, and executeBindings does not
        // read it.
        this.attachment = attachment;
    }
    /* flag mapping
        flag 0 (0x1L): status
        flag 2 (0x4L): null
    flag mapping end*/
}
