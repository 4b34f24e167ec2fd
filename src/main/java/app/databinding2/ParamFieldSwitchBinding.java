/*
 * Binds one boolean parameter row from a Param: a title, a placeholder hint, a mandatory marker
 * and the switch state. Theme colors and an enabled flag also bind to it, and both arrive as
 * LiveData. Each setter stores its input, ORs its bit into mDirtyFlags and requests a rebind. The
 * two LiveData inputs are also registered in observer slots 0 and 1, so their later value changes
 * reach onFieldChange and set the same bits. executeBindings snapshots and clears the flags, then
 * recomputes and applies only the view groups whose bits are set; the constructor ends with
 * invalidateAll, so the first pass sets every view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.params.Param;

public class ParamFieldSwitchBinding extends SwitchItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit layout: 0x1 theme LiveData, 0x2 enabled LiveData, 0x4 Param, 0x8 full refresh. Bits 0x10
     * to 0x200 are set only on the local copy inside executeBindings, to record which branch of
     * the title null checks was taken.
     */
    private long mDirtyFlags;

    public ParamFieldSwitchBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns an array of the 5 views. With no
        // includes and no id map, every view is found through its binding tag, and the private
        // constructor casts each slot to the type the superclass expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ParamFieldSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            );

        // Starts with all bits set, so the object counts as pending until the invalidateAll call
        // below replaces the value with 0x8.
        mDirtyFlags = -1L;

        // Clears the tags mapBindings used to locate each view once the view has been found.
        contentView
            .setTag(null);

        imageView
            .setTag(null);

        containerLayout
            .setTag(null);

        titleView
            .setTag(null);

        toggleSwitch
            .setTag(null);

        // Stores this binding on the root view so it can later be looked up from that view.
        this.setRootTag(root);

        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // Sends a generic variable assignment, by id, to the typed setter. The value is cast
        // unchecked, so a value of the wrong type throws ClassCastException, while an id this
        // layout does not use returns false and leaves state untouched.
        if (177 == variableId) {

            this.setItemData((LiveData) variable);

        } else if (130 == variableId) {

            this.setParam((Param) variable);

        } else if (66 == variableId) {

            this.setEnabledData((LiveData) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    @Override
    public void setEnabledData(LiveData<Boolean> enabledData) {

        // Points observer slot 1 at the new LiveData, so its later value changes set bit 0x2
        // through onChangeLoadingState.
        updateLiveDataRegistration(1, enabledData);

        this.mEnabledData = enabledData;

        synchronized (this) {

            mDirtyFlags |= 0x2L;

        }

        notifyPropertyChanged(66);

        // The rebind is only scheduled; views change when executeBindings runs, so several setters
        // called in a row lead to one pass.
        super.requestRebind();

    }

    @Override
    public void setParam(Param param) {

        // Param is not registered for observation, so changes made inside an existing Param object
        // reach the views only after setParam is called again or the binding is invalidated.
        this.mParam = param;

        synchronized (this) {

            mDirtyFlags |= 0x4L;

        }

        notifyPropertyChanged(130);

        super.requestRebind();

    }

    @Override
    public void setItemData(LiveData<ThemeColors> itemData) {

        // Observer slot 0 follows the theme LiveData; its value changes set bit 0x1 through
        // onChangeScreenState.
        updateLiveDataRegistration(0, itemData);

        this.mItemData = itemData;

        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(177);

        super.requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the theme data, 1
        // for the enabled data. Returning true marks the binding for another pass.
        switch (localFieldId) {
            case 0: {

                return onChangeScreenState((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);

            }
            case 1: {

                return onChangeLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);

            }
            default: {

                return false;

            }
        }

    }

    private boolean onChangeScreenState(LiveData<ThemeColors> screenState, int fieldId) {

        switch (fieldId) {

            // Field id 0 is what a LiveData value change reports. It sets the same bit as
            // setItemData, so both paths redo the color group.
            case 0: {

                synchronized (this) {

                    mDirtyFlags |= 0x1L;

                }

                return true;

            }

            default: {

                return false;

            }

        }

    }

    private boolean onChangeLoadingState(LiveData<Boolean> loadingState, int fieldId) {

        switch (fieldId) {

            case 0: {

                synchronized (this) {

                    mDirtyFlags |= 0x2L;

                }

                return true;

            }

            default: {

                return false;

            }

        }

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Replaces the flags rather than ORing into them. 0x8 alone is enough because every
            // group mask below (0xB, 0x9, 0xC) includes it.
            mDirtyFlags = 0x8L;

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
    protected void executeBindings() {

        long dirtyFlags;

        // Reads and zeroes the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and leads to a later pass instead of being lost.
        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0x0L;

        }

        androidx.lifecycle.LiveData<app.state.ThemeColors> screenStateData = mItemData;

        app.state.ThemeColors screenState = null;

        int viewBackgroundInt = 0;

        int screenStateIconColor = 0;

        int textColorInt = 0;

        java.lang.Boolean loadingStateData = null;

        // 0xB covers theme, enabled and full refresh. Both LiveData values are read here because
        // the switch theme at the end needs both, while the colors below need only the theme bits
        // 0x9.
        if ((dirtyFlags & 0xBL) != 0) {

            if (screenStateData != null) {
                // read screenStateData.getValue()
                screenState = screenStateData.getValue();

            }

            if (mEnabledData != null) {
                // read enabledData.getValue()
                loadingStateData = mEnabledData.getValue();

            }

            // With no theme value, the three colors stay 0 and are still applied by the 0x9 block
            // further down.
            if (((dirtyFlags & 0x9L) != 0) && (screenState != null)) {

                if (screenState != null) {
                    // read screenState.getBackgroundColor()
                    viewBackgroundInt = screenState.getBackgroundColor();
                    // read screenState.getIconColor()
                    screenStateIconColor = screenState.getIconColor();
                    // read screenState.getTextColor()
                    textColorInt = screenState.getTextColor();

                }

            }

        }

        java.lang.String paramFieldVisualizationPlaceholder = null;

        com.zennetec.sdk.rest.models.application.report.params.values.ParamValue paramValue = null;

        com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel paramField = null;

        com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue paramBooleanValue = null;

        com.zennetec.sdk.rest.models.application.report.params.field.Visualization paramFieldVisualization = null;

        java.lang.String titleText = null;

        boolean paramVisualizationNull = false;

        boolean paramFieldNull = false;

        boolean paramFieldMandatory = false;

        boolean paramBooleanValueTrue = false;

        boolean uiLabelEmpty = false;

        // 0xC covers Param and full refresh. A null Param leaves every derived value at its
        // default: no title, no hint, not mandatory, switch unchecked.
        if ((dirtyFlags & 0xCL) != 0) {

            if (mParam != null) {
                // read param.getParamField()
                paramField = mParam.getParamField();
                // read param.getParamValue()
                paramValue = mParam.getParamValue();

            }

            if (paramField != null) {
                // read paramField.getVisualization()
                paramFieldVisualization = paramField.getVisualization();
                // read paramField.isMandatory()
                paramFieldMandatory = paramField.isMandatory();

            }

            // Any non-null value must be a BooleanParamValue; any other subtype throws
            // ClassCastException at this cast.
            if (paramValue != null) {
                // read (BooleanParamValue) paramValue
                paramBooleanValue = ((com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue) (paramValue));
            }

            // The steps below form a chain recorded in local bits: 0x40/0x80 for field present or
            // absent, 0x10/0x20 for field and visualization both present or not, 0x100/0x200 for a
            // usable title or not. Each step runs only when the bit from the step before allows
            // it, so later reads are skipped once an earlier link is null.
            paramFieldNull = (paramField) == (null);

            if((dirtyFlags & 0xCL) != 0) {
                if(paramFieldNull) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }

            if (paramFieldVisualization != null) {
                // read paramFieldVisualization.getPlaceholder()
                paramFieldVisualizationPlaceholder = paramFieldVisualization.getPlaceholder();

            }

            if (paramBooleanValue != null) {
                // read paramBooleanValue.isTrue()
                paramBooleanValueTrue = paramBooleanValue.isTrue();

            }

        }

        // Reached only when the field exists (0x40). With no field, paramVisualizationNull stays
        // false, but the next step treats a missing field as null anyway.
        if ((dirtyFlags & 0x40L) != 0) {

            paramVisualizationNull = (paramFieldVisualization) == (null);

        }

        boolean paramNull_paramVisualizationNull = false;

        if ((dirtyFlags & 0xCL) != 0) {

            // Example: a field that is present but has no visualization gives true here, so bit
            // 0x20 is set and uiLabelEmpty is never computed.
            paramNull_paramVisualizationNull = ((paramFieldNull) ? (true) : (paramVisualizationNull));

            if((dirtyFlags & 0xCL) != 0) {
                if(paramNull_paramVisualizationNull) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }

        }

        // Example: a visualization whose title is "" gives uiLabelEmpty true, so bit 0x200 is set
        // below and the title text stays null.
        if ((dirtyFlags & 0x10L) != 0) {

            // read TextUtils.isEmpty(paramFieldVisualization.getTitle())
            uiLabelEmpty = android.text.TextUtils.isEmpty(paramFieldVisualization != null ? paramFieldVisualization.getTitle() : null);

        }

        boolean uiLabelEmpty_paramNull_paramVisualizationNull = false;

        if ((dirtyFlags & 0xCL) != 0) {

            // True when any link is missing or the title is empty. It is false only for a field
            // with a visualization and a non-empty title, which sets 0x100 and lets the title be
            // read.
            uiLabelEmpty_paramNull_paramVisualizationNull = ((paramNull_paramVisualizationNull) ? (true) : (uiLabelEmpty));

            if((dirtyFlags & 0xCL) != 0) {
                if(uiLabelEmpty_paramNull_paramVisualizationNull) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }

        }

        if ((dirtyFlags & 0x100L) != 0) {

            if (paramFieldVisualization != null) {
                // read paramFieldVisualization.getTitle()
                titleText = paramFieldVisualization.getTitle();

            }

        }

        // Forces null in every missing or empty case. setText with null leaves the view empty, so
        // the placeholder hint set below becomes visible.
        if ((dirtyFlags & 0xCL) != 0) {

            if (uiLabelEmpty_paramNull_paramVisualizationNull) {
                titleText = null;
            }

        }

        // Applies the theme colors to the background, the icon and the title. The same imageView
        // also gets the mandatory marker in the Param block below, so both groups touch it.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentView, androidx.databinding.adapters.Converters.convertColorToDrawable(viewBackgroundInt));
            app.util.ViewUtils.tintImageView(this.imageView, screenStateIconColor);
            this.titleView.setTextColor(textColorInt);

        }

        // Runs on a Param change or a full refresh. A missing BooleanParamValue leaves the switch
        // unchecked.
        if ((dirtyFlags & 0xCL) != 0) {

            util.ViewAdapters.setMandatoryIndicator(this.imageView, paramFieldMandatory);
            this.titleView.setHint(paramFieldVisualizationPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, paramBooleanValueTrue);

        }

        // Combines the theme and enabled values; either may be null here when its LiveData is
        // missing or holds no value.
        if ((dirtyFlags & 0xBL) != 0) {

            app.binding.BindingAdapters.bindSwitchTheme(this.toggleSwitch, screenState, loadingStateData);

        }

    }

}
