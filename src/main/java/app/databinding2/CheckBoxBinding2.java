/*
 * Binds a check box layout to a theme-color LiveData and to two Boolean variables, checked and
 * enabled. Each setter, and each change from the observed LiveData, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Text and button tint come from the theme colors, and the start drawable
 * shows a checked or unchecked icon only while enabled is true.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import util.ViewAdapters;
import app.res.Drawables;
import app.state.ThemeColors;

public class CheckBoxBinding2 extends CheckBoxBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks the LiveData, 0x2 checked, 0x4 enabled and 0x8 a full refresh. Bits 0x10 to
     * 0x80 are only set on the local copy inside executeBindings. The -1 start value is replaced
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public CheckBoxBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from the tagged views under root. Slot 1 holds the
        // check box and slot 0 the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CheckBoxBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the one observer slot used by the theme LiveData registered
        // in setLiveData.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // The binding tags that mapBindings used to locate these views are cleared once the
        // references are held.
        this.checkBox.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The single full-refresh bit 0x8 lies in both the 0x9 and 0xe masks, so the next
        // executeBindings pass updates every view.
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setLiveData((LiveData<ThemeColors>) variable);
        }
        else if (62 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (94 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(Boolean Checked) {
        mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setEnabled(Boolean Enabled) {
        mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setLiveData(LiveData<ThemeColors> Model) {
        // Registering on slot 0 replaces any earlier registration there, so later value changes of
        // this LiveData reach onFieldChange.
        updateLiveDataRegistration(0, Model);
        mLiveData = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(LiveData<ThemeColors> Model, int fieldId) {
        // A LiveData update is reported with field id 0. Any other id is ignored and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> model = mLiveData;
        Boolean checked = mChecked;
        Boolean enabled = mEnabled;
        boolean enabledValue = false;
        Drawable drawableStart = null;
        Drawable checkedDrawable = null;
        int modelTextColor = 0;
        int modelIconColor = 0;

        // Colors are read when the LiveData or a full refresh is dirty. A null LiveData or a null
        // current value leaves both colors 0.
        if ((dirtyFlags & 0x9L) != 0) {
            ThemeColors modelValue = null;
            if (model != null) {
                modelValue = model.getValue();
            }
            if (modelValue != null) {
                modelTextColor = modelValue.getTextColor();
                modelIconColor = modelValue.getIconColor();
            }
        }
        // 0xe covers checked, enabled and full refresh. A null enabled unboxes to false.
        if ((dirtyFlags & 0xeL) != 0) {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            // 0x80 means a start drawable is shown, 0x40 means none
            if (enabledValue) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }
        // Only reached when enabled is true. A null checked unboxes to false, so enabled true with
        // checked null loads the unchecked icon from the check box's context.
        if ((dirtyFlags & 0x80L) != 0) {
            boolean checkedValue = ViewDataBinding.safeUnbox(checked);
            dirtyFlags |= checkedValue ? 0x20L : 0x10L;
            Context context;
            int drawableId;
            if (checkedValue) {
                context = this.checkBox.getContext();
                drawableId = Drawables.checkedIcon;
            }
            else {
                context = this.checkBox.getContext();
                drawableId = Drawables.uncheckedIcon;
            }
            checkedDrawable = AppCompatResources.getDrawable(context, drawableId);
        }
        // When enabled is false, drawableStart stays null and the start drawable is removed rather
        // than left showing an old icon.
        if ((dirtyFlags & 0xeL) != 0 && enabledValue) {
            drawableStart = checkedDrawable;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.checkBox.setTextColor(modelTextColor);
            ViewAdapters.setDrawableTint(this.checkBox, modelTextColor);
            // Button tint lists need API 21 or later. On older builds only the text color and the
            // drawable tint change.
            if (getBuildSdkInt() >= 21) {
                this.checkBox.setButtonTintList(Converters.convertColorToColorStateList(modelIconColor));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.checkBox, drawableStart);
        }
    }
}
