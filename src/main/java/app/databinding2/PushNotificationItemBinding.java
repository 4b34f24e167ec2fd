/*
 * Binds a swipeable push-notification row from a PushNotificationItem and a theme LiveData. The
 * row holds an included content layout, a left action label and a right read-toggle label. Setters
 * and observer callbacks OR bits into mDirtyFlags and request a rebind. executeBindings snapshots
 * the bits and recomputes the label text, disabled states and colors. It then passes the
 * notification and the theme down to the included binding and runs that binding's own pass. The
 * lifecycle owner, full invalidation and pending checks are also forwarded to the included
 * binding, so both stay in step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.barcode.sync.PushNotificationItem;
import app.state.ThemeColors;

public class PushNotificationItemBinding extends SwipeSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Layout index 0 includes row_push_notification_content. Its binding lands in slot 3 of
        // the bindings array and becomes swipeBackground.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"row_push_notification_content"}
            , new int[] {3}
            , new int[] {app.res.R2.ResourceIds2.row_push_notification_content});
        // Views without binding expressions are located by id and placed in slots 4 to 7, matching
        // the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.res.R2.ViewIds.swipeActionsLayout, 4);
        sViewsWithIds.put(app.res.R2.ViewIds.swipeBackgroundView, 5);
        sViewsWithIds.put(app.res.R2.ViewIds.swipeContentLayout, 6);
        sViewsWithIds.put(app.res.R2.ViewIds.bottomDivider, 7);
    }

    /**
     * Bits: 0x1 theme LiveData, 0x2 change inside the included binding, 0x4 section, 0x8 full
     * refresh. Bits 0x10/0x20 and 0x40/0x80 are set only on the local copy in executeBindings.
     */
    private long mDirtyFlags;

    public PushNotificationItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PushNotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 2
            , (android.view.View) bindings[5]
            , (app.databinding2.PushNotificationBinding) bindings[3]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );

        mDirtyFlags = -1L;

        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(swipeBackground);

        this.swipeLayout
            .setTag(null);

        this.leftLabel
            .setTag(null);

        this.rightLabel
            .setTag(null);

        this.setRootTag(root);

        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // Only two variable ids are accepted; any other id returns false without changing
        // anything.
        if (177 == variableId) {

            this.setItemData((LiveData) variable);

        } else if (121 == variableId) {

            this.setSection((PushNotificationItem) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    @Override
    public void setSection(PushNotificationItem section) {

        // The section is not observed, so updates to its in-progress or read state reach the
        // labels only after setSection is called again or the binding is invalidated.
        this.mSection = section;

        synchronized (this) {

            mDirtyFlags |= 0x4L;

        }

        notifyPropertyChanged(121);

        super.requestRebind();

    }

    @Override
    public void setItemData(LiveData<ThemeColors> itemData) {

        // Observer slot 0 follows the theme LiveData, so its value changes set bit 0x1 through
        // onChangeScreenState.
        updateLiveDataRegistration(0, itemData);

        this.mItemData = itemData;

        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(177);

        super.requestRebind();

    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);

        // The included binding receives the same owner, which it needs to observe the theme
        // LiveData handed to it through setViewState.
        swipeBackground.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {

                return onChangeScreenState((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);

            }
            case 1: {

                // Slot 1 carries changes from the included content binding. Bit 0x2 only makes
                // this binding pending, since no mask in executeBindings tests it, and every pass
                // still ends with executeBindingsOn on the included binding.
                return onChangeContentBinding((app.databinding2.PushNotificationBinding) object, fieldId);

            }
            default: {

                return false;

            }
        }

    }

    private boolean onChangeScreenState(LiveData<ThemeColors> screenState, int fieldId) {

        switch (fieldId) {

            case 0: {

                synchronized (this) {

                    mDirtyFlags |= 0x1L;

                }

                return true;

            }

            default: {

                return false;

            }

        }

    }

    private boolean onChangeContentBinding(PushNotificationBinding contentBinding, int fieldId) {

        switch (fieldId) {

            case 0: {

                synchronized (this) {

                    mDirtyFlags |= 0x2L;

                }

                return true;

            }

            default: {

                return false;

            }

        }

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x8L;

        }

        // A full refresh also invalidates the included binding, so both redo every view.
        swipeBackground.invalidateAll();

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        // The row counts as pending while the included binding still has work, even when this
        // binding's own flags are clear.
        if (swipeBackground.hasPendingBindings()) {

            return true;

        }

        return false;

    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;

        // Taken and cleared under the lock, so setters that run during the pass schedule another
        // one.
        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0x0L;

        }

        androidx.lifecycle.LiveData<app.state.ThemeColors> screenStateData = mItemData;

        app.state.ThemeColors screenState = null;

        int leftBackgroundInt = 0;

        boolean sectionStateChangeInProgress = false;

        boolean sectionIsDeleteInProgress = false;

        java.lang.String rightLabelValueJavaLangStrringRightLabelAndroidResourcesGetStringRTitle = null;

        com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper sectionPushNotificationWrapper = null;

        int leftTextColorInt = 0;

        int rightBackgroundInt = 0;

        app.barcode.sync.PushNotificationItem section = this.mSection;

        boolean sectionPushNotificationWrapperRead = false;

        boolean sectionIsDeleteInProgress_sectionIsReadInProgress = false;

        // 0x9 covers theme and full refresh. With no theme value, the three colors stay 0 and are
        // still applied below.
        if ((dirtyFlags & 0x9L) != 0) {

            if (screenStateData != null) {
                // read screenStateData.getValue()
                screenState = screenStateData.getValue();

            }

            if (screenState != null) {
                // read screenState.getSecondaryBackgroundColor()
                leftBackgroundInt = screenState.getSecondaryBackgroundColor();
                // read screenState.getActionTextColor()
                leftTextColorInt = screenState.getActionTextColor();
                // read screenState.getActionBackgroundColor()
                rightBackgroundInt = screenState.getActionBackgroundColor();

            }

        }

        // 0xC covers section and full refresh. A null section gives not deleting, no wrapper and
        // not read, which selects the mark_as_read label.
        if ((dirtyFlags & 0xCL) != 0) {

            if (section != null) {
                // read section.isDeleteInProgress()
                sectionIsDeleteInProgress = section.isDeleteInProgress();
                // read section.getPushNotificationWrapper()
                sectionPushNotificationWrapper = section.getPushNotificationWrapper();

            }

            // Records the delete branch: 0x20 when a delete is running, otherwise 0x10. The 0x10
            // bit gates the isStateChangeInProgress read below.
            if((dirtyFlags & 0xCL) != 0) {
                if(sectionIsDeleteInProgress) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }

            if (sectionPushNotificationWrapper != null) {
                // read sectionPushNotificationWrapper.isRead()
                sectionPushNotificationWrapperRead = sectionPushNotificationWrapper.isRead();

            }

            if((dirtyFlags & 0xCL) != 0) {
                if(sectionPushNotificationWrapperRead) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }

            // The label offers the action opposite to the current state: a read notification
            // offers mark_as_unread, and an unread or missing one offers mark_as_read.
            if (sectionPushNotificationWrapperRead) {

                    // read rightLabel.getResources()
                    rightLabelValueJavaLangStrringRightLabelAndroidResourcesGetStringRTitle = rightLabel.getResources().getString(app.res.R2.ResourceIds3.mark_as_unread);

            }
            else {

                    // read rightLabel.getResources()
                    rightLabelValueJavaLangStrringRightLabelAndroidResourcesGetStringRTitle = rightLabel.getResources().getString(app.res.R2.ResourceIds3.mark_as_read);

            }

        }

        // Reached only when no delete is running. During a delete, sectionStateChangeInProgress
        // stays false, but the OR below is already true.
        if ((dirtyFlags & 0x10L) != 0) {

            if (section != null) {
                // read section.isStateChangeInProgress()
                sectionStateChangeInProgress = section.isStateChangeInProgress();

            }

        }

        if ((dirtyFlags & 0xCL) != 0) {

            // Example: deleting true gives true without reading the state change; deleting false
            // with a state change running also gives true.
            sectionIsDeleteInProgress_sectionIsReadInProgress = ((sectionIsDeleteInProgress) ? (true) : (sectionStateChangeInProgress));

        }

        if ((dirtyFlags & 0xCL) != 0) {

            this.swipeBackground.setPushNotification(sectionPushNotificationWrapper);
            // The left label is disabled only by a running delete, the right label by either
            // running operation.
            app.binding.BindingAdapters.bindDisabledState(this.leftLabel, sectionIsDeleteInProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightLabel, rightLabelValueJavaLangStrringRightLabelAndroidResourcesGetStringRTitle);
            app.binding.BindingAdapters.bindDisabledState(this.rightLabel, sectionIsDeleteInProgress_sectionIsReadInProgress);

        }

        if ((dirtyFlags & 0x9L) != 0) {

            // The included binding receives the LiveData object itself rather than the value
            // unwrapped above.
            this.swipeBackground.setViewState(screenStateData);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftLabel, androidx.databinding.adapters.Converters.convertColorToDrawable(leftBackgroundInt));
            this.leftLabel.setTextColor(leftTextColorInt);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightLabel, androidx.databinding.adapters.Converters.convertColorToDrawable(rightBackgroundInt));
            // Both labels use the action text color; only their backgrounds differ, the secondary
            // background on the left and the action background on the right.
            this.rightLabel.setTextColor(leftTextColorInt);

        }

        // Runs the included binding's pending pass now, after its notification and theme were set
        // above, so it updates within this same pass.
        executeBindingsOn(this.swipeBackground);

    }

}
