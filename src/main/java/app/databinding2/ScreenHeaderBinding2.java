/*
 * Colors a screen header's toolbar and title from a LiveData of theme colors. setLiveData
 * registers the LiveData as observed field 0, stores it, sets bit 0x1 and requests a rebind. Later
 * changes inside that LiveData arrive through onFieldChange and set the same bit. executeBindings
 * snapshots and clears the flags under the lock, reads the current ThemeColors once, and applies
 * the header text color and the background color.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import res.ViewIds;
import app.state.ThemeColors;

public class ScreenHeaderBinding2 extends ToolbarBinding5 {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Only slot 2, the content layout, comes from the id table. The constructor casts slots 0
        // and 1 to the root toolbar and the title. The 3 passed below covers slots 0 to 2.
        viewIds.put(ViewIds.screenHeaderContent, 2);
    }

    // Dirty flag: 0x1 liveData, 0x2 invalidate all
    private  long dirtyFlags = -1L;

    public ScreenHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private ScreenHeaderBinding2(final  DataBindingComponent bindingComponent,
                                 final  View root0,
                                 final Object[] bindings) {
        // The 1 is the single observed local field, the LiveData registered as field 0.
        super(bindingComponent, root0,1
            , (com.zennetec.nowviews.ThemedToolbar) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        // initialize views
        this.toolbar.setTag(null);
        this.titleText.setTag(null);

        // initialize root
        setRootTag(root0);
        // Sets bit 0x2 so the first pass runs even before a LiveData is set. In that case all
        // three color properties get 0.
        invalidateAll();
    }

    /**
     * A fieldId of 0 marks a whole-value change and sets 0x1. Any other fieldId changes nothing
     * and returns false.
     */
    private boolean onDataChanged(LiveData<ThemeColors> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setLiveData call made during
            // the view work leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both colors stay 0 when the LiveData is null or holds null. The toolbar then gets a
        // transparent background, and both title colors become 0.
        int liveDataGetValueScreenHeaderTextColor = 0;
        int liveDataGetValueBackgroundColor = 0;
        final LiveData<ThemeColors> liveData = this.mLiveData;

        // 0x3 combines 0x1 (the LiveData) with 0x2 (invalidate all). The read and the view updates
        // use the same mask, so they always run together.
        if ((dirtyFlags & 0x3L) != 0) {
            ThemeColors liveDataValue = null;
            if (liveData != null) {
                liveDataValue = liveData.getValue();
            }
            if (liveDataValue != null) {
                liveDataGetValueScreenHeaderTextColor = liveDataValue.getScreenHeaderTextColor();
                liveDataGetValueBackgroundColor = liveDataValue.getBackgroundColor();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The toolbar title and the separate titleText view share the screen header text
            // color, so they always change together.
            this.toolbar.setTitleTextColor(liveDataGetValueScreenHeaderTextColor);
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(liveDataGetValueBackgroundColor));
            this.titleText.setTextColor(liveDataGetValueScreenHeaderTextColor);
        }
    }

    @Override
    public void setLiveData(LiveData<ThemeColors> LiveData) {
        // Registration happens before the field is stored, and it replaces whatever LiveData was
        // registered earlier as field 0.
        updateLiveDataRegistration(0, LiveData);
        this.mLiveData = LiveData;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Any id other than 177 returns false and stores nothing.
            switch(variableId) {
                case 177 : {
                    setLiveData((LiveData<ThemeColors>) variable);
                    break;
                }
                default: {
                    variableSet = false;
                }
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
}
