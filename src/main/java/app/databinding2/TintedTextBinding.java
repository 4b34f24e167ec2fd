/*
 * Concrete HeaderTextBinding that tints an overlay, a title and a subtitle from the ThemeColors
 * inside a LiveData. setScreenState registers the LiveData as observed field 0, so each value
 * change comes back through onFieldChange, sets dirty bit 1 and triggers a rebind. executeBindings
 * then reads the current value and applies the accent and on-accent colors. Value changes are
 * observed only once a lifecycle owner is set on the binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import ui.map.BindingAdapters;
import app.state.ThemeColors;

/**
 * Binding for a header whose colours come from one observed ThemeColors LiveData.
 */
public class TintedTextBinding extends HeaderTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    /**
     * Dirty bits: 1 = the state LiveData was replaced or its value changed, 2 = everything (set by
     * invalidateAll).
     */
    private long mDirtyFlags;

    public TintedTextBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TintedTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observed slot, which setScreenState fills through
        // updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1,
                (View) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        mDirtyFlags = -1;
        this.overlayView.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

        setRootTag(root);
        invalidateAll();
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
        synchronized (this) {
            mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0:
                return onChangeState((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeState(LiveData<ThemeColors> variable, int fieldId) {

        // Only fieldId 0, the whole-value change a LiveData reports, marks the state dirty.
        // Returning true makes ViewDataBinding request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }

            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        long _flags;
        synchronized (this) {
            _flags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int modelAccentColor = 0;
        int modelOnAccentColor = 0;
        ThemeColors model = null;
        LiveData<ThemeColors> screenState = this.state;

        // Mask 3 covers both bits. Example: a new ThemeColors posted to the LiveData sets bit 1, 1
        // & 3 is non-zero, and getValue() supplies the colors. A null LiveData or value leaves
        // both colors at 0 and passes a null model to bindRoundBackgroundWithTheme.
        if ((_flags & 3L) != 0) {

            if (screenState != null) {
                model = screenState.getValue();
            }

            if (model != null) {

                modelOnAccentColor = model.getOnAccentColor();
                modelAccentColor = model.getAccentColor();
            }
        }

        if ((_flags & 3L) != 0) {

            // setBackgroundTintList is API 21+, so older devices keep untinted backgrounds while
            // the text colors still update.
            if ((ViewDataBinding.getBuildSdkInt() >= 21)) {
                this.overlayView.setBackgroundTintList(
                        Converters.convertColorToColorStateList(modelAccentColor));
                this.subtitleView.setBackgroundTintList(
                        Converters.convertColorToColorStateList(modelAccentColor));
            }
            this.titleView.setTextColor(modelAccentColor);
            BindingAdapters.bindRoundBackgroundWithTheme(this.titleView, model);
            this.subtitleView.setTextColor(modelOnAccentColor);
        }
    }

    @Override
    public void setScreenState(LiveData<ThemeColors> state) {
        // Registering before storing moves the observer from any previous LiveData to this one;
        // passing null just unregisters slot 0.
        updateLiveDataRegistration(0, state);
        this.state = state;

        synchronized (this) {
            mDirtyFlags |= 1l;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object varValue) {

        boolean valueChange = true;

        if (177 == variableId) {

            setScreenState((LiveData<ThemeColors>) varValue);
        } else {

            valueChange = false;
        }
        return valueChange;
    }

}
