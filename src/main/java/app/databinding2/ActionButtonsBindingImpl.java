/*
 * Binds a status bar layout of five views to one observed LiveData of ThemeColors. It paints text
 * colors on the title, subtitle, badge and button, and background colors on the container and
 * button. Setting the LiveData, or a change in its value, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the dirty bits under the lock, reads the current
 * ThemeColors and applies all six colors in one pass. The constructor forces a first full bind by
 * setting bit 0x2 through invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public class ActionButtonsBindingImpl extends StatusBarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1 statusData, 0x2 first full bind
    private long mDirtyFlags = -1L;

    public ActionButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the five tagged views of the layout into an array indexed 0 to 4.
        // The private constructor casts them into the superclass's view fields, with index 0 being
        // the ConstraintLayout container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActionButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 holds the statusData LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find each view, then tags the root with this
        // binding.
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleView.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        // Schedules the first bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with the full-bind bit 0x2. The 0x3 mask in executeBindings
                // treats this like a data change, so every color is re-applied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 177 is the only variable id this layout accepts. Any other id returns false, so the
        // caller knows the value was not consumed.
        if (177 == variableId) {
            setStatusData((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusData(LiveData<ThemeColors> StatusData) {
        // Registering in slot 0 routes value changes of this LiveData to onFieldChange with
        // localFieldId 0.
        updateLiveDataRegistration(0, StatusData);
        this.statusData = StatusData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; other ids return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusData((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusData(LiveData<ThemeColors> StatusData, int fieldId) {
        switch (fieldId) {
            // Returning true for a change in the LiveData's value makes the base class schedule a
            // rebind.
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
        // Snapshotting and clearing the flags under the lock means a setter that runs during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> statusData = this.statusData;
        int statusDataGetValueButtonTextColor = 0;
        int statusDataGetValueSecondaryTextColor = 0;
        ThemeColors statusDataGetValue = null;
        int statusDataGetValueBadgeTextColor = 0;
        int statusDataGetValueBackgroundColor = 0;
        int statusDataGetValuePrimaryTextColor = 0;
        int statusDataGetValueButtonColor = 0;

        // Either bit 0x1 (new or changed LiveData) or bit 0x2 (full bind) triggers the read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (statusData != null) {
                    // read statusData.getValue()
                    statusDataGetValue = statusData.getValue();
                }

                // With a null LiveData or a null value, every color stays 0, and 0 is what the
                // views receive below; for example, the container background becomes a
                // ColorDrawable of 0.
                if (statusDataGetValue != null) {
                    statusDataGetValueButtonTextColor = statusDataGetValue.getButtonTextColor();
                    statusDataGetValueSecondaryTextColor = statusDataGetValue.getSecondaryTextColor();
                    statusDataGetValueBadgeTextColor = statusDataGetValue.getBadgeTextColor();
                    statusDataGetValueBackgroundColor = statusDataGetValue.getBackgroundColor();
                    statusDataGetValuePrimaryTextColor = statusDataGetValue.getPrimaryTextColor();
                    statusDataGetValueButtonColor = statusDataGetValue.getButtonColor();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // titleView takes the secondary text color, and subtitleView takes the primary one.
            this.titleView.setTextColor(statusDataGetValueSecondaryTextColor);
            // convertColorToDrawable wraps the int color in a ColorDrawable before it is set as
            // the background.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(statusDataGetValueBackgroundColor));
            this.actionButton.setTextColor(statusDataGetValueButtonTextColor);
            ViewBindingAdapter.setBackground(this.actionButton, Converters.convertColorToDrawable(statusDataGetValueButtonColor));
            this.subtitleView.setTextColor(statusDataGetValuePrimaryTextColor);
            this.badgeView.setTextColor(statusDataGetValueBadgeTextColor);
        }
    }
}
