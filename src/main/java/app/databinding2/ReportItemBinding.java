/*
 * Binds a report model to a card row: the report's name goes into the title text, and the result
 * of hasDescription sets the visibility of an image. setReport stores the model, sets dirty bit
 * 0x1 and requests a rebind. invalidateAll sets bit 0x2, and executeBindings reapplies both views
 * whenever either bit is set. No LiveData is observed.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ReportItemBinding extends ReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The header, content and icon are found by view id at indexes 3 to 5; indexes 0 to 2 come
        // from layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(res.ViewIds.report_item_header, 3);
        sViewsWithIds.put(res.ViewIds.report_item_content, 4);
        sViewsWithIds.put(res.ViewIds.report_item_icon, 5);
    }

    public ReportItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReportItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.ui.views.IconView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Only the three tag-located views have their tags cleared.
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id returns false.
            if (144 == variableId) {
                setReport((com.zennetec.sdk.rest.models.application.report.ReportModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setReport(@Nullable com.zennetec.sdk.rest.models.application.report.ReportModel report) {
        // Only a new reference triggers a rebind; changes inside the same model are not observed.
        this.report = report;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 is nonzero, so the first pass after construction binds both views even
                // when no report has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setReport call during this pass sets a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = null;
        com.zennetec.sdk.rest.models.application.report.ReportModel report = this.report;
        boolean hasDescriptionvalue = false;

        // A null report leaves name null and hasDescriptionvalue false, so the title gets null
        // text and the image receives setVisible false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (report != null) {
                    // read report.name
                    name = report.getName();
                    // read report.hasDescription()
                    hasDescriptionvalue = report.hasDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            util.ViewAdapters.setVisible(this.imageView, hasDescriptionvalue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
