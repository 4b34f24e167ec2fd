/*
 * Declares the abstract data-binding holder for a loading screen, with a title, a progress bar, a
 * content container and a message label. It has no bindable variables, only view references that
 * the constructor sets once. Its static inflate methods build an instance from the loading layout
 * resource through ViewDataBinding.inflateInternal, using the default binding component when none
 * is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding3 extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleText;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView messageText;
    protected LoadingBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.zennetec.sdk.mam.ui.views.TextView titleText
        , android.widget.ProgressBar progressBar
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.zennetec.sdk.mam.ui.views.TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
    }
    @NonNull
    public static LoadingBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LoadingBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the inflated root is not attached to any
        // view group. The cast fails with ClassCastException if the layout's binding class is not
        // a LoadingBinding3.
        return (LoadingBinding3)ViewDataBinding.inflateInternal(inflater, resources.LayoutIds.loadingView, null, false, component);
    }
}
