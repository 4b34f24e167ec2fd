/*
 * Binds a ThemeColors object to a button bar: the accent color becomes the text color of both
 * buttons, and the background color fills the root ConstraintLayout. setInfo stores the object,
 * sets dirty bit 0x1 and asks for a rebind. executeBindings later reads and clears the bits, then
 * applies the colors. mDirtyFlags is shared by the setter, invalidateAll and executeBindings, and
 * all access to it happens under synchronized(this). Bit 0x2 stands for a full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;
import app.state.ThemeColors;

public class ButtonBarBinding2 extends ButtonBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new android.util.SparseIntArray()
    {{
        // Maps the bar layout's view id to binding slot 3, so mapBindings places that view in
        // bindings[3], which the constructor passes on as the LinearLayout.
        put(ViewIds.barLayout, 3);
    }};
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings already reports true before the constructor
     * runs invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ButtonBarBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of binding slots, and the private constructor reads indices 0 to 3
        // of the returned array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ButtonBarBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first full bind: invalidateAll sets 0x2, which passes the 0x3 mask in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because 0x2
            // alone still passes the 0x3 mask and every color is reread.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this binding does not use that
        // variable.
        if (176 == variableId) {
            setInfo((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable ThemeColors Info) {
        this.info = Info;
        synchronized(this) {
            // The set bit is taken by the next executeBindings. Example: after setInfo, dirtyFlags
            // is 0x1, and 0x1 & 0x3 is nonzero, so the colors are reapplied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int infoAccentColor = 0;
        ThemeColors info = this.info;
        int negativeButtonTextColor = 0;
        int positiveButtonTextColor = 0;
        int infoBackgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null info both colors stay 0, so the buttons still get text color 0 and
                // the root a drawable made from color 0.
                if (info != null) {
                    // read info.getAccentColor()
                    infoAccentColor = info.getAccentColor();
                    // read info.getBackgroundColor()
                    infoBackgroundColor = info.getBackgroundColor();
                }





                // read info.getAccentColor()
                positiveButtonTextColor = infoAccentColor;
                // read info.getAccentColor()
                negativeButtonTextColor = infoAccentColor;
        }
        // Both the reads above and these writes use the same 0x3 mask, so views are only touched
        // when a color value was actually recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.positiveButton.setTextColor(positiveButtonTextColor);
            this.negativeButton.setTextColor(negativeButtonTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(infoBackgroundColor));
        }
    }
}
