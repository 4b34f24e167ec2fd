/*
 * Colors a header row of a title, subtitle, value text and two icons from a ThemeColorsLiveData.
 * setModel and change events from the observed LiveData set bit 0x1, and invalidateAll sets 0x2.
 * When either bit is set, executeBindings reads the current theme value once and applies the
 * background, text colors and icon tints together. Because the LiveData is observed on slot 0, a
 * new value posted to it rebinds without another setModel call.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.state.ThemeColors;
import app.state.ThemeColorsLiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public class IconStatusBinding extends DocumentHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public IconStatusBinding(DataBindingComponent bindingComponent, View root) {
        // The casts fix the slot of each view type: slot 0 is the LinearLayout, slots 2 and 4 are
        // the image views, and slots 1, 3 and 5 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IconStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (NowImageView) bindings[4]
            , (NowImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.headerLayout.setTag(null);
        this.iconEnd.setTag(null);
        this.iconStart.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. The 0x3 mask in executeBindings includes it, so the
                // first pass updates every view.
                mDirtyFlags = 0x2L;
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
            setModel((ThemeColorsLiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(ThemeColorsLiveData Model) {
        // Registering on slot 0 replaces any previously observed LiveData, so only the latest
        // model's changes trigger rebinds.
        updateLiveDataRegistration(0, Model);
        mModel = Model;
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
                return onModelChanged((ThemeColorsLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(ThemeColorsLiveData Model, int fieldId) {
        // LiveData changes arrive with field id 0 and set the same bit that setModel uses.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColorsLiveData model = mModel;
        ThemeColors modelValue = null;
        int modelHighlightColor = 0;
        int modelTitleColor = 0;
        int modelSecondaryIconColor = 0;
        int modelIconColor = 0;
        int modelErrorColor = 0;

        // With no model or no current value, all five colors stay 0, a fully transparent color, so
        // the background, texts and tints become transparent.
        if ((dirtyFlags & 0x3L) != 0) {

            if (model != null) {
                modelValue = model.getValue();
            }

            if (modelValue != null) {
                modelHighlightColor = modelValue.getHighlightColor();
                modelTitleColor = modelValue.getTitleColor();
                modelSecondaryIconColor = modelValue.getSecondaryIconTint();
                modelIconColor = modelValue.getIconColor();
                modelErrorColor = modelValue.getErrorColor();
            }

        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(modelHighlightColor));
            // The title and subtitle share the title color, while the value text uses the error
            // color.
            this.subtitleView.setTextColor(modelTitleColor);
            this.valueView.setTextColor(modelErrorColor);
            this.titleView.setTextColor(modelTitleColor);
            // Image tint lists need API 21 or later. Below that, the icon tints are not applied.
            if (getBuildSdkInt() >= 21) {
                this.iconEnd.setImageTintList(Converters.convertColorToColorStateList(modelSecondaryIconColor));
                this.iconStart.setImageTintList(Converters.convertColorToColorStateList(modelIconColor));
            }
        }
    }
}
