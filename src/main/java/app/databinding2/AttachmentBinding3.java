/*
 * Binds an attachment row to two inputs: a LiveData of ThemeColors that supplies the content and
 * divider background colors, and an attachment model whose offline flag and URL drive the offline
 * cloud view, the image and an offline foreground. Each setter stores its input, sets a dirty bit
 * (0x1 for the colors, 0x2 for the attachment) and requests a rebind. invalidateAll sets 0x4,
 * which both groups test. executeBindings takes and clears the bits under the lock and reapplies
 * only the groups whose bits are set, so every update runs from a setter or a LiveData change, to
 * a dirty bit, to executeBindings.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AttachmentBinding3 extends AttachmentActivityBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the frame is located by its view id, at index 5 of the bindings array; the other
        // entries are found through the layout's tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(res.ViewIds.attachment_frame, 5);
    }

    public AttachmentBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indexes 0 to 5, which the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AttachmentBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: slot 0 holds the colors LiveData registered
        // in setViewModelLiveData.
        super(bindingComponent, root, 1
            , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views.
        this.offlineCloudView.setTag(null);
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.contentLayout.setTag(null);
        this.divider.setTag(null);
        // invalidateAll runs last, so the first executeBindings applies both the colors and the
        // attachment.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the all-ones value the field starts with.
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Unknown ids return false, so a caller can tell that the variable does not belong to
            // this layout.
            if (177 == variableId) {
                setViewModelLiveData((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
            }
            else if (2 == variableId) {
                setAttachment((com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModelLiveData(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> viewModelLiveData) {
        // Registers the new LiveData in slot 0 before storing it, so later value changes come back
        // through onFieldChange and set bit 0x1 again.
        updateLiveDataRegistration(0, viewModelLiveData);
        this.viewModelLiveData = viewModelLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setAttachment(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel attachment) {
        // No observer is registered for the attachment, so only passing a new reference here
        // triggers a rebind; changes to fields inside the same model do not.
        this.attachment = attachment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x4 passes both masks in executeBindings (0x5
                // & 0x4 and 0x6 & 0x4 are both nonzero), so every view is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered by setViewModelLiveData; any other slot
                // reports no change.
                return onScreenDataChanged((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onScreenDataChanged(androidx.lifecycle.LiveData<app.state.ThemeColors> screenData, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the colors dirty and returns true so the base class treats the
            // change as relevant; other field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.state.ThemeColors> viewModelLiveData = this.viewModelLiveData;
        boolean attachmentIsModifiedOffline = false;
        int screenDataContentColor = 0;
        int screenDataDividerColor = 0;
        com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel attachment = this.attachment;
        app.state.ThemeColors screenDataValue = null;
        android.graphics.drawable.ColorDrawable androidxDatabindingAdaptersConvertersConvertColorToDrawableScreenDataContentColor = null;
        com.zennetec.sdk.rest.models.general.UrlModel attachmentUrl = null;

        // Mask 0x5 is the colors bit 0x1 or the invalidate bit 0x4. With no LiveData or a null
        // value, both colors stay 0 and become ColorDrawables of color 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewModelLiveData != null) {
                    // read viewModelLiveData.value
                    screenDataValue = viewModelLiveData.getValue();
                }


                if (screenDataValue != null) {
                    // read viewModelLiveData.value.contentColor
                    screenDataContentColor = screenDataValue.getContentColor();
                    // read viewModelLiveData.value.dividerColor
                    screenDataDividerColor = screenDataValue.getDividerColor();
                }


                // read androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelLiveData.value.contentColor)
                androidxDatabindingAdaptersConvertersConvertColorToDrawableScreenDataContentColor = androidx.databinding.adapters.Converters.convertColorToDrawable(screenDataContentColor);
        }
        // Mask 0x6 is the attachment bit 0x2 or 0x4. A null attachment leaves the offline flag
        // false and the URL null, so setVisible receives false and bindImageUrl receives null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (attachment != null) {
                    // read attachment.modifiedOffline
                    attachmentIsModifiedOffline = attachment.isModifiedOffline();
                    // read attachment.url
                    attachmentUrl = attachment.getUrl();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(attachmentIsModifiedOffline) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            util.ViewAdapters.setVisible(this.offlineCloudView, attachmentIsModifiedOffline);
            app.binding.BindingAdapters.bindImageUrl(this.imageView, attachmentUrl);
        // setForeground on a plain View is available from API 23, so older builds skip the offline
        // foreground. When the attachment is offline, the offline_foreground drawable is used;
        // otherwise null clears any foreground.
        if(ViewDataBinding.getBuildSdkInt() >= 23) {
                this.contentLayout.setForeground(attachmentIsModifiedOffline ? androidx.appcompat.content.res.AppCompatResources.getDrawable(contentLayout.getContext(), res.DrawableIds.offline_foreground) : null);
        }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Uses the content drawable computed above; the divider's drawable is built inline
            // from the divider color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidxDatabindingAdaptersConvertersConvertColorToDrawableScreenDataContentColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(screenDataDividerColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
