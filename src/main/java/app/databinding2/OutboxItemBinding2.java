/*
 * Binds an outbox item card to a LiveData of theme colours and an OutboxItem, and passes values
 * into two included footer-button bindings. Local field 0 is the theme LiveData and local fields 1
 * and 2 are the footers. Their changes and the two setters set bits in one dirty-flag word and
 * request a rebind. executeBindings snapshots and clears that word, computes colours and item
 * text, and picks either the HTML-parsed description or a fallback string. It applies them, then
 * runs both footers' pending bindings in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each extend to both footers as well.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.offline.OutboxItem;

import offline.SyncStatus2;
import res.LayoutIds;
import res.StringIds;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class OutboxItemBinding2 extends OutboxItemBinding {
    // Included Layouts

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Eight slots in all; the view at slot 5, the status container, holds two footer_button
        // includes whose bindings land in slots 6 and 7.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(5, 
            new String[] {"footer_button", "footer_button"},
            new int[] {6, 7},
            new int[] {LayoutIds.footerButton, LayoutIds.footerButton});
        // No views are mapped by id alone; every slot comes from the layout or its includes.
        viewIdMap = null;
    }

    // Data Binding Fields
    // 0x1: view model, 0x2/0x4: footer buttons, 0x8: outbox item, 0x10: full rebind,
    // 0x20/0x40: description present/empty
    private long dirtyFlags = -1L;

    public OutboxItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private OutboxItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 matches the local field ids 0 to 2 that onFieldChange dispatches.
        super(bindingComponent, root, 3
                               , (CounterButtonBinding) bindings[6]
                               , (LinearLayout) bindings[5]
                               , (ConstraintLayout) bindings[0]
                               , (TextView) bindings[1]
                               , (TextView) bindings[3]
                               , (CounterButtonBinding) bindings[7]
                               , (AppCompatImageView) bindings[4]
                               , (TextView) bindings[2]
                   );
        // setContainedBinding makes this binding the container of the footer, so a rebind the
        // footer requests is routed here and run through executeBindingsOn.
        setContainedBinding(this.primaryAction);
        this.statusContainer.setTag(null);
        this.card.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setContainedBinding(this.secondaryAction);
        this.icon.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A whole-object change, fieldId 0, of local field 1 sets bit 0x2 and returns true so a rebind
     * follows; other field ids are ignored.
     */
    private boolean onFooterChanged(CounterButtonBinding footer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same as onFooterChanged but for local field 2, setting bit 0x4.
     */
    private boolean onFooterStatusChanged(CounterButtonBinding footer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * A new theme value, fieldId 0, sets bit 0x1, the bit that setViewModel also sets.
     */
    private boolean onThemeChanged(LiveData<ThemeColors> theme, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setOutboxItem(@Nullable OutboxItem outboxItem) {
        // Stores the item and sets bit 0x8; property id 126 is the id setVariable accepts for it.
        this.mOutboxItem = outboxItem;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a change arriving mid-bind sets bits for the next pass
            // rather than being lost.
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> theme = this.mViewModelSource;
        int themePrimaryContainer = 0;
        OutboxItem outboxItem = this.mOutboxItem;
        int themeSecondaryContainer = 0;
        int themeSecondaryFixedDim = 0;
        int themeCombinedTextColor = 0;
        int themeSecondaryFixed = 0;
        String outboxItemLabel = null;
        boolean outboxItemDescriptionEmpty = false;
        boolean outboxItemSyncError = false;
        String outboxItemDescription = null;
        CharSequence descriptionContent = null;


        // Mask 0x11 is the theme bit 0x1 or the full-rebind bit 0x10.
        if ((dirtyFlags & 0x11L) != 0) {
            ThemeColors themeValue = null;
            if (theme != null) {
                themeValue = theme.getValue();
            }
            // A null LiveData or a null value leaves all five colours at 0.
            if (themeValue != null) {
                themePrimaryContainer = themeValue.getPrimaryContainer();
                themeSecondaryContainer = themeValue.getSecondaryContainer();
                themeCombinedTextColor = themeValue.getCombinedTextColor();
                themeSecondaryFixedDim = themeValue.getSecondaryFixedDim();
                themeSecondaryFixed = themeValue.getSecondaryFixed();
            }
        }


        // Mask 0x18 is the item bit 0x8 or full rebind 0x10. A null item leaves label, description
        // and status null, so the description counts as empty and the sync-error flag is false.
        if ((dirtyFlags & 0x18L) != 0) {
            SyncStatus2 outboxItemStatus = null;
        
            if (outboxItem != null) {
                outboxItemLabel = outboxItem.getLabel();
                outboxItemDescription = outboxItem.getDescription();
                outboxItemStatus = outboxItem.getStatus();
            }
        
            outboxItemDescriptionEmpty = TextUtils.isEmpty(outboxItemDescription);
            // An enum compared by identity, so a null status simply gives false.
            outboxItemSyncError = outboxItemStatus == SyncStatus2.SYNC_ERROR;
        
            // Bits 0x20 and 0x40 go only into the local copy and choose which branch supplies the
            // label text below; the field never holds them.
            if((dirtyFlags & 0x18L) != 0) {
                if(outboxItemDescriptionEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Only a non-empty description is parsed as HTML, in legacy mode (flag 0); a null or empty
        // one never reaches fromHtml.
        if ((dirtyFlags & 0x20L) != 0) {
            descriptionContent = HtmlCompat.fromHtml(outboxItemDescription, 0);
        }
        // For example, a description of "<b>Saved</b>" sets 0x20 and the label shows bold text,
        // while null or "" sets 0x40 and the label shows the fallback string instead.
        if ((dirtyFlags & 0x18L) != 0) {
            // Fall back to a fixed message when the item has no description
            if (outboxItemDescriptionEmpty) {
                descriptionContent = this.label.getResources().getString(StringIds.outboxDescriptionFallback);
            }
        }
        else {
            // With neither the item bit nor full rebind set, the label text is not written below,
            // so this null is never applied.
            descriptionContent = null;
        }
        // Values set on the footer bindings here take effect when executeBindingsOn runs them at
        // the end of this method.
        if ((dirtyFlags & 0x11L) != 0) {
            this.primaryAction.setCount(themePrimaryContainer);
            this.primaryAction.setIndex(themePrimaryContainer);
            this.primaryAction.setOffset(themeSecondaryFixed);
            this.titleText.setTextColor(themeCombinedTextColor);
            this.subtitleText.setTextColor(themeSecondaryFixedDim);
            this.secondaryAction.setCount(themeSecondaryContainer);
            this.secondaryAction.setIndex(themeSecondaryContainer);
            this.secondaryAction.setOffset(themeSecondaryFixed);
            ViewUtils.tintImageView(this.icon, themeSecondaryFixed);
            this.label.setTextColor(themeSecondaryFixed);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, outboxItemLabel);
            // The icon and label are visible only when the status is SYNC_ERROR; the label text is
            // still set while hidden.
            ViewUtils.setVisible(this.icon, outboxItemSyncError);
            TextViewBindingAdapter.setText(this.label, descriptionContent);
            ViewUtils.setVisible(this.label, outboxItemSyncError);
        }
        // The footers run after this binding's own updates, so the values just set on them are
        // applied in this same pass.
        executeBindingsOn(this.primaryAction);
        executeBindingsOn(this.secondaryAction);
    }

    @Override
    public void setViewModel(@Nullable LiveData<ThemeColors> viewModel) {
        // Registers the LiveData as local field 0, replacing any earlier one, so later value
        // changes reach onThemeChanged.
        updateLiveDataRegistration(0, viewModel);
        this.mViewModelSource = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any bit set or either footer has queued work of its own.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (primaryAction.hasPendingBindings()) {
            return true;
        }
        if (secondaryAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to the full-rebind bit and invalidates both footers, so the next pass redraws
            // the whole card including the included buttons.
            dirtyFlags = 0x10L;
        }
        primaryAction.invalidateAll();
        secondaryAction.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onFooterChanged((CounterButtonBinding) object, fieldId);
            case 2 :
                return onFooterStatusChanged((CounterButtonBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both footers so they observe on the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        primaryAction.setLifecycleOwner(lifecycleOwner);
        secondaryAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 177 and 126 match the property ids the setters notify; any other id returns false.
        if (177 == variableId) {
            setViewModel((LiveData<ThemeColors>) variable);
        }
        else if (126 == variableId) {
            setOutboxItem((OutboxItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
