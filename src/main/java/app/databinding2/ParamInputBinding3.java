/*
 * Binds a parameter input row from a Param and a LiveData of ThemeColors. The LiveData is
 * registered in observer slot 0, so a new value reaches onFieldChange and marks the theme bit
 * again. executeBindings reads colours from the current theme value, and reads the param's field,
 * value and visualization. From these it derives whether the placeholder label shows, whether the
 * mandatory icon is visible and which title size to use. One ClickHandler, created on the first
 * full bind, forwards taps on the label to BindingAdapters.requestEditFocus.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import app.res.R;
import app.state.ThemeColors;
import app.util.ViewUtils;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.field.Visualization;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

public class ParamInputBinding3 extends ParamInputBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.param_input_frame, 6);
        // The frame and layout are found by id; slots 0 to 5 come from binding tags.
        sViewsWithIds.put(R.id.param_input_layout, 7);
    }
    /**
     * Created lazily on the 0x4 pass and reused afterwards, so rebinding does not replace the
     * label's listener.
     */
    @Nullable
    private ClickHandler clickListener;
    // 0x1: theme data, 0x2: param, 0x4: initial bind; higher bits are derived branches
    private long mDirtyFlags = -1L;

    public ParamInputBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ParamInputBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the number of observable slots; slot 0 holds the theme LiveData.
        super(bindingComponent, root, 1
            , (View) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (EditText) bindings[3]
            , (ConstraintLayout) bindings[7]
            );
        this.divider.setTag(null);
        this.labelView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.hintView.setTag(null);
        this.inputView.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setViewModelLiveData((LiveData<ThemeColors>) variable);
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
    public void setViewModelLiveData(@Nullable LiveData<ThemeColors> ViewModelLiveData) {
        // Registering first moves the observer off any previous LiveData onto the new one; the
        // value is observed only once a lifecycle owner has been set on the binding.
        updateLiveDataRegistration(0, ViewModelLiveData);
        this.viewModelLiveData = ViewModelLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setParam(@Nullable Param Param) {
        this.param = Param;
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
    /**
     * fieldId 0 is what the LiveData observer reports on a value change. Marking 0x1 and returning
     * true makes the base class schedule a pass that re-reads the colours.
     */
    private boolean onDataChanged(LiveData<ThemeColors> Data, int fieldId) {
        switch (fieldId) {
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
        LiveData<ThemeColors> viewModelLiveData = this.viewModelLiveData;
        Param param = this.param;
        ThemeColors themeValue = null;
        int dividerColor = 0;
        int requiredIndicatorColor = 0;
        int primaryTextColor = 0;
        int fieldLabelColor = 0;
        int secondaryTextColor = 0;
        boolean mandatory = false;
        ParamFieldModel paramField = null;
        ParamValue paramValue = null;
        Visualization visualization = null;
        String placeholder = null;
        String title = null;
        String valueText = null;
        boolean hasPlaceholder = false;
        boolean valueEmpty = false;
        boolean placeholderEmpty = false;
        boolean showPlaceholder = false;
        float titleTextSize = 0;

        // Runs on a theme change or a full rebind; a null LiveData or a null current value leaves
        // every colour at 0.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModelLiveData != null) {
                // read viewModelLiveData.getValue()
                themeValue = viewModelLiveData.getValue();
            }
            if (themeValue != null) {
                dividerColor = themeValue.getDividerColor();
                requiredIndicatorColor = themeValue.getRequiredIndicatorColor();
                primaryTextColor = themeValue.getPrimaryTextColor();
                fieldLabelColor = themeValue.getFieldLabelColor();
                secondaryTextColor = themeValue.getSecondaryTextColor();
            }
        }
        // Nulls cascade here: a null param leaves field, value and visualization null, so
        // placeholder and title stay null and hasPlaceholder and mandatory stay false.
        if ((dirtyFlags & 0x6L) != 0) {
            if (param != null) {
                mandatory = param.isMandatory();
                paramField = param.getParamField();
                paramValue = param.getParamValue();
            }
            if (paramField != null) {
                visualization = paramField.getVisualization();
            }
            if (paramValue != null) {
                valueText = paramValue.toString();
            }
            if (visualization != null) {
                placeholder = visualization.getPlaceholder();
                hasPlaceholder = visualization.hasPlaceholder();
                title = visualization.getTitle();
            }
            if (hasPlaceholder) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            // TextUtils.isEmpty is true for null or an empty string, so a param with no value
            // counts as empty.
            valueEmpty = TextUtils.isEmpty(valueText);
            if (valueEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // placeholderEmpty is computed only when the value is empty (bit 0x40); otherwise it stays
        // false, which the reset below also enforces.
        if ((dirtyFlags & 0x40L) != 0) {
            placeholderEmpty = TextUtils.isEmpty(placeholder);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // the placeholder label is shown only while no value is entered
            showPlaceholder = hasPlaceholder && valueEmpty;
            if (!valueEmpty) {
                placeholderEmpty = false;
            }
            if (placeholderEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            // Worked example: an empty value with a null placeholder gives placeholderEmpty true
            // and the large title size. An empty value with placeholder "x" and hasPlaceholder
            // true shows the label at the normal size. Any non-empty value hides the label and
            // uses the normal size.
            titleTextSize = hintView.getResources().getDimension(placeholderEmpty ? R.dimen.param_title_size_large : R.dimen.param_title_size);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            this.labelView.setTextColor(secondaryTextColor);
            ViewUtils.tintImageView(this.iconView, requiredIndicatorColor);
            this.hintView.setTextColor(fieldLabelColor);
            this.inputView.setTextColor(primaryTextColor);
            this.inputView.setHintTextColor(secondaryTextColor);
            // applyCursorTheme receives themeValue as it is, which is null when the LiveData holds
            // no value.
            ViewUtils.applyCursorTheme(this.inputView, themeValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            if (clickListener == null) {
                clickListener = new ClickHandler();
            }
            this.labelView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, placeholder);
            ViewUtils.setVisible(this.labelView, showPlaceholder);
            ViewUtils.setVisible(this.iconView, mandatory);
            TextViewBindingAdapter.setText(this.hintView, title);
            // TextViewBindingAdapter.setTextSize applies the size in pixels, matching what
            // getDimension returned.
            TextViewBindingAdapter.setTextSize(this.hintView, titleTextSize);
            TextViewBindingAdapter.setText(this.inputView, valueText);
        }
    }
    /**
     * Static, so it holds no reference to the binding; it acts only on the view passed to onClick.
     */
    public static class ClickHandler implements android.view.View.OnClickListener{
        @Override
        public void onClick(android.view.View arg0) {
            BindingAdapters.requestEditFocus(arg0);
        }
    }
    
}
