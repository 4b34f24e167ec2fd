/*
 * Applies theme colors and a model's style to an action button. The container gets the ThemeColors
 * action-button background, and the label's text color is chosen from the model's StyleName.
 * setState and setModel store the value, set a dirty bit and request a rebind. executeBindings
 * then takes the bits under the lock, clears them, and recomputes only what depends on those bits.
 * Bits 0x8 to 0x40 are never stored in mDirtyFlags; they are set only on the local copy to record
 * which color branch was taken.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.StyleName;

/**
 * Binding for an action button that picks its background from the ThemeColors and its text color
 * from the model's style.
 */
public class ActionButtonBinding2 extends InputActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    public ActionButtonBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the root: slot 0 becomes the container
        // FrameLayout and slot 1 the label view, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }
    private ActionButtonBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass applies both the background and the text color
        // even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are replaced rather than ORed. 0x4 alone passes both the 0x5 and 0x7
            // masks, so a full pass runs.
            mDirtyFlags = 0x4L;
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
        // Ids other than 177 and 21 leave the binding untouched and return false, so the caller
        // can tell the variable is not part of this layout.
        if (177 == variableId) {
            setState((ThemeColors) variable);
        }
        else if (21 == variableId) {
            setModel((ActionButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ThemeColors State) {
        this.state = State;
        synchronized(this) {
            // A state change sets 0x1, which passes both masks. The background is reapplied and
            // the text color recomputed, because every text color is read from the state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable ActionButtonModel Model) {
        this.model = Model;
        synchronized(this) {
            // A model change sets 0x2, which misses the 0x5 mask. The background is left alone and
            // only the text color is recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors state = this.state;
        ActionButtonModel model = this.model;
        StyleName styleName = null;
        boolean positive = false;
        boolean destructive = false;
        int backgroundColor = 0;
        int positiveColor = 0;
        int destructiveColor = 0;
        int ghostColor = 0;
        int nonPositiveColor = 0;
        int textColor = 0;

        // With a null state the background stays 0, which is a fully transparent color.
        if ((dirtyFlags & 0x5L) != 0) {

                if (state != null) {
                    // read ThemeColors.getActionButtonBackgroundColor(), on which the labels' text colours read
                    backgroundColor = state.getActionButtonBackgroundColor();
                }
        }
        // A null model leaves styleName null. It then counts as neither positive nor destructive
        // and falls through to the default text color.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read actionButtonModel.styleName
                    styleName = model.getStyleName();
                }

                // read styleName == StyleName.POSITIVE
                positive = styleName == StyleName.POSITIVE;
            // Example: a POSITIVE model sets 0x40, so only getPositiveTextColor is read. Any other
            // style sets 0x20 and goes on to the destructive test.
            if(positive) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (state != null) {
                    // read ThemeColors.getPositiveTextColor()
                    positiveColor = state.getPositiveTextColor();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // read styleName == StyleName.DESTRUCTIVE
                destructive = styleName == StyleName.DESTRUCTIVE;
            // DESTRUCTIVE sets 0x10 to read the destructive color; anything else sets 0x8 to read
            // the default color into ghostColor.
            if(destructive) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (state != null) {
                    // read ThemeColors.getDestructiveTextColor()
                    destructiveColor = state.getDestructiveTextColor();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (state != null) {
                    // read ThemeColors.getDefaultTextColor()
                    ghostColor = state.getDefaultTextColor();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                    // read destructive ? destructiveColor : ghostColor
                    nonPositiveColor = ((destructive) ? (destructiveColor) : (ghostColor));
        }
        if ((dirtyFlags & 0x7L) != 0) {

                    // read positive ? positiveColor : nonPositiveColor
                    textColor = ((positive) ? (positiveColor) : (nonPositiveColor));
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null state every color read is skipped and the label gets 0, which makes the
            // text transparent.
            this.labelView.setTextColor(textColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
