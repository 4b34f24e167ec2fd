/*
 * Binds a parameter input row. A Param supplies the placeholder hint, the subtitle text and the
 * mandatory marker, and a LiveData of theme colors colors the text, the divider and both icons.
 * The LiveData is observed through slot 0, so a new color value dirties only the color block;
 * setParam dirties only the param block, and invalidateAll covers both. executeBindings walks from
 * the param to its field and then to that field's visualization, stopping at the first null and
 * leaving the later values null or false. All six views are bound by tag, so no id table is
 * needed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.params.Param;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class ParamFieldBinding2 extends ParamBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Bits are 0x1 header colors, 0x2 param and 0x4 full rebind. The 0x5 and 0x6 masks below
     * select the color block and the param block.
     */
    private long mDirtyFlags = -1L;

    public ParamFieldBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ParamFieldBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
        );
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (130 == variableId) {
            setParam((com.zennetec.mobilesky.ui.params.Param) variable);
        } else if (177 == variableId) {
            setHeaderData((LiveData<ThemeColors>) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParam(@Nullable Param Param) {
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setHeaderData(@Nullable LiveData<ThemeColors> HeaderData) {
        // Points observer slot 0 at the new LiveData so its later values reach onFieldChange. The
        // reference itself is kept in mData.
        updateLiveDataRegistration(0, HeaderData);
        this.mData = HeaderData;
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
                // Only slot 0 is observed, so any other local id returns false.
                return onChangeViewState((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewState(LiveData<ThemeColors> HeaderData, int fieldId) {
        // Only fieldId 0 dirties the colors. Returning true asks the library to rebind.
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
        ThemeColors themeColorsHeaderDataGetValue = null;
        int headerDataDividerColor = 0;
        LiveData<ThemeColors> HeaderData = mData;
        int headerDataLabelColor = 0;
        int headerDataTextColor = 0;
        com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel paramParamField = null;
        int headerDataIconStartTint = 0;
        boolean paramMandatory = false;
        int headerDataIconEndTint = 0;
        com.zennetec.sdk.rest.models.application.report.params.field.Visualization paramParamFieldVisualization = null;
        java.lang.String paramParamFieldVisualizationPlaceholder = null;
        com.zennetec.mobilesky.ui.params.Param param = mParam;
        java.lang.String paramParamFieldVisualizationTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (HeaderData != null) {
                    // read headerData.getValue()
                    themeColorsHeaderDataGetValue = HeaderData.getValue();
                }


                // With no current value every color stays 0, which is transparent for the text
                // colors and the divider background.
                if (themeColorsHeaderDataGetValue != null) {
                    // read headerData.getValue().dividerColor
                    headerDataDividerColor = themeColorsHeaderDataGetValue.getDividerColor();
                    // read headerData.getValue().iconEndTint
                    headerDataIconEndTint = themeColorsHeaderDataGetValue.getIconEndTint();
                    // read headerData.getValue().labelColor
                    headerDataLabelColor = themeColorsHeaderDataGetValue.getLabelColor();
                    // read headerData.getValue().textColor
                    headerDataTextColor = themeColorsHeaderDataGetValue.getTextColor();
                    // read headerData.getValue().iconStartTint
                    headerDataIconStartTint = themeColorsHeaderDataGetValue.getIconStartTint();
                }

        }
        if ((dirtyFlags & 0x6L) != 0) {



                // For example, a Param whose field has no visualization gives a null hint and a
                // null subtitle, but mandatory is still read from the Param itself.
                if (param != null) {
                    // read param.paramField
                    paramParamField = param.getParamField();
                    // read param.mandatory
                    paramMandatory = param.isMandatory();
                }


                if (paramParamField != null) {
                    // read param.paramField.visualization
                    paramParamFieldVisualization = paramParamField.getVisualization();
                }


                if (paramParamFieldVisualization != null) {
                    // read param.paramField.visualization.title
                    paramParamFieldVisualizationTitle = paramParamFieldVisualization.getTitle();
                    // read param.paramField.visualization.placeholder
                    paramParamFieldVisualizationPlaceholder = paramParamFieldVisualization.getPlaceholder();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The visualization's placeholder becomes the hint of titleText, while its title goes
            // to subtitleText.
            this.titleText.setHint(paramParamFieldVisualizationPlaceholder);
            // iconEnd is touched by this block and by the tint in the color block. When both run,
            // as on a full rebind, the tint is applied last.
            util.ViewAdapters.setMandatoryIndicator(this.iconEnd, paramMandatory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, paramParamFieldVisualizationTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The text color goes to titleText and the label color to subtitleText.
            this.titleText.setTextColor(headerDataTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(headerDataDividerColor));
            ViewUtils.tintImageView(this.iconStart, headerDataIconStartTint);
            ViewUtils.tintImageView(this.iconEnd, headerDataIconEndTint);
            this.subtitleText.setTextColor(headerDataLabelColor);
        }
    }
}
