/*
 * Declares the abstract binding for a search toolbar layout: final references to the icon, clear
 * button, Compose host, container, search input and themed toolbar, plus a loading LiveData and a
 * theme LiveData as bindable inputs. Subclasses implement both setters and decide how the values
 * reach the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.EditText;

public abstract class SearchToolbarBinding extends ViewDataBinding {
  @Bindable
  protected LiveData<Boolean> mLoading;

  @Bindable
  protected LiveData<ThemeColors> mDocuments;

  public final AppCompatImageView icon;

  public final AppCompatImageButton clearButton;

  public final ComposeView composeHost;

  public final LinearLayout container;

  public final EditText searchInput;

  public final ThemedToolbar toolbar;

  protected SearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatImageButton clearButton, ComposeView composeHost,
      LinearLayout container, EditText searchInput, ThemedToolbar toolbar) {
    // _localFieldCount is passed on so the base can size its table of observed inputs.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.clearButton = clearButton;
    this.composeHost = composeHost;
    this.container = container;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }

  public abstract void setLoading(LiveData<Boolean> loading);

  public abstract void setDocuments(LiveData<ThemeColors> documents);
}
