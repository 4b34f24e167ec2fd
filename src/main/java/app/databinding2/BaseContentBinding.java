/*
 * Base for bindings whose layout includes a themed toolbar. It keeps that included binding as a
 * public field and leaves setData, which takes the ThemeColors LiveData, to a subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

/**
 * Base for layouts with an included themed toolbar and one bindable ThemeColors LiveData.
 */
public abstract class BaseContentBinding extends ViewDataBinding {
    @NonNull
    public final ThemedToolbarBinding3 toolbar;
    @Bindable
    protected LiveData<ThemeColors> data;

    /**
     * The toolbar argument is the already-mapped included binding and is stored as given.
     */
    protected BaseContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ThemedToolbarBinding3 toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
    public abstract void setData(@Nullable LiveData<ThemeColors> data);

}
