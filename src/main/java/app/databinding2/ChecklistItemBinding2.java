/*
 * Concrete binding for a checklist row. It shows a ChecklistCell.Item as a CheckBox's checked
 * state and title, and colors the checkbox text, its tint and the divider from a ThemeColors. Each
 * setter stores its value, sets a dirty bit and requests a rebind; executeBindings later reads the
 * bits and updates only the views tied to what changed. Neither variable is observed, so a change
 * inside the item or the colors needs another setter call to show.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell;

import app.state.ThemeColors;

public class ChecklistItemBinding2 extends ChecklistItemBinding {

    /**
     * mapBindings finds the three bound views (root in slot 0, checkbox in slot 1, divider in slot
     * 2) from their binding tags alone, with no included layouts or id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    /**
     * Dirty bits: 1 = item, 2 = status colors, 4 = everything (set by invalidateAll).
     */
    private long mDirtyFlags;

    public ChecklistItemBinding2(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChecklistItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CheckBox) bindings[1],
                (View) bindings[2]);
        mDirtyFlags = -1;
        // Bound views have their tags cleared once mapped. setRootTag then lets
        // DataBindingUtil.getBinding find this binding from the root, and invalidateAll schedules
        // the first full bind.
        this.checkBox.setTag(null);
        this.divider.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);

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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {

        // Copying and clearing the flags under the lock means a setter called during this pass
        // marks bits for the next pass instead of being lost.
        long _flags;
        synchronized (this) {
            _flags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean itemChecked = false;
        String itemTitle = null;
        ChecklistCell.Item item = this.mItem;
        int modelAccentColor = 0;
        int dividerColor = 0;
        ThemeColors model = this.mStatusModel;
        int textColor = 0;

        // Mask 5 is the item bit or the full bit; mask 6 is the color bit or the full bit.
        // Example: after only setItem the flags are 1, so 1 & 5 applies the checked state and
        // title while 1 & 6 is 0 and the colors stay as they were. A null item or colors object
        // leaves false, null text and color 0.
        if ((_flags & 5L) != 0) {

            if (item != null) {

                itemChecked = item.isChecked();
                itemTitle = item.getTitle();
            }
        }
        if ((_flags & 6L) != 0) {

            if (model != null) {

                dividerColor = model.getDividerColor();
                textColor = model.getPrimaryTextColor();
                modelAccentColor = model.getAccentColor();
            }
        }

        if ((_flags & 5L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemChecked);
            TextViewBindingAdapter.setText(this.checkBox, itemTitle);
        }
        if ((_flags & 6L) != 0) {

            this.checkBox.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));

            // setButtonTintList exists only from API 21, so older devices keep the default
            // checkbox tint.
            if ((ViewDataBinding.getBuildSdkInt() >= 21)) {
                this.checkBox.setButtonTintList(
                        Converters.convertColorToColorStateList(modelAccentColor));
            }
        }
    }

    @Override
    public void setItem(ChecklistCell.Item item) {
        this.mItem = item;

        synchronized (this) {
            mDirtyFlags |= 1l;
        }
        // 111 and 177 are the same variable ids that setVariable dispatches on below.
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setStatusModel(ThemeColors statusModel) {
        this.mStatusModel = statusModel;

        synchronized (this) {
            mDirtyFlags |= 2l;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object varValue) {

        boolean valueChange = true;

        if (111 == variableId) {

            setItem((ChecklistCell.Item) varValue);
        } else if (177 == variableId) {

            setStatusModel((ThemeColors) varValue);
        } else {

            valueChange = false;
        }
        return valueChange;
    }

}
