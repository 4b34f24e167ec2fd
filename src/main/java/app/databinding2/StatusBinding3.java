/*
 * Abstract binding base for the status_item layout, with an icon and a label, one bindable
 * LiveData of ThemeColors and static inflate methods. A subclass implements setStatusData and
 * applies the colors to the views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public abstract class StatusBinding3 extends ViewDataBinding {

    @NonNull
    public final android.view.View root;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView label;
  /**
   * Null until setStatusData is called; no getter is declared for it.
   */
  @Bindable
  protected LiveData<app.state.ThemeColors> mStatusData;

    protected StatusBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View root
        , android.widget.ImageView icon
        , com.zennetec.sdk.mam.ui.views.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

  public abstract void setStatusData(@Nullable LiveData<app.state.ThemeColors> statusData);

    @NonNull
    public static StatusBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default data binding component before delegating.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StatusBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates status_item; if the layout maps to a different binding type, the typed return
        // throws ClassCastException.
        return androidx.databinding.ViewDataBinding.<StatusBinding3>inflateInternal(inflater, res.LayoutIds.status_item, root, attachToRoot, component);
    }

}
