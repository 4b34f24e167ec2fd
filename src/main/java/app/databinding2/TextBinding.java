/*
 * Binds a header title view to an autocomplete item's title and to theme colors held in LiveData.
 * Setters and LiveData callbacks OR a bit into a shared dirty mask under the object's lock and
 * schedule a rebind. executeBindings takes and clears the mask, updates the text color for bit 0x1
 * and the text for bit 0x2, and does both for the full-refresh bit 0x4.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import app.search.HeaderAutoCompleteItem;
import app.state.ThemeColors;

public class TextBinding extends ScreenHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    static {
        includedLayouts = null;
        // No views are looked up by id, so the two slots hold only the root and the title.
        sparseIntArray = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public TextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                includedLayouts, sparseIntArray));
    }
    private TextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                );
        this.title.setTag(null);
        // The root has no field in the base class, so it is held here only to clear its tag.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks 0x5 and 0x6, so the first bind sets both the text and
                // the color.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 97 sets the item and 177 the colors. Unknown ids return false, and a value of the wrong
        // type fails the cast.
        if (97 == variableId) {
            setModel((HeaderAutoCompleteItem) variable);
        }
        else if (177 == variableId) {
            setColors((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable HeaderAutoCompleteItem model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setColors(@Nullable LiveData<ThemeColors> InterfaceColors) {
        // Slot 0 ties the LiveData to onFieldChange and drops any earlier one; the local field
        // count of 1 passed to the base class reserves this slot.
        updateLiveDataRegistration(0, InterfaceColors);
        this.colors = InterfaceColors;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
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
    private boolean onLiveDataChanged(LiveData<ThemeColors> data, int fieldId) {
        switch (fieldId) {
            // Returns true so the base class schedules a rebind. Only the color bit is set, so the
            // title text is not reread.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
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
            // Reading and zeroing together keeps bits from setters that run during this pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String modelTitle = null;
        int colorsTitleTextColor = 0;
        ThemeColors colors = null;
        LiveData<ThemeColors> liveDataColors = this.colors;
        HeaderAutoCompleteItem model = this.model;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null item leaves the title null, which clears the text.
                if (model != null) {
                    // read model.getTitle()
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                if (liveDataColors != null) {
                    // read colors.getValue()
                    colors = liveDataColors.getValue();
                }

                // A null LiveData or a LiveData with no value gives text color 0.
                if (colors != null) {
                    colorsTitleTextColor = colors.getTitleTextColor();
                }
        }
        // Example: a LiveData update sets 0x1, which passes 0x5 but not 0x6, so only the color is
        // reapplied.
        if ((dirtyFlags & 0x5L) != 0) {
            this.title.setTextColor(colorsTitleTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.title, modelTitle);
        }
    }
}
