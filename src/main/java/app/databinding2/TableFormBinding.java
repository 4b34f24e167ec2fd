/*
 * Data-binding implementation for a static table form with no variables or observed fields. It
 * locates seventeen views once: the TableLayout in slot 0 and, through the id table, four rows,
 * nine cells laid out three per row across the first three rows, a spacer, a caption and an icon.
 * After construction only the dirty flag changes, and executeBindings clears it without updating
 * any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.R2;

import com.zennetec.sdk.mam.ui.views.TextView;

public class TableFormBinding extends TableFormBindingBase {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includes = null;
        viewIdToIndex = new SparseIntArray();
        // Each id maps to a slot of the bindings array that mapBindings fills; slot 0 comes from a
        // tagged view, so numbering here starts at 1.
        viewIdToIndex.put(R2.ViewIds.firstRow, 1);
        viewIdToIndex.put(R2.ViewIds.firstRowCell1, 2);
        viewIdToIndex.put(R2.ViewIds.firstRowCell2, 3);
        viewIdToIndex.put(R2.ViewIds.firstRowCell3, 4);
        viewIdToIndex.put(R2.ViewIds.secondRow, 5);
        viewIdToIndex.put(R2.ViewIds.secondRowCell1, 6);
        viewIdToIndex.put(R2.ViewIds.secondRowCell2, 7);
        viewIdToIndex.put(R2.ViewIds.secondRowCell3, 8);
        viewIdToIndex.put(R2.ViewIds.thirdRow, 9);
        viewIdToIndex.put(R2.ViewIds.thirdRowCell1, 10);
        viewIdToIndex.put(R2.ViewIds.thirdRowCell2, 11);
        viewIdToIndex.put(R2.ViewIds.thirdRowCell3, 12);
        viewIdToIndex.put(R2.ViewIds.lastRow, 13);
        viewIdToIndex.put(R2.ViewIds.spacer, 14);
        viewIdToIndex.put(R2.ViewIds.caption, 15);
        viewIdToIndex.put(R2.ViewIds.icon, 16);
    }

    private long dirtyFlags = -1L;

    public TableFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot, 16, so every mapped index fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewIdToIndex));
    }

    private TableFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order, not slot order: icon (slot 16), spacer
        // (14), firstRow (1), lastRow (13) and caption (15) come first, then the nine cells, the
        // TableLayout from slot 0, and finally secondRow (5) and thirdRow (9).
        super(bindingComponent, root, 0, (ImageView) bindings[16], (Space) bindings[14], (TableRow) bindings[1], (TableRow) bindings[13], (TextView) bindings[15], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TableLayout) bindings[0], (TableRow) bindings[5], (TableRow) bindings[9]);
        this.tableLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
        // Reports every id as handled, although nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
