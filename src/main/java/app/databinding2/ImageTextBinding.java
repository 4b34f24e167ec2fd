/*
 * Binds a header with an icon, a title, a subtitle, a divider and a close button to a LiveData of
 * ThemeColors. Colors are reapplied whenever the theme is set or its value changes. setState and
 * the LiveData callback mark bit 0x1, and invalidateAll marks bit 0x2. executeBindings snapshots
 * and clears the flags under the lock, reads every color in one pass, then writes them to the
 * views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;
import app.util.ViewUtils;

public class ImageTextBinding extends HeaderBinding2 {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no id-based lookups, all six slots of the bindings array come from the layout's
        // tagged views.
        sViewsWithIds = null;
    }

    // bit 0x1: state changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ImageTextBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 here must equal the highest bindings index used below plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, holds the theme LiveData. Each index is cast to the
        // superclass parameter in that position.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (View) bindings[4]
                , (AppCompatImageView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.title.setTag(null);
        this.divider.setTag(null);
        this.headerCloseBtn.setTag(null);
        this.headerContainer.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Queues the first full pass so the views get colors even before any state is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x2 covers any pending 0x1, since both fall under the 0x3
            // mask.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 177 is accepted. Any other id returns false.
        if (177 == variableId) {
            setState((LiveData<ThemeColors>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(LiveData<ThemeColors> State) {
        // Registers the LiveData in local field 0 in place of any earlier one, so its value
        // changes reach onDataChanged.
        updateLiveDataRegistration(0, State);
        this.mState = State;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onDataChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onDataChanged(LiveData<ThemeColors> State, int fieldId) {
        // Only fieldId 0 marks the state bit and asks for a rebind by returning true.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags while holding the lock lets a change made during this pass
            // schedule another pass.
            mDirtyFlags = 0;
        }
        int dataStateDividerColor = 0;
        int dataStateLabelTextColor = 0;
        int dataStateIconColor = 0;
        int dataStateBackgroundColor = 0;
        int dataStatePrimaryTextColor = 0;
        int dataStateSecondaryTextColor = 0;
        ThemeColors dataState = null;
        LiveData<ThemeColors> State = mState;

        // 0x3 covers the state bit and the full-rebind bit. Either one rereads all six colors.
        if ((dirtyFlags & 0x3L) != 0) {
            if (State != null) {
                // read State.getValue()
                dataState = State.getValue();
            }

            // A null LiveData or value leaves every color at 0, which is transparent.
            if (dataState != null) {
                // read State.getValue().getDividerColor()
                dataStateDividerColor = dataState.getDividerColor();
                // read State.getValue().getLabelTextColor()
                dataStateLabelTextColor = dataState.getLabelTextColor();
                // read State.getValue().getIconColor()
                dataStateIconColor = dataState.getIconColor();
                // read State.getValue().getBackgroundColor()
                dataStateBackgroundColor = dataState.getBackgroundColor();
                // read State.getValue().getPrimaryTextColor()
                dataStatePrimaryTextColor = dataState.getPrimaryTextColor();
                // read State.getValue().getSecondaryTextColor()
                dataStateSecondaryTextColor = dataState.getSecondaryTextColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Icon tinting goes through ViewUtils rather than through a binding adapter.
            ViewUtils.tintImageView(this.icon, dataStateIconColor);
            this.title.setTextColor(dataStateLabelTextColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dataStateDividerColor));
            // The container gets its background color directly, while the divider gets a
            // ColorDrawable.
            this.headerContainer.setBackgroundColor(dataStateBackgroundColor);
            this.subtitle.setTextColor(dataStatePrimaryTextColor);
            // setImageTintList exists only from API 21. Below that, the close button keeps its own
            // tint.
            if (getBuildSdkInt() >= 21) {
                this.headerCloseBtn.setImageTintList(Converters.convertColorToColorStateList(dataStateSecondaryTextColor));
            }
        }
    }
}
