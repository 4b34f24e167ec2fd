/*
 * Binds a parameter row. A LiveData of ThemeColors supplies the colours, and a Param supplies the
 * placeholder, title, current value and whether the mandatory marker shows. The LiveData is
 * registered as local field 0, so its updates arrive through onFieldChange and set the same bit as
 * its setter; the Param rebinds only when setParam is called. executeBindings takes a snapshot of
 * the dirty bits, clears them, and then re-applies the colour section (mask 0x9) or the content
 * section (mask 0xa) as needed.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class ParamBindingImpl extends DetailFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for views with no binding expression, placed in slots 8 and 9 of the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.rowTwo, 8);
        sViewsWithIds.put(ViewIds.trailIcon, 9);
    }

    public ParamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots, 0 to 9, one for each view the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ParamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setDataLiveData uses.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        // Once mapBindings has used the layout's tags to find these views, the tags are cleared.
        this.leadIcon.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        this.thumbnail.setTag(null);
        this.rowTwo.setTag(null);
        this.hintView.setTag(null);
        this.trailIcon.setTag(null);
        this.inputField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks, so the first pass applies colours and content
                // together.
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
            // The cast accepts any LiveData regardless of its type argument; an object that is not
            // a LiveData throws ClassCastException.
            setDataLiveData((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        }
        else if (130 == variableId) {
            setParam((com.zennetec.mobilesky.ui.params.Param) variable);
        }
        else if (152 == variableId) {
            setParamValue((com.zennetec.mobilesky.ui.params.ParamMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataLiveData(androidx.lifecycle.LiveData<app.state.ThemeColors> DataLiveData) {
        // Registering under slot 0 drops the observer on any previous LiveData and observes the
        // new one; LiveData updates reach a binding only while a lifecycle owner is set on it.
        updateLiveDataRegistration(0, DataLiveData);
        this.dataLiveData = DataLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setParam(com.zennetec.mobilesky.ui.params.Param Param) {
        this.param = Param;
        synchronized(this) {
            // Bit 0x2 selects only the content section (mask 0xa); for example, after setParam
            // alone the colours are not re-applied.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setParamValue(com.zennetec.mobilesky.ui.params.ParamMode ParamValue) {
        this.paramValue = ParamValue;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the theme LiveData, exists; any other id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onParamStateChanged((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onParamStateChanged(androidx.lifecycle.LiveData<app.state.ThemeColors> ParamState, int fieldId) {
        switch (fieldId) {
            // The library reports a LiveData value change as fieldId 0; setting bit 0x1 and
            // returning true makes the binding request a rebind of the colour section.
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.state.ThemeColors> dataLiveData = this.dataLiveData;
        com.zennetec.mobilesky.ui.params.Param param = this.param;
        boolean paramFieldIsMandatory = false;
        com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel paramParamField = null;
        java.lang.String stringValueToString = null;
        java.lang.String stringValueValue1 = null;
        java.lang.String paramFieldVisualizationPlaceholder = null;
        java.lang.String paramFieldVisualizationTitle = null;
        int reportItemFlagDividerColor = 0;
        app.state.ThemeColors reportItemFlag = null;
        int reportItemFlagSecondaryTextColor = 0;
        com.zennetec.sdk.rest.models.application.report.params.values.ParamValue valueParamValue = null;
        com.zennetec.sdk.rest.models.application.report.params.field.Visualization paramFieldVisualization = null;
        boolean valueParamValueEmpty = false;
        int reportItemFlagIconColor = 0;
        int reportItemFlagAccentColor = 0;
        int reportItemFlagPrimaryTextColor = 0;

        if ((dirtyFlags & 0x9L) != 0) {
                if (dataLiveData != null) {
                    // getValue returns null before the LiveData first receives a value; in that
                    // case every colour stays 0 and applyCursorTheme receives null.
                    reportItemFlag = dataLiveData.getValue();
                }

                if (reportItemFlag != null) {
                    reportItemFlagDividerColor = reportItemFlag.getDividerColor();
                    reportItemFlagIconColor = reportItemFlag.getIconColor();
                    reportItemFlagSecondaryTextColor = reportItemFlag.getSecondaryTextColor();
                    reportItemFlagAccentColor = reportItemFlag.getAccentColor();
                    reportItemFlagPrimaryTextColor = reportItemFlag.getPrimaryTextColor();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                    // With a null param every derived value keeps its default: not mandatory, null
                    // texts, and a null value string, which the empty check below counts as empty.
                    paramFieldIsMandatory = (param != null) ? param.isMandatory() : paramFieldIsMandatory;
                    paramParamField = ((param != null) ? param.getParamField() : paramParamField);
                    stringValueToString = (param != null) ? param.toString() : stringValueToString;
                    valueParamValue = ((param != null) ? param.getParamValue() : valueParamValue);
            if (paramParamField != null) {
                paramFieldVisualization = paramParamField.getVisualization();
            }
            if (valueParamValue != null) {
                // The empty check tests the value's toString, not the value object, so a value
                // whose text is empty also counts as having no value.
                stringValueValue1 = valueParamValue.toString();
            }
            if (paramFieldVisualization != null) {
                paramFieldVisualizationPlaceholder = paramFieldVisualization.getPlaceholder();
                paramFieldVisualizationTitle = paramFieldVisualization.getTitle();
            }

                // the placeholder is shown only while the parameter has no value
                valueParamValueEmpty = android.text.TextUtils.isEmpty(stringValueValue1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            app.util.ViewUtils.tintImageView(this.leadIcon, reportItemFlagAccentColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.labelView, androidx.databinding.adapters.Converters.convertColorToDrawable(reportItemFlagDividerColor));
            this.valueView.setTextColor(reportItemFlagSecondaryTextColor);
            app.util.ViewUtils.tintImageView(this.thumbnail, reportItemFlagIconColor);
            this.hintView.setTextColor(reportItemFlagPrimaryTextColor);
            this.inputField.setTextColor(reportItemFlagSecondaryTextColor);
            app.util.ViewUtils.applyCursorTheme(this.inputField, reportItemFlag);
            // Image tint lists exist only from API 21; older builds leave trailIcon untinted.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.trailIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(reportItemFlagAccentColor));
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // valueView holds the placeholder text while it is visible; the current value goes
            // into inputField below.
            app.util.ViewUtils.setVisible(this.valueView, valueParamValueEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, paramFieldVisualizationPlaceholder);
            app.util.ViewUtils.setVisible(this.thumbnail, paramFieldIsMandatory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, paramFieldVisualizationTitle);
            // inputField receives the whole Param's toString, not valueParamValue's.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, stringValueToString);
        }
    }
    // one bit per rebinding variable; the highest bit requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
