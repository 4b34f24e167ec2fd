/*
 * Binds a parameter row for an image input. A LiveData of ThemeColors supplies the tint,
 * background and text colors, and a Param supplies the label, placeholder, value text and a
 * mandatory marker. setStatus registers the LiveData in local slot 0, so value changes come back
 * through onFieldChange and onDataChanged as bit 0. setParam only stores the Param and sets bit 1.
 * executeBindings reads both, walking the Param through its field model and Visualization with a
 * null check at each step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.field.Visualization;

import app.state.ThemeColors;
import app.util.ViewUtils;

public class ImageParamBinding extends ParamLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all seven views by binding tag, which is why the
        // constructor clears every one of those tags.
        sViewsWithIds = null;
    }

    // bit 0: status, bit 1: param, bit 2: rebind everything
    private long mDirtyFlags = -1L;
    public ImageParamBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ImageParamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Exactly one local slot is reserved, for the status LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[6]
            , (com.zennetec.mobilesky.ui.params.input.image.ImageParamLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
        );
        this.iconView.setTag(null);
        this.backgroundView.setTag(null);
        this.paramLayout.setTag(null);
        this.labelView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Leaves only bit 2 set, and bit 2 lies in both masks 0x5 and 0x6, so the first pass
        // applies colors and text together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            // Id 177 takes the LiveData of colors and id 130 the Param. Other ids return false.
            setStatus((LiveData<ThemeColors>) variable);
        }
        else if (130 == variableId) {
            setParam((Param) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(LiveData<ThemeColors> Status) {
        // Registers the new LiveData in slot 0 before storing it; the slot's previous LiveData, if
        // any, stops being observed. Updates from a LiveData reach the binding only once a
        // lifecycle owner has been set on it.
        updateLiveDataRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setParam(Param Param) {
        // Param is not observed, so later changes inside the same Param object show up only after
        // another setParam or invalidateAll.
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(LiveData<ThemeColors> Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Both a value change in the LiveData and a call to setStatus set bit 0,
                        // so either one reapplies every color.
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
        LiveData<ThemeColors> status = this.mStatus;

        int dataVal5BackgroundColor = 0;
        int dataVal5TextColor = 0;
        ThemeColors dataVal5 = null;
        int dataVal5MandatoryColor = 0;
        int dataVal5IconColor = 0;
        Param param = this.mParam;
        String paramParamFieldVisualizationTitle = null;
        ParamFieldModel paramParamField = null;
        boolean paramIsMandatory = false;
        Visualization paramParamFieldVisualization = null;
        String paramParamFieldVisualizationPlaceholder = null;
        boolean paramParamFieldVisualizationHasPlaceholder = false;

        // Mask 0x5 is bit 0 plus bit 2. A null LiveData, or one with no value yet, leaves dataVal5
        // null and all four colors at 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (status != null) {
                    dataVal5 = status.getValue();
                }


                if (dataVal5 != null) {
                    dataVal5BackgroundColor = dataVal5.getBackgroundColor();
                    dataVal5MandatoryColor = dataVal5.getMandatoryColor();
                    dataVal5TextColor = dataVal5.getTextColor();
                    dataVal5IconColor = dataVal5.getIconColor();
                }
        }
        // Mask 0x6 is bit 1 plus bit 2. A null Param, field model or Visualization stops the chain
        // there, leaving the title and placeholder null and both booleans false.
        if ((dirtyFlags & 0x6L) != 0) {



                if (param != null) {
                    paramParamField = param.getParamField();
                    paramIsMandatory = param.isMandatory();
                }


                if (paramParamField != null) {
                    paramParamFieldVisualization = paramParamField.getVisualization();
                }


                if (paramParamFieldVisualization != null) {
                    paramParamFieldVisualizationTitle = paramParamFieldVisualization.getTitle();
                    paramParamFieldVisualizationPlaceholder = paramParamFieldVisualization.getPlaceholder();
                    paramParamFieldVisualizationHasPlaceholder = paramParamFieldVisualization.hasPlaceholder();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewUtils.tintImageView(this.iconView, dataVal5IconColor);
            // The background color is wrapped in a color drawable, so a color of 0 gives a
            // transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, androidx.databinding.adapters.Converters.convertColorToDrawable(dataVal5BackgroundColor));
            // The image input layout receives the whole ThemeColors object, which is null whenever
            // the LiveData holds no value.
            this.paramLayout.setThemeColors(dataVal5);
            ViewUtils.tintImageView(this.imageView, dataVal5MandatoryColor);
            this.labelView.setTextColor(dataVal5TextColor);
            this.valueView.setTextColor(dataVal5TextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The label view appears only when the Visualization reports a placeholder, and it
            // shows the placeholder text rather than the title.
            ViewUtils.setVisible(this.labelView, paramParamFieldVisualizationHasPlaceholder);
            // imageView is tinted with the mandatory color above and shown only for mandatory
            // params.
            ViewUtils.setVisible(this.imageView, paramIsMandatory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, paramParamFieldVisualizationPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, paramParamFieldVisualizationTitle);
        }
    }
}
