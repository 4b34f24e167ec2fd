/*
 * Binds a parameter row to two inputs, a LiveData of ThemeColors for colors and a Param for
 * content. The row shows a value or a placeholder, a mandatory indicator and a loading spinner,
 * and it is dimmed while loading. The theme LiveData is observed in local field 0 and its changes
 * set bit 0x1, setParam sets 0x2, and invalidateAll sets 0x4. executeBindings takes and clears
 * those bits, then ORs higher bits into its local copy to record which branch each derived value
 * took. View writes are grouped: colors on 0x5, content on 0x6 and the subtitle color on any bit
 * of 0x7.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.field.Visualization;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import app.state.ThemeColors;
import app.util.ViewUtils;

public class ParamFieldBinding extends ParamBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no id-based lookups, so all eight bindings slots come from tagged views.
        sViewsWithIds = null;
    }

    // bit 0x1: state changed, bit 0x2: param changed, bit 0x4: full rebind requested;
    // higher bits select the branches evaluated during a binding pass
    private long mDirtyFlags = -1L;

    public ParamFieldBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ParamFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, for the theme LiveData. Each bindings index must line up
        // with the superclass parameter at the same position.
        super(bindingComponent, root, 1
                , (View) bindings[7]
                , (AppCompatImageView) bindings[5]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (ProgressBar) bindings[6]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[4]
                );
        this.container.setTag(null);
        this.leadingIcon.setTag(null);
        this.trailingIcon.setTag(null);
        this.paramHeader.setTag(null);
        this.title.setTag(null);
        this.progress.setTag(null);
        this.paramContainer.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Queues a full pass so that a row with no state or param still gets its views written,
        // using zero colors and null text.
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 177 carries the theme LiveData and id 130 carries the Param. Anything else returns
        // false.
        if (177 == variableId) {
            setState((LiveData<ThemeColors>) variable);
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
    public void setState(LiveData<ThemeColors> State) {
        // Registers the LiveData in local field 0 in place of any earlier one, so later value
        // changes set bit 0x1 through onDataChanged.
        updateLiveDataRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setParam(Param Param) {
        // No observer is registered for Param. Changes made inside a Param after it is set reach
        // the views only through another setParam or invalidateAll.
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the theme, can report changes.
        switch (localFieldId) {
            case 0 :
                return onDataChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(LiveData<ThemeColors> State, int fieldId) {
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
            // Snapshotting and clearing under the lock keeps changes that arrive during this pass
            // for the next pass.
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> State = mState;
        Param paramParam = mParam;
        ThemeColors dataState = null;
        int dataStateDivider = 0;
        int dataStateIndicator = 0;
        int dataStateIcon = 0;
        int dataStateLabelText = 0;

        // Theme colors for the container, the icons and the title are read only when the theme or
        // full-rebind bit is set. A null LiveData or value leaves them at 0.
        if ((dirtyFlags & 0x5L) != 0) {
            if (State != null) {
                // read State.getValue()
                dataState = State.getValue();
            }
            if (dataState != null) {
                dataStateDivider = dataState.getDividerColor();
                dataStateIndicator = dataState.getIndicatorColor();
                dataStateIcon = dataState.getIconColor();
                dataStateLabelText = dataState.getLabelTextColor();
            }
        }

        boolean paramParamMandatory = false;
        boolean paramParamLoading = false;
        ParamFieldModel paramParamParamField = null;
        ParamValue paramParamParamValue = null;
        Visualization paramParamParamFieldVisualization = null;
        String paramValueText = null;
        String paramHintVisualizationTitle = null;
        boolean hasParamValue = false;
        boolean paramNotEmpty = false;
        float paramIsLoading05_10 = 0f;

        // Runs on any input change, because the subtitle color depends on both the theme and the
        // Param.
        if ((dirtyFlags & 0x7L) != 0) {
            // Param content is read only for a Param change or a full rebind. After a change to
            // the theme alone, mandatory, loading and the texts keep their defaults, and they are
            // not written because those view writes also require 0x6.
            if ((dirtyFlags & 0x6L) != 0) {
                if (paramParam != null) {
                    paramParamMandatory = paramParam.isMandatory();
                    paramParamLoading = paramParam.isLoading();
                    paramParamParamField = paramParam.getParamField();
                    paramParamParamValue = paramParam.getParamValue();
                }
                // Records the loading branch in the local flags. Loading gives the container an
                // alpha of 0.5f, and otherwise it stays opaque at 1f.
                if (paramParamLoading) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
                // read param.isLoading() ? 0.5f : 1f
                paramIsLoading05_10 = (paramParamLoading) ? 0.5f : 1f;
                if (paramParamParamField != null) {
                    paramParamParamFieldVisualization = paramParamParamField.getVisualization();
                }
                if (paramParamParamValue != null) {
                    // The value text comes from the value's toString(). A null value leaves the
                    // text null, so hasParamValue becomes false.
                    paramValueText = paramParamParamValue.toString();
                }
                if (paramParamParamFieldVisualization != null) {
                    paramHintVisualizationTitle = paramParamParamFieldVisualization.getTitle();
                }
                hasParamValue = !TextUtils.isEmpty(paramValueText);
                // 0x1100 marks a present value. 0x880 marks its absence, and its 0x80 part enables
                // the placeholder lookup and the hint branch below.
                if (hasParamValue) {
                    dirtyFlags |= 0x1100L;
                }
                else {
                    dirtyFlags |= 0x880L;
                }
            }
            // A null Param counts as not empty. It takes bit 0x10 and later the primary text
            // color.
            paramNotEmpty = !(paramParam != null ? paramParam.isEmpty() : false);
            if (paramNotEmpty) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }

        int dataStateValueText = 0;
        int dataStateSecondaryTextColor = 0;
        // Only one of the two text colors is read: 0x10, not empty, selects the primary color, and
        // 0x8, empty, selects the secondary color.
        if ((dirtyFlags & 0x18L) != 0) {
            if (State != null) {
                // The value is read again here because this block can run even when the first read
                // was skipped.
                dataState = State.getValue();
            }
            if ((dirtyFlags & 0x10L) != 0 && dataState != null) {
                dataStateValueText = dataState.getPrimaryTextColor();
            }
            if ((dirtyFlags & 0x8L) != 0 && dataState != null) {
                dataStateSecondaryTextColor = dataState.getSecondaryTextColor();
            }
        }

        String paramHintVisualizationPlaceholder = null;
        boolean hasPlaceholder = false;
        // The placeholder is looked up only when the row has no value text.
        if ((dirtyFlags & 0x880L) != 0) {
            if (paramParam != null) {
                paramParamParamField = paramParam.getParamField();
            }
            if (paramParamParamField != null) {
                paramParamParamFieldVisualization = paramParamParamField.getVisualization();
            }
            if (paramParamParamFieldVisualization != null) {
                // read param.getParamField().getVisualization().getPlaceholder()
                paramHintVisualizationPlaceholder = paramParamParamFieldVisualization.getPlaceholder();
            }
            hasPlaceholder = !TextUtils.isEmpty(paramHintVisualizationPlaceholder);
            // 0x400 marks a present placeholder. 0x200 marks its absence, which makes titleText
            // read the visualization title directly.
            if ((dirtyFlags & 0x80L) != 0) {
                if (hasPlaceholder) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }

        // an empty param shows its value text in the placeholder color
        int subtitleTextColor = 0;
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, an empty Param (isEmpty true) sets 0x8, so the subtitle is drawn in the
            // secondary text color.
            subtitleTextColor = paramNotEmpty ? dataStateValueText : dataStateSecondaryTextColor;
        }
        // the title is shown when there is a value or a placeholder
        boolean titleVisible = (dirtyFlags & 0x6L) != 0 ? (hasParamValue || hasPlaceholder) : false;
        // Both branches produce the visualization title. When 0x6 is clear it stays null, but then
        // it is never written.
        String titleText = (dirtyFlags & 0x200L) != 0 && paramParamParamFieldVisualization != null ? paramParamParamFieldVisualization.getTitle() : paramHintVisualizationTitle;
        // without a value the subtitle shows the placeholder, falling back to the title
        String hintText = null;
        if ((dirtyFlags & 0x80L) != 0) {
            // Example: with no value and placeholder "Pick one", the hint is "Pick one". With no
            // placeholder either, the hint falls back to the title.
            hintText = hasPlaceholder ? paramHintVisualizationPlaceholder : titleText;
        }
        // Example: value text "42" gives subtitle "42" with the title visible. No value and
        // placeholder "Pick one" sets 0x880 then 0x400, giving subtitle "Pick one" with the title
        // visible. With neither, 0x200 is set, the title is hidden and the subtitle repeats the
        // title.
        String subtitleText = (dirtyFlags & 0x6L) != 0 ? (hasParamValue ? paramValueText : hintText) : null;

        if ((dirtyFlags & 0x5L) != 0) {
            // The divider color is used as the whole container's background.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(dataStateDivider));
            ViewUtils.tintImageView(this.leadingIcon, dataStateIcon);
            ViewUtils.tintImageView(this.trailingIcon, dataStateIndicator);
            this.title.setTextColor(dataStateLabelText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The trailing icon appears only for a mandatory Param, and it is tinted with the
            // indicator color above.
            ViewUtils.setVisible(this.trailingIcon, paramParamMandatory);
            ViewUtils.setVisible(this.title, titleVisible);
            TextViewBindingAdapter.setText(this.title, titleText);
            ViewUtils.setVisible(this.progress, paramParamLoading);
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
            // The alpha is applied only on API 11 or later. Below that, a loading row is not
            // dimmed.
            if(getBuildSdkInt() >= 11) {
                this.paramContainer.setAlpha(paramIsLoading05_10);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Written on any change, because the color depends on the theme (0x1) as well as on
            // the Param's emptiness (0x2 or 0x4).
            this.subtitle.setTextColor(subtitleTextColor);
        }
    }
}
