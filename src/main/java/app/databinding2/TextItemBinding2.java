/*
 * Abstract binding base for a row with a title and two buttons. It declares a ThemeColors LiveData
 * and a document update result as bindable values, whose setters a subclass implements; no getters
 * or inflate methods are declared.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public abstract class TextItemBinding2 extends ViewDataBinding {

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView title;
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.Button retryButton;
  @Bindable
  protected LiveData<app.state.ThemeColors> mScreenData;
  @Bindable
  protected app.barcode.sync.DocumentUpdateResult mItem;

    /**
     * button and retryButton have the same type, so only their position in the arguments tells
     * them apart.
     */
    protected TextItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetec.sdk.mam.ui.views.TextView title
        , android.widget.Button button
        , android.widget.Button retryButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.button = button;
        this.retryButton = retryButton;
    }

  public abstract void setScreenData(@Nullable LiveData<app.state.ThemeColors> screenData);

  public abstract void setItem(@Nullable app.barcode.sync.DocumentUpdateResult item);

}
