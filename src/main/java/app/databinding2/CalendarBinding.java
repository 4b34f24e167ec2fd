/*
 * Binds a calendar dialog's views. It recolors three buttons, three texts and two backgrounds from
 * a ThemeColors model, and applies two boolean flags to the second and third buttons' color and
 * enabled state. Each setter stores its value, ORs one bit into mDirtyFlags under the lock and
 * requests a rebind. executeBindings later takes and clears those bits and touches only the views
 * whose inputs changed. Bit 0x1 is flagVisible, 0x2 the model, 0x4 flagEnabled and 0x8 the full
 * refresh set by invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zennetec.sdk.mam.ui.views.TextView;

public class CalendarBinding extends CalendarDialogBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps ids of views that have no binding expression to their slots: the calendar at 8, the
     * content layout at 9.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;

    static {
        viewIds.put(res.ViewIds.calendarView, 8);
        viewIds.put(res.ViewIds.contentLayout, 9);
    }

    public CalendarBinding(DataBindingComponent _bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 10-slot array. Slots 0 to 7 come from
        // tagged views and 8 and 9 from viewIds; the private constructor then casts each slot to
        // its field.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 10, includes, viewIds));
    }
    private CalendarBinding(DataBindingComponent _bindingComponent, View root,
            Object[] bindings) {
        super(_bindingComponent, root, 0
            , (ConstraintLayout) bindings[9]
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (Button) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (MaterialCalendarView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // The tags only let mapBindings find each view, so they are cleared once the fields hold
        // the views.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.bottomLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.infoText.setTag(null);
        // The root layout has no field in the base class, so it is kept here for its background
        // binding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 is in every mask executeBindings tests, so
                // this one bit alone rebinds every view.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell that this layout has no such
        // variable.
        if (72 == variableId) {
            setFlagVisible((boolean) variable);
        }
        else if (176 == variableId) {
            setModelData((app.state.ThemeColors) variable);
        }
        else if (41 == variableId) {
            setFlagEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlagVisible(boolean FlagVisible) {
        this.flagVisible = FlagVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setModelData(app.state.ThemeColors modelData) {
        this.model = modelData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    public void setFlagEnabled(boolean FlagEnabled) {
        this.flagEnabled = FlagEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter running during binding marks a
        // fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int secondButtonTextColor = 0;
        boolean flagEnabled = false;
        app.state.ThemeColors model = null;
        int modelColorPrimary = 0;
        int modelColorPrimary1 = 0;
        int modelColorControlNormal = 0;
        boolean flagVisible = false;
        int thirdButtonTextColor = 0;
        int modelBackgroundColor = 0;
        int modelScreenHeaderTextColor = 0;
        int modelSecondaryBackgroundColor = 0;

        flagVisible = this.flagVisible;
        model = this.model;
        flagEnabled = this.flagEnabled;

        // Bits 0x10 and 0x20 live only in this local copy and record flagVisible false or true.
        // That lets the 0xf0 block read only the model color the chosen branch needs. Mask 0xb
        // means the flag, the model or a full refresh changed.
        if ((dirtyFlags & 0xbL) != 0) {
            if((dirtyFlags & 0xbL) != 0) {
                    if(flagVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }
        }

        if((dirtyFlags & 0xaL) != 0) {
            // A null model leaves every color at 0, which is fully transparent.
            if(model != null) {
                modelSecondaryBackgroundColor = model.getSecondaryBackgroundColor();
                modelBackgroundColor = model.getBackgroundColor();
                modelColorPrimary = model.getColorPrimary();
                modelScreenHeaderTextColor = model.getScreenHeaderTextColor();
            }
        }

        // The same scheme applies to flagEnabled: 0x40 for false, 0x80 for true, and mask 0xe for
        // the flag, the model or a full refresh.
        if ((dirtyFlags & 0xeL) != 0) {
            if((dirtyFlags & 0xeL) != 0) {
                    if(flagEnabled) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
            }
        }

        // Example: only the model changed (0x2), with flagVisible true and flagEnabled false, so
        // 0x20 and 0x40 were added. 0xa0 then reads the primary color and 0x50 the control-normal
        // color, so the second button gets primary and the third gets control-normal.
        if((dirtyFlags & 0xf0L) != 0) {


            if((dirtyFlags & 0xa0L) != 0) {

                    if(model != null) {
                        modelColorPrimary1 = model.getColorPrimary();
                    }
            }
            if((dirtyFlags & 0x50L) != 0) {
                if(model != null) {
                    modelColorControlNormal = model.getColorControlNormal();
                }
            }
        }
        // a button takes the primary color while its flag is set, else the control-normal color
        if((dirtyFlags & 0xbL) != 0) {
            secondButtonTextColor = (flagVisible) ? modelColorPrimary1 : modelColorControlNormal;
        }
        if((dirtyFlags & 0xeL) != 0) {
            thirdButtonTextColor = (flagEnabled) ? modelColorPrimary1 : modelColorControlNormal;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.firstButton.setTextColor(modelColorPrimary);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(modelSecondaryBackgroundColor));
            this.titleText.setTextColor(modelScreenHeaderTextColor);
            this.subtitleText.setTextColor(modelScreenHeaderTextColor);
            this.infoText.setTextColor(modelScreenHeaderTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(modelBackgroundColor));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.secondButton.setTextColor(secondButtonTextColor);
        }
        // Mask 0x9 leaves out the model bit, so enabling is reapplied only when flagVisible or a
        // full refresh changed, not on a theme change.
        if ((dirtyFlags & 0x9L) != 0) {
            app.binding.BindingAdapters.bindEnabledState(this.secondButton, flagVisible);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.thirdButton.setTextColor(thirdButtonTextColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            app.binding.BindingAdapters.bindEnabledState(this.thirdButton, flagEnabled);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
