/*
 * Binds four independent variables onto a card layout: colours from a ThemeColors item, the name
 * text with its visibility, the description text, and a dimming alpha driven by a Boolean checked.
 * Each setter stores its value, ORs in its own dirty bit (item 0x1, name 0x2, description 0x4,
 * checked 0x8), notifies and requests a rebind. executeBindings then updates only the view groups
 * whose bit, or the invalidateAll bit 0x10, is set. None of the variables is observed, so changes
 * inside an object reach the views only through another setter call.
 */
package app.databinding2;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CardBindingImpl extends CardDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon has no binding expression, so it is found by id and stored in slot 5 of the
        // bindings array.
        sViewsWithIds.put(app.res.ViewIds.cardIcon, 5);
    }

    public CardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 4 hold the tagged views the layout binds, and 5 holds the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no variable here is observable.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (com.zennetec.sdk.ui.views.IconView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            );
        // The icon is not listed because it was mapped by id and carries no binding tag.
        this.card.setTag(null);
        this.contentLayout.setTag(null);
        this.frame.setTag(null);
        this.nameView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x11, 0x12, 0x14, 0x18), so this
                // bit alone redraws all groups.
                mDirtyFlags = 0x10L;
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
        // Ids 177, 29, 180 and 35 route to item, name, description and checked. Any other id
        // returns false and leaves state unchanged, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (177 == variableId) {
            setItem((app.state.ThemeColors) variable);
        }
        else if (29 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (180 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.state.ThemeColors Data) {
        // Stored by reference without observation. Changes made to the ThemeColors afterwards show
        // only after setItem is called again or the binding is invalidated.
        this.item = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.description = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as an observed field, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so setters called during binding schedule a fresh
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.state.ThemeColors data = item;
        java.lang.String name = this.name;
        java.lang.String description = this.description;
        java.lang.Boolean checked = this.checked;
        boolean androidxDatabindingDataBinderSafeUnboxChecked = false;
        int dataCardColor = 0;
        boolean nameIsNotEmpty = false;
        float checkedAlpha = 0;
        int dataBackgroundColor = 0;
        int dataSecondaryTextColor = 0;
        int dataTextColor = 0;

        // Mask 0x11 means item or invalidateAll. A null item leaves all four colours at 0, which
        // is transparent.
        if ((dirtyFlags & 0x11L) != 0) {



                if (data != null) {
                    dataBackgroundColor = data.getBackgroundColor();
                    dataCardColor = data.getCardColor();
                    dataSecondaryTextColor = data.getSecondaryTextColor();
                    dataTextColor = data.getTextColor();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // TextUtils.isEmpty is true for null and for "", so both values hide the name
                // view.
                nameIsNotEmpty = !TextUtils.isEmpty(name);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // safeUnbox maps null to false, so an unset checked shows the card at full alpha
                // 1.0, while true gives 0.4.
                androidxDatabindingDataBinderSafeUnboxChecked = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            if((dirtyFlags & 0x18L) != 0) {
                if(androidxDatabindingDataBinderSafeUnboxChecked) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // dim the card while checked
                checkedAlpha = (androidxDatabindingDataBinderSafeUnboxChecked) ? (0.4f) : (1.0f);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The card colour goes through the app's ripple adapter instead of a plain background,
            // while the frame gets a ColorDrawable of the background colour.
            app.binding.BindingAdapters.bindRippleForeground(this.card, dataCardColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.frame, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBackgroundColor));
            this.nameView.setTextColor(dataTextColor);
            this.descriptionView.setTextColor(dataSecondaryTextColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // View.setAlpha exists only from API 11, hence the guard; on older builds no dimming
            // is applied.
            if(getBuildSdkInt() >= 11) {

                // The same alpha goes on the card and both text views; for example, checked true
                // gives 0.4 on all three.
                this.card.setAlpha(checkedAlpha);
                this.nameView.setAlpha(checkedAlpha);
                this.descriptionView.setAlpha(checkedAlpha);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Visibility and text update in the same pass, so a name of "" both hides the view and
            // clears its text.
            util.ViewAdapters.setVisible(this.nameView, nameIsNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, name);
            // setContentDescription is guarded for API 4, and the name doubles as the spoken
            // description.
            if (getBuildSdkInt() >= 4) {
                this.nameView.setContentDescription(name);
            }
        }
        // Unlike the name, the description view is never hidden: null or "" just shows empty text.
        if ((dirtyFlags & 0x14L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.descriptionView.setContentDescription(description);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, description);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): name
        flag 2 (0x4L): description
        flag 3 (0x8L): checked
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): checked is false
        flag 6 (0x40L): checked is true
    flag mapping end*/
}
