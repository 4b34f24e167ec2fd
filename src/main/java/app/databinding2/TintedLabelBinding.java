/*
 * Concrete binding that colours a footer from the ThemeColors held by an observed LiveData. The
 * accent colour tints the divider and title backgrounds and colours the detail text, the title
 * text takes the title colour, and a binding adapter receives the whole value for the detail
 * background. setViewState registers the LiveData in slot 0 and onFieldChange marks value changes.
 * executeBindings takes and clears the flags, reads the value once and applies every view update.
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
 * Applies accent and title colours from a LiveData of ThemeColors to the divider, title and detail
 * views; bit 1 tracks the LiveData, bit 2 is a full rebind.
 */
public class TintedLabelBinding extends CardFooterBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * No id table: root at slot 0, title at 1, divider at 2 and detail at 3 all come from the
     * layout's binding tags.
     */
    private static final SparseIntArray VIEW_IDS = null;
    private long mDirtyFlags;

    private final ConstraintLayout rootLayout;

    public TintedLabelBinding(
            DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        4,
                        INCLUDES,
                        VIEW_IDS));
    }

    private TintedLabelBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                1,
                (View) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3]);
        mDirtyFlags = -1L;
        this.divider.setTag(null);
        // Kept only so its tag can be cleared; no binding writes to it.
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // Bit 2 makes the first pass apply the current value, or zero colours if none is set yet.
        invalidateAll();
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
                return onStatusChanged((LiveData<ThemeColors> ) object, fieldId
                );
            default:
                return false;
        }
    }

    private boolean onStatusChanged(LiveData<ThemeColors> statusLive, int fieldId) {
        // Only field id 0 sets bit 1 and reports a handled change; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts id 177 alone and routes it to setViewState; any other id returns false.
        if (177 == variableId) {
            setViewState((LiveData<ThemeColors> ) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(LiveData<ThemeColors> ViewState) {
        // Swapping the registration first stops the previous LiveData from triggering this
        // binding; null leaves nothing observed.
        updateLiveDataRegistration(0, (LiveData<?>) ViewState);
        this.viewState = ViewState;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusGetValue1AccentColor = 0;
        androidx.lifecycle.LiveData<ThemeColors> ViewState = this.viewState;
        ThemeColors statusGetValue1 = null;
        int statusGetValue1TitleTextColor = 0;

        // Bit 1 or 2 triggers the read; with a null LiveData or value, both colours stay 0 and
        // statusGetValue1 stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (ViewState != null) {
                    // read status.getValue()
                    statusGetValue1 = ViewState.getValue();
                }

            if (statusGetValue1 != null) {
                // read status.getValue().getAccentColor()
                statusGetValue1AccentColor = statusGetValue1.getAccentColor();
                // read status.getValue().getTitleTextColor()
                statusGetValue1TitleTextColor = statusGetValue1.getTitleTextColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Background tint lists exist from API 21; below that, only the text colours and the
            // adapter call are applied.
            if (getBuildSdkInt() >= 21) {
                this.divider.setBackgroundTintList(Converters.convertColorToColorStateList(statusGetValue1AccentColor));
                this.titleText.setBackgroundTintList(Converters.convertColorToColorStateList(statusGetValue1AccentColor));
            }
            this.titleText.setTextColor(statusGetValue1TitleTextColor);
            // Receives the ThemeColors itself, which can be null when no value is present.
            BindingAdapters.bindRoundBackgroundWithTheme(this.detailText, statusGetValue1);
            // Example: accent 0xFFE91E63 colours the divider and title backgrounds and the detail
            // text alike, while the title text uses the separate title colour.
            this.detailText.setTextColor(statusGetValue1AccentColor);
        }
    }
}
