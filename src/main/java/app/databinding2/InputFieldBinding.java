/*
 * Declares the abstract data-binding holder for a text input layout. It exposes the edit field,
 * its TextInputLayout wrapper, a divider, a progress bar and a message label as public final
 * fields that the constructor sets once. The only bindable variable is a LiveData of ThemeColors,
 * and a concrete subclass provides its setter.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBinding extends ViewDataBinding {
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextInputEditText inputField;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView messageText;
    /**
     * Because the value is LiveData, a subclass can observe it and rebind on each emission; data
     * binding only observes LiveData once a lifecycle owner is set on the binding.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<app.state.ThemeColors> mState;
    protected InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetec.sdk.mam.ui.views.TextInputEditText inputField
        , com.google.android.material.textfield.TextInputLayout inputLayout
        , View divider
        , android.widget.ProgressBar progressBar
        , com.zennetec.sdk.mam.ui.views.TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.divider = divider;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }
    public abstract void setState(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> State);
}
