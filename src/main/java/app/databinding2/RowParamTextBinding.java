/*
 * Binds one parameter row. A Param supplies the mandatory, loading, title, value and placeholder
 * state, and an observed LiveData of ThemeColors supplies the colors. Setters and LiveData
 * callbacks only record dirty bits and request a rebind. executeBindings later takes those bits
 * and derives each displayed value from the current Param and theme. It then writes only the view
 * properties whose inputs changed. The bit checks chain: deciding whether the value is empty sets
 * further bits, and these choose which placeholder and color lookups run in the same pass.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.field.Visualization;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import res.Dimens;
import res.Ids;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class RowParamTextBinding extends ParamItemBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The content layout has no binding tag, so its id is mapped to slot 7 of the bindings
        // array so the constructor can cast it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.content_layout, 7);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4. Every
     * read and write is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1;
    public RowParamTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 through 7. Tagged views fill slots 0 to 6 and the id-only content layout
        // fills slot 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowParamTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local observed field, which is used by the LiveData registered at id
        // 0 in setParamLiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (ProgressBar) bindings[5]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[3]
            );
        this.labelView.setTag(null);
        this.iconView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        this.valueView.setTag(null);
        this.progressBar.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone makes every block in executeBindings
                // run.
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
            setParamLiveData((LiveData<ThemeColors>) variable);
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
    public void setParamLiveData(@Nullable LiveData<ThemeColors> ParamLiveData) {
        // Moves the observer of local field 0 from the previous LiveData to this one, so later
        // emissions reach onFieldChange with id 0. A null argument leaves nothing observed.
        updateLiveDataRegistration(0, ParamLiveData);
        this.mParamLiveData = ParamLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setParam(@Nullable Param Param) {
        // Param is not registered as an observed field, so changes inside the same Param object
        // show only after setParam or invalidateAll is called again.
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
            return onLiveDataChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true lets the base class schedule a rebind. Only bit 0x1 is set, so the next pass
     * refreshes colors and skips the Param-derived text in the 0x6 blocks.
     */
    private boolean onLiveDataChanged(LiveData<ThemeColors> ParamLiveData, int fieldId) {
        // field id 0 stands for a change of the whole value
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
        // The snapshot and the reset happen under one lock, so a setter that runs during the pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // flag 0x1: theme live data, 0x2: param, 0x4: full rebind; higher bits select derived values
        LiveData<ThemeColors> paramLiveData = mParamLiveData;
        Param param = mParam;
        // Each local starts at null, false or 0, so a null Param or a null theme yields empty
        // text, false visibility flags and color 0.
        ThemeColors paramLiveDataValue = null;
        int paramLiveDataValuePrimaryColor = 0;
        int paramLiveDataValueIconColor = 0;
        int paramLiveDataValueSecondaryColor = 0;
        int paramLiveDataValueTitleTextColor = 0;
        int paramLiveDataValueSubtitleTextColor = 0;
        int placeholderTextColor = 0;
        ParamFieldModel paramParamField = null;
        ParamValue paramParamValue = null;
        Visualization paramFieldVisualization = null;
        String paramFieldVisualizationTitle = null;
        String paramParamValueToString = null;
        String paramFieldVisualizationPlaceholder = null;
        String placeholderText = null;
        boolean paramIsMandatory = false;
        boolean paramIsLoading = false;
        boolean paramIsNotEmpty = false;
        boolean paramValueIsEmpty = false;
        boolean paramValueIsNotEmpty = false;
        boolean placeholderIsEmpty = false;
        boolean placeholderIsNotEmpty = false;
        boolean placeholderVisible = false;
        boolean useEmptyTitleSize = false;
        float titleTextSize = 0;

        // Runs for a theme change or a full rebind. A LiveData with no value yet leaves all four
        // colors at 0.
        if ((dirtyFlags & 0x5L) != 0) {
                if (paramLiveData != null) {
                    paramLiveDataValue = paramLiveData.getValue();
                }

                if (paramLiveDataValue != null) {
                    paramLiveDataValuePrimaryColor = paramLiveDataValue.getPrimaryColor();
                    paramLiveDataValueIconColor = paramLiveDataValue.getIconColor();
                    paramLiveDataValueSecondaryColor = paramLiveDataValue.getSecondaryColor();
                    paramLiveDataValueTitleTextColor = paramLiveDataValue.getTitleTextColor();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Param fields are read only when the Param changed or on a full rebind. A
                // theme-only pass skips this block.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (param != null) {
                            paramIsMandatory = param.isMandatory();
                            paramIsLoading = param.isLoading();
                            paramParamField = param.getParamField();
                            paramParamValue = param.getParamValue();
                        }
                        if (paramParamField != null) {
                            paramFieldVisualization = paramParamField.getVisualization();
                        }
                        if (paramParamValue != null) {
                            paramParamValueToString = paramParamValue.toString();
                        }
                        if (paramFieldVisualization != null) {
                            paramFieldVisualizationTitle = paramFieldVisualization.getTitle();
                        }
                        // TextUtils.isEmpty treats null and "" alike, so a missing ParamValue
                        // counts the same as one whose toString is empty.
                        paramValueIsEmpty = TextUtils.isEmpty(paramParamValueToString);
                        // These bits live only for this pass. An empty value sets 0x1000 and
                        // 0x280, which route the placeholder lookup below. A non-empty value sets
                        // 0x800 and 0x500, which match none of the later masks, so the placeholder
                        // is not read.
                        if (paramValueIsEmpty) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                        paramValueIsNotEmpty = !paramValueIsEmpty;
                        if (paramValueIsNotEmpty) {
                                dirtyFlags |= 0x500L;
                        }
                        else {
                                dirtyFlags |= 0x280L;
                        }
                }
                // Runs on every pass, theme-only passes included, because the status color below
                // depends on it. A null Param counts as not empty. The result sets 0x10 for not
                // empty or 0x8 for empty.
                paramIsNotEmpty = !(param != null ? param.isEmpty() : false);
                if (paramIsNotEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        }
        // Reads the theme again because a Param-only pass skips the first theme block; without
        // this read the status color would be 0. Only the color that 0x10 or 0x8 selects is
        // fetched.
        if ((dirtyFlags & 0x18L) != 0) {
                if (paramLiveData != null) {
                    paramLiveDataValue = paramLiveData.getValue();
                }
                if ((dirtyFlags & 0x10L) != 0 && paramLiveDataValue != null) {
                    paramLiveDataValueTitleTextColor = paramLiveDataValue.getTitleTextColor();
                }
                if ((dirtyFlags & 0x8L) != 0 && paramLiveDataValue != null) {
                    paramLiveDataValueSubtitleTextColor = paramLiveDataValue.getSubtitleTextColor();
                }
        }
        // Reached only when the value is empty. Example: with an empty value and placeholder
        // "Select", placeholderIsEmpty is false and placeholderIsNotEmpty is true, so the status
        // view shows "Select".
        if ((dirtyFlags & 0x1280L) != 0) {
                if (paramFieldVisualization != null) {
                    paramFieldVisualizationPlaceholder = paramFieldVisualization.getPlaceholder();
                }
                if ((dirtyFlags & 0x1080L) != 0) {
                    placeholderIsEmpty = TextUtils.isEmpty(paramFieldVisualizationPlaceholder);
                    if ((dirtyFlags & 0x80L) != 0) {
                        placeholderIsNotEmpty = !placeholderIsEmpty;
                    }
                }
        }
        // Example: a not-empty Param gets the theme's title text color and an empty Param gets the
        // subtitle text color, both taken from the 0x18 block.
        if ((dirtyFlags & 0x7L) != 0) {
                placeholderTextColor = paramIsNotEmpty ? paramLiveDataValueTitleTextColor : paramLiveDataValueSubtitleTextColor;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // the value is shown when present, otherwise the placeholder if it has text
                placeholderVisible = paramValueIsNotEmpty ? true : placeholderIsNotEmpty;
                placeholderText = paramValueIsNotEmpty ? paramParamValueToString : paramFieldVisualizationPlaceholder;
                // The large size is chosen only when both value and placeholder are empty. For
                // example, an empty value with placeholder "Select" keeps param_title_size.
                useEmptyTitleSize = paramValueIsEmpty ? placeholderIsEmpty : false;
                if (useEmptyTitleSize) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // getDimension returns pixels, and this float is passed as the value view's text
                // size below.
                titleTextSize = useEmptyTitleSize ? this.valueView.getResources().getDimension(com.zennetec.mobilesky.R.dimen.param_title_size_large) : this.valueView.getResources().getDimension(com.zennetec.mobilesky.R.dimen.param_title_size);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                    ViewBindingAdapter.setBackground(this.labelView, Converters.convertColorToDrawable(paramLiveDataValuePrimaryColor));
                    ViewUtils.tintImageView(this.iconView, paramLiveDataValueSecondaryColor);
                    ViewUtils.tintImageView(this.imageView, paramLiveDataValueIconColor);
                    this.valueView.setTextColor(paramLiveDataValueTitleTextColor);
        }
        // Param-only writes. The value view gets the visualization title, and the status view gets
        // the value or the placeholder and is hidden when both are empty.
        if ((dirtyFlags & 0x6L) != 0) {
                    ViewUtils.setVisible(this.imageView, paramIsMandatory);
                    TextViewBindingAdapter.setText(this.valueView, paramFieldVisualizationTitle);
                    TextViewBindingAdapter.setTextSize(this.valueView, titleTextSize);
                    ViewUtils.setVisible(this.progressBar, paramIsLoading);
                    ViewUtils.setVisible(this.statusView, placeholderVisible);
                    TextViewBindingAdapter.setText(this.statusView, placeholderText);
        }
        // Runs for either input because placeholderTextColor combines Param emptiness with theme
        // colors.
        if ((dirtyFlags & 0x7L) != 0) {
                    this.statusView.setTextColor(placeholderTextColor);
        }
    }
}
