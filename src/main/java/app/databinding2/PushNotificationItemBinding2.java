/*
 * Binds a swipeable notification row made of an included content layout, handled as a child
 * binding, and two action labels. An observed LiveData of theme colors tints both labels and is
 * handed to the child. A notification item decides, through its delete and state-change progress,
 * whether the labels are enabled, and its read state picks the right label's text. Setters and
 * change callbacks raise bits in mDirtyFlags (0x1 colors, 0x2 child binding, 0x4 item, 0x8 full
 * refresh). executeBindings clears them under the lock, updates this row, passes new values to the
 * child and then runs the child's own pass.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PushNotificationItemBinding2 extends SwipeSectionBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The row_push_notification_content layout is included inside the root (index 0) and fills
        // binding slot 3, which becomes the child binding; the 8 matches the slot count given to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"row_push_notification_content"},
            new int[] {3},
            new int[] {app.res.LayoutIds.row_push_notification_content});
        sViewsWithIds = new android.util.SparseIntArray();
        // The frames and dividers are found by id into slots 4 to 7; none of them is updated in
        // this class.
        sViewsWithIds.put(app.res.ViewIds.notification_front_frame, 4);
        sViewsWithIds.put(app.res.ViewIds.notification_divider, 5);
        sViewsWithIds.put(app.res.ViewIds.notification_back_frame, 6);
        sViewsWithIds.put(app.res.ViewIds.notification_bottom_divider, 7);
    }

    public PushNotificationItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PushNotificationItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Local field count 2 reserves slot 0 for the colors LiveData and slot 1 for the child
        // binding.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[5]
            , (PushNotificationBinding) bindings[3]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        // Links the included binding to this one as its container; the overrides below forward
        // invalidation, pending checks, the lifecycle owner and execution to it.
        setContainedBinding(this.swipeBackground);
        this.swipeLayout.setTag(null);
        this.leftLabel.setTag(null);
        this.rightLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidates the child too, so a full refresh also repaints the included layout.
        swipeBackground.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while the child has work, even if its own bits are clear.
        if (swipeBackground.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 177 takes the colors LiveData and 121 the notification item; other ids return false.
        if (177 == variableId) {
            setItemData((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        }
        else if (121 == variableId) {
            setSection((app.barcode.sync.PushNotificationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> ItemData_) {
        // Observes this LiveData in slot 0, so its value changes set bit 0x1 through
        // onChangeItemData.
        updateLiveDataRegistration(0, ItemData_);
        this.mItemData = ItemData_;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setSection(@Nullable app.barcode.sync.PushNotificationItem Section_) {
        this.mSection = Section_;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so both bindings follow one lifecycle.
        swipeBackground.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the colors LiveData and slot 1 the child binding; from either one, only field
        // id 0 sets its bit and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeItemData((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeSwipeBackground((PushNotificationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemData(androidx.lifecycle.LiveData<app.state.ThemeColors> ItemData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwipeBackground(PushNotificationBinding SwipeBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        androidx.lifecycle.LiveData<app.state.ThemeColors> ItemData = mItemData;
        java.lang.String rightLabelText = null;
        app.state.ThemeColors itemDataGetValue = null;
        app.barcode.sync.PushNotificationItem Section = mSection;
        int itemDataGetValueRightActionColorInt = 0;
        boolean sectionIsDeleteInProgressValue = false;
        com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper sectionPushNotificationWrapper = null;
        int itemDataGetValueLeftActionColorInt = 0;
        int itemDataGetValueActionTextColorInt = 0;
        boolean sectionPushNotificationWrapperIsRead = false;

        // Colors are read for bit 0x1 or 0x8; a null LiveData or a null value leaves all three at
        // 0.
        if ((dirtyFlags & 0x9L) != 0) {

                if (ItemData != null) {
                    // read itemData.value
                    itemDataGetValue = ItemData.getValue();
                }


                if (itemDataGetValue != null) {
                    // read itemData.value.rightActionColor
                    itemDataGetValueRightActionColorInt = itemDataGetValue.getRightActionColor();
                    // read itemData.value.actionTextColor
                    itemDataGetValueActionTextColorInt = itemDataGetValue.getActionTextColor();
                    // read itemData.value.leftActionColor
                    itemDataGetValueLeftActionColorInt = itemDataGetValue.getLeftActionColor();
                }
        }
        // Item-derived values are read for bit 0x4 or 0x8. A null item counts as not deleting and
        // not read, so the right label gets the notification_mark_read text.
        if ((dirtyFlags & 0xcL) != 0) {

                if (Section != null) {
                    // read section.isDeleteInProgressValue
                    sectionIsDeleteInProgressValue = Section.isDeleteInProgress();
                    // read section.pushNotificationWrapper
                    sectionPushNotificationWrapper = Section.getPushNotificationWrapper();
                }
            if((dirtyFlags & 0xcL) != 0) {
                // 0x20 and 0x10 record whether a delete is in progress, and 0x10 gates the
                // state-change read below.
                if(sectionIsDeleteInProgressValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                if (sectionPushNotificationWrapper != null) {
                    // read section.pushNotificationWrapper.isRead
                    sectionPushNotificationWrapperIsRead = sectionPushNotificationWrapper.isRead();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(sectionPushNotificationWrapperIsRead) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // A read notification offers notification_mark_unread, and an unread one offers
            // notification_mark_read.
            if (sectionPushNotificationWrapperIsRead) {
                    rightLabelText = rightLabel.getResources().getString(app.res.StringIds.notification_mark_unread);
            }
            else {
                    rightLabelText = rightLabel.getResources().getString(app.res.StringIds.notification_mark_read);
            }
        }
        // The state change is read only when no delete is running (bit 0x10), with a null item
        // giving false. For example, with no delete and a state change in progress this yields
        // true, so the right label is disabled while the left stays enabled.
        boolean rightLabelDisabled = false;
        if ((dirtyFlags & 0x10L) != 0) {

                // read (section != null) ? section.isStateChangeInProgressValue : false
                rightLabelDisabled = (Section != null) ? Section.isStateChangeInProgress() : false;
        }

        if ((dirtyFlags & 0xcL) != 0) {
                // a delete in progress disables the right label as well
                if (sectionIsDeleteInProgressValue) {
                        rightLabelDisabled = true;
                }
        }
        else {
                // Without bit 0x4 or 0x8 the labels are not updated, so this value goes unused.
                rightLabelDisabled = false;
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // The child receives the wrapper, which may be null, and the left label is
                // disabled exactly while a delete is in progress.
                this.swipeBackground.setPushNotification(sectionPushNotificationWrapper);
                app.binding.BindingAdapters.bindDisabledState(this.leftLabel, sectionIsDeleteInProgressValue);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightLabel, rightLabelText);
                app.binding.BindingAdapters.bindDisabledState(this.rightLabel, rightLabelDisabled);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // The child gets the LiveData itself, not its current value.
                this.swipeBackground.setViewState(ItemData);

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftLabel, androidx.databinding.adapters.Converters.convertColorToDrawable(itemDataGetValueLeftActionColorInt));
                this.leftLabel.setTextColor(itemDataGetValueActionTextColorInt);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightLabel, androidx.databinding.adapters.Converters.convertColorToDrawable(itemDataGetValueRightActionColorInt));
                this.rightLabel.setTextColor(itemDataGetValueActionTextColorInt);
        }
        // Runs the child's pending bindings last in every pass, after its variables were set
        // above, including when only the child changed (bit 0x2).
        executeBindingsOn(this.swipeBackground);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
