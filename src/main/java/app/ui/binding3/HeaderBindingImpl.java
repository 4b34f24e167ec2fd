/*
 * Binds a LiveData of ThemeColors to the header views. setData registers the LiveData in observer
 * slot 0, marks the data dirty and requests a rebind. executeBindings then snapshots and clears
 * the dirty bits, reads each color from the current value, and applies the colors as backgrounds,
 * text colors, stroke and tints. When the LiveData value changes, onFieldChange and onData set the
 * same dirty bit, so the new value is reapplied. Bit 0x2, set by invalidateAll from the
 * constructor, also marks the toolbar as an accessibility header.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.ids.BR;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class HeaderBindingImpl extends HeaderBinding  {

    /**
     * Both are null because the layout has no included sub-layouts and no views located only by
     * id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout headerLayout;

    // bit 0: data changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;


    public HeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated tree into an array of 17 slots, indices 0 to 16, which
        // the private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private HeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; slot 0 is the LiveData registered in
        // setData. Array entries pair with the constructor parameters by position, so bindings[9]
        // becomes panelEnd and bindings[11] becomes panelStart.
        super(bindingComponent, root, 1,
                (View) bindings[4],(View) bindings[7], (View) bindings[9],(View) bindings[11],(View) bindings[13],
                (ConstraintLayout) bindings[14], (TextView) bindings[3], (MaterialButton) bindings[16],(MaterialButton) bindings[15],
                (TextView) bindings[6], (TextView) bindings[8],(TextView) bindings[10], (TextView) bindings[12],
                (TextView) bindings[5],   (ThemedToolbar) bindings[1]
        );
        // Clearing the tags removes the binding markers that mapBindings used to find each view.
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        this.panelStart.setTag(null);
        this.panelEnd.setTag(null);
        this.panelCenter.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (ConstraintLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.detailText2.setTag(null);
        this.detailText.setTag(null);
        this.statusText.setTag(null);
        this.footerText.setTag(null);
        this.counterText.setTag(null);
        this.toolbar.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll then schedules the first
        // full bind, so the views get colors and the toolbar gets its header flag before any data
        // is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Handles changes on the slot-0 LiveData. Only BR.ZERO_VALUE marks bit 0 and returns true,
     * which tells the framework a rebind is needed; any other field id is ignored and returns
     * false.
     */
    private boolean onData(LiveData<ThemeColors> data, int value){
        switch (value) {
            case BR.ZERO_VALUE:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setData(@Nullable LiveData<ThemeColors> data) {
            // Moves the slot-0 observer to this LiveData before the reference is stored, so later
            // value changes reach onData.
            updateLiveDataRegistration(0, data);
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.DEFAULT_LIMIT);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during binding
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> data = mData;

        // Each color stays 0, which is fully transparent ARGB, when data or its current value is
        // null. The views are then repainted transparent rather than keeping old colors.
        int dataCardBackgroundColor =0,  dataTextColor= 0, dataOnPrimaryColor = 0;
        int dataCardDivider =0,  dataDimmedTextColor=0 ;
        int dataDisabledTextColor =0, dataStrokeColor = 0;
        int dataNeutralCircleButtonColor=0,  dataPrimaryCircleButtonColor=0;
        int dataSecondaryCircleButtonColor=0;
        int dataScreenHeaderTextColor=00,dataScreenBackgroundColor =0;
        // Either bit triggers a color read. setData or a LiveData change sets 0x1, and
        // invalidateAll sets 0x2; for example, flags of 0x1 give 0x1 & 0x3 = 1, so the colors are
        // applied.
        if ((dirtyFlags & 0x3L) != 0) {

            if (data != null) {
                // read data.getValue()
                ThemeColors themeColors = data.getValue();

                if (themeColors != null) {
                    dataCardDivider = themeColors.getCardDivider();
                    dataScreenHeaderTextColor=themeColors.getScreenHeaderTextColor();
                    dataCardBackgroundColor = themeColors.getCardBackgroundColor();

                    dataTextColor = themeColors.getTextColor();
                    dataOnPrimaryColor = themeColors.getOnPrimaryColor();
                    dataScreenBackgroundColor = themeColors.getScreenBackgroundColor();
                    dataSecondaryCircleButtonColor = themeColors.getSecondaryCircleButtonColor();

                    dataStrokeColor=themeColors.getStrokeColor();
                    dataPrimaryCircleButtonColor = themeColors.getPrimaryCircleButtonColor();
                    dataDimmedTextColor=themeColors.getDimmedTextColor();

                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                ViewBindingAdapter.setBackground(this.dividerTop, Converters.convertColorToDrawable(dataCardDivider));
                ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(dataCardDivider));
                ViewBindingAdapter.setBackground(this.panelStart, Converters.convertColorToDrawable(dataCardDivider));
                ViewBindingAdapter.setBackground(this.panelEnd, Converters.convertColorToDrawable(dataCardDivider));
                ViewBindingAdapter.setBackground(this.panelCenter, Converters.convertColorToDrawable(dataCardDivider));
                ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(dataCardBackgroundColor));
                this.titleText.setTextColor(dataTextColor);
                ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(dataCardBackgroundColor));
                ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(dataCardBackgroundColor));
                this.primaryButton.setTextColor(dataOnPrimaryColor);
                this.secondaryButton.setTextColor(dataSecondaryCircleButtonColor);
                this.secondaryButton.setStrokeColor(Converters.
                        convertColorToColorStateList(dataSecondaryCircleButtonColor));
                this.detailText2.setTextColor(dataDimmedTextColor);
                this.detailText.setTextColor(dataDimmedTextColor);
                this.statusText.setTextColor(dataDimmedTextColor);
                this.footerText.setTextColor(dataDimmedTextColor);
                this.counterText.setTextColor(dataTextColor);

                ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(dataScreenBackgroundColor));
                this.toolbar.setTitleTextColor(dataScreenHeaderTextColor);
                // The outline shadow color setters exist only from API 28, so older builds skip
                // them.
                if (ViewDataBinding.getBuildSdkInt() >= 28) {
                    this.contentLayout.setOutlineAmbientShadowColor(dataStrokeColor);
                    this.contentLayout.setOutlineSpotShadowColor(dataStrokeColor);
                }
                if (ViewDataBinding.getBuildSdkInt() >= 21) {
                    // Primary button is tinted with the primary colour and secondary button with
                    // the card background, with only the stroke using the secondary colour.
                    this.primaryButton.setBackgroundTintList(Converters.
                            convertColorToColorStateList(dataPrimaryCircleButtonColor));
                    this.secondaryButton.setBackgroundTintList(Converters.
                            convertColorToColorStateList(dataCardBackgroundColor));
                }
        }
        // Only a full rebind reaches this line. After setData alone the flags are 0x1, and 0x1 &
        // 0x2 = 0, so the header flag is set once per invalidateAll rather than on every color
        // change.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewUtils.setAccessibilityHeader(this.toolbar,true);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1. That is harmless because 0x2
                // alone passes the 0x3 check and reapplies every color.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData slot registered in setData, and the cast relies on that
        // slot holding a LiveData.
        switch (localFieldId) {
            case 0 :
                return onData((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only BR.DEFAULT_LIMIT is accepted; other ids return false so callers can try elsewhere.
            if (BR.DEFAULT_LIMIT == variableId) {
                // The variable must be a LiveData or null; a value of any other type fails this
                // cast.
                setData((LiveData<ThemeColors>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
}
