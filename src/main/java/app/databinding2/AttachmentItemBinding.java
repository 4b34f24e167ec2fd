/*
 * Declares the views of an attachment row and four bindable variables: an attached file, a
 * FileVault2 summary, a parameter view model and ThemeColors. A concrete subclass implements their
 * setters. Callers create the binding through inflate, which uses the default binding component,
 * or through inflateWithComponent, which inflates the attachment_item layout and casts the
 * generated binding to this type. The getters return the protected fields as they stand, which is
 * null until assigned.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile;

import res.LayoutIds;
import app.state.ThemeColors;
import app.storage.FileVault2;

public abstract class AttachmentItemBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final com.zennetec.sdk.ui.views.NowImageView image;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView title;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView subtitle;

    @Bindable
    protected AttachedFile mAttachedFile;
    @Bindable
    protected FileVault2 mSummary;
    @Bindable
    protected com.zennetec.mobilesky.parameter.ParameterViewModel mParameter;
    @Bindable
    protected ThemeColors mItem;

    /**
     * Stores the view references by position. Swapping two arguments of the same type, such as
     * title and subtitle, would still compile but would bind the wrong view.
     */
    protected AttachmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.FrameLayout frame
        , androidx.appcompat.widget.AppCompatImageView icon
        , com.zennetec.sdk.ui.views.NowImageView image
        , com.zennetec.sdk.mam.ui.views.TextView title
        , com.zennetec.sdk.mam.ui.views.TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.container = container;
        this.frame = frame;
        this.icon = icon;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setAttachedFile(@Nullable AttachedFile AttachedFile);

    public abstract void setSummary(@Nullable FileVault2 Summary);

    public abstract void setParameter(@Nullable com.zennetec.mobilesky.parameter.ParameterViewModel Parameter);

    public abstract void setItem(@Nullable ThemeColors Item);

    /**
     * Delegates with DataBindingUtil.getDefaultComponent(), so any default component that has been
     * set applies to this layout.
     */
    @NonNull
    public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AttachmentItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only when attachment_item is a data binding layout whose generated
        // class extends this one. Otherwise it throws ClassCastException.
        return (AttachmentItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.attachment_item, root, attachToRoot, component);
    }

    @Nullable
    public AttachedFile getAttachedFile() {
        return mAttachedFile;
    }

    @Nullable
    public FileVault2 getSummary() {
        return mSummary;
    }

    @Nullable
    public com.zennetec.mobilesky.parameter.ParameterViewModel getParameter() {
        return mParameter;
    }

    @Nullable
    public ThemeColors getItem() {
        return mItem;
    }
}
