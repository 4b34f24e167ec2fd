/*
 * Applies theme colors and three int values to a progress screen with a toolbar, title text,
 * action button and progress bar. Each setter stores its value, ORs one bit into dirtyFlags and
 * requests a rebind. A change inside the observed LiveData arrives through onFieldChange and sets
 * the same bit that setItems sets. executeBindings snapshots and clears the flags under the lock.
 * It then re-applies only the groups of views whose bits were set, so several setter calls are
 * merged into one pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import res.ViewIds;
import app.state.ThemeColors;

public class ProgressToolbarBinding extends BaseProgressBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Only slots 6 to 9 come from this id table. The constructor reads slots 0 to 5 as the
        // bound views and clears their tags after mapping. The 10 passed below is the total slot
        // count.
        viewIds.put(ViewIds.appBarLayout, 6);
        viewIds.put(ViewIds.headerImage, 7);
        viewIds.put(ViewIds.recyclerView, 8);
        viewIds.put(ViewIds.contentLayout, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Dirty flag: 0x1 liveData, 0x2 integer, 0x4 primaryColor, 0x8 secondaryColor, 0x10 invalidate all
    private  long dirtyFlags = -1L;

    public ProgressToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }
    private ProgressToolbarBinding(final  DataBindingComponent bindingComponent,
                                   final  View root0,
                                   final Object[] bindings) {
        // The 1 is the number of observed local fields: only the LiveData, registered as field 0,
        // is watched.
        super(bindingComponent, root0,1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.zennetec.nowviews.ThemedToolbar) bindings[1]
            );
        // initialize views
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);
        // Slot 2 is a second ConstraintLayout held only by this class. executeBindings gives it
        // the primary color as its background.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);

        // initialize root
        setRootTag(root0);
        // Sets only the 0x10 bit. Both masks in executeBindings include it, so the first pass
        // applies every view.
        invalidateAll();
    }

    /**
     * A fieldId of 0 means the whole value changed and marks bit 0x1. Any other fieldId returns
     * false and marks nothing.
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
            // Assignment replaces any earlier bits rather than ORing into them. 0x10 alone is
            // enough, because each mask tested below includes it.
            dirtyFlags = 0x10L;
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
        // The flags are copied and zeroed under the lock. A setter that runs during the view work
        // then sets bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final LiveData<ThemeColors> liveData = this.mItems;

        final  int integer = this.mBackgroundColor;

        final  int primaryColor = this.mIconRes;

        final  int secondaryColor = this.mTextColor;

        // The three colors stay 0 when no LiveData is set or it holds no value yet. The views then
        // get color 0, which is fully transparent, rather than keeping their earlier colors.
        int liveDataGetValueTextColor = 0;
        int liveDataGetValuePrimaryColor = 0;
        int liveDataGetValueSecondaryColor = 0;

        // 0x11 combines 0x1 (the LiveData) with 0x10 (invalidate all). The LiveData value is read
        // only when one of these bits is set.
        if ((dirtyFlags & 0x11L) != 0) {
            ThemeColors liveDataValue = null;
            if (liveData != null) {
                liveDataValue = liveData.getValue();
            }
            if (liveDataValue != null) {
                liveDataGetValuePrimaryColor = liveDataValue.getPrimaryColor();
                liveDataGetValueSecondaryColor = liveDataValue.getSecondaryColor();
                liveDataGetValueTextColor = liveDataValue.getTextColor();
            }
        }

        // 0x1e covers 0x2, 0x4, 0x8 and 0x10, so any change to one of the three ints restyles the
        // button with all three values. For example, flags of 0x4 alone give 0x4 & 0x1e = 0x4,
        // which passes the test.
        if ((dirtyFlags & 0x1eL) != 0) {
            // The button receives mBackgroundColor, then mTextColor, then mIconRes, in that order,
            // followed by three zero arguments.
            BindingAdapters.bindButtonStyle(this.actionButton, integer, secondaryColor, primaryColor, 0, 0, 0);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(liveDataGetValueSecondaryColor));
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(liveDataGetValuePrimaryColor));
            // The toolbar and the inner layout share the primary color, the content layout gets
            // the secondary color, and both title views plus the progress tint use the text color.
            this.titleText.setTextColor(liveDataGetValueTextColor);
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(liveDataGetValuePrimaryColor));
            this.toolbar.setTitleTextColor(liveDataGetValueTextColor);
            // setIndeterminateTintList exists only from API 21, so on older builds the progress
            // bar keeps its own tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(liveDataGetValueTextColor));
            }
        }
    }

    @Override
    public void setItems(LiveData<ThemeColors> LiveData) {
        // Registers the new LiveData as local field 0 so that later value changes reach
        // onFieldChange. Bit 0x1 is set even when the same object is passed again.
        updateLiveDataRegistration(0, LiveData);
        this.mItems = LiveData;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // 177 is the same id that setVariable dispatches on, so property listeners learn which
        // variable changed.
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setBackgroundColor(int iconSize) {
        // The argument is stored in mBackgroundColor and marks bit 0x2. It reaches only the action
        // button styling.
        this.mBackgroundColor = iconSize;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setIconRes(int primaryColor) {
        this.mIconRes = primaryColor;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setTextColor(int secondaryColor) {
        this.mTextColor = secondaryColor;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Dispatches on the variable id. The int cases unbox the argument, so passing null or
            // a non-Integer for 15, 18 or 172 throws. An unknown id returns false and changes
            // nothing.
            if (177 == variableId) {
                setItems((LiveData<ThemeColors>) variable);
            }
            else if (15 == variableId) {
                setBackgroundColor((int) variable);
            }
            else if (18 == variableId) {
                setIconRes((int) variable);
            }
            else if (172 == variableId) {
                setTextColor((int) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onDataChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
}
