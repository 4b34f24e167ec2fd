/*
 * Binds one selectable list entry to a checkbox. The entry's selected state and title drive the
 * check mark, label and content description, while an observed LiveData of ThemeColors drives the
 * label colour and checkbox tint. Both inputs come in through setState and setSelectedParam, or
 * through setVariable with ids 177 and 97, and each setter sets its own dirty bit and requests a
 * rebind. executeBindings then updates only the views whose inputs changed, using mask 0x5 for
 * theme work and 0x6 for item work.
 */
package app.databinding2;

import android.view.View;

public class SelectedParamItemBinding extends ParamListItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // bit 0: theme state, bit 1: selected param, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public SelectedParamItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: the root container at index 0 and the checkbox at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SelectedParamItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves observed slot 0, which setState uses for the theme
        // LiveData.
        super(bindingComponent, root, 1
                , (android.widget.CheckBox) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.checkBox.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit and is included in both masks, 0x5 and 0x6, so the first
            // pass updates everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            setState((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        } else if (97 == variableId) {
            setSelectedParam((com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(androidx.lifecycle.LiveData<app.state.ThemeColors> Param) {
        updateLiveDataRegistration(0, Param);
        this.mState = Param;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setSelectedParam(com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem SelectedParam) {
        // Unlike setState, this registers nothing, so changes inside the item object go unseen;
        // only calling the setter again marks it dirty.
        this.mSelectedParam = SelectedParam;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0; any other id returns false without marking anything.
     */
    private boolean onDataChanged(androidx.lifecycle.LiveData<app.state.ThemeColors> data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        androidx.lifecycle.LiveData<app.state.ThemeColors> state = this.mState;
        com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem selectedParam = this.mSelectedParam;
        int textColor = 0;
        int accentColor = 0;

        java.lang.String title = null;
        boolean checked = false;

        if ((dirtyFlags & 0x5L) != 0) {
            app.state.ThemeColors themeColors = null;
            if (state != null) {
                themeColors = state.getValue();
            }
            if (themeColors != null) {
                textColor = themeColors.getTextColor();
                accentColor = themeColors.getAccentColor();
            }
        }
        // Example: a call to setSelectedParam alone leaves the flags at 0x2, so this block and the
        // next run while both theme blocks are skipped. With a null item, checked stays false and
        // title stays null, and both are applied as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            if (selectedParam != null) {
                checked = selectedParam.isSelected();
                title = selectedParam.getTitle();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, title);
            String title1 = title;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.DONUT) {
                this.checkBox.setContentDescription(title1);
            }
        }
        // Colour 0 is used here when the LiveData is absent or holds null; the text colour is set
        // on every API level, but the button tint only on API 21 and above.
        if ((dirtyFlags & 0x5L) != 0) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                android.content.res.ColorStateList tintList = androidx.databinding.adapters.Converters.convertColorToColorStateList(accentColor);
                checkBox.setButtonTintList(tintList);
            }
            checkBox.setTextColor(textColor);
        }
    }
}
