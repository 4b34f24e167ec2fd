/*
 * Declares the shared base for a toolbar layout with an icon, clear button, Compose host,
 * container, result list, search field and themed toolbar, holding final references to those views
 * and two bindable LiveData inputs. Subclasses implement the two setters and decide how the values
 * reach the views. The getters only return the protected fields, which stay null until something
 * assigns them.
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
import androidx.recyclerview.widget.RecyclerView;

import app.state.ThemeColors;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.EditText;

public abstract class ListToolbarBinding extends ViewDataBinding {
  @Bindable
  protected LiveData<Boolean> mLoading;

  @Bindable
  protected LiveData<ThemeColors> mDocuments;

  public final AppCompatImageView icon;

  public final AppCompatImageButton clearButton;

  public final ComposeView composeHost;

  public final LinearLayout container;

  public final RecyclerView resultList;

  public final EditText searchInput;

  public final ThemedToolbar toolbar;

  protected ListToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatImageButton clearButton, ComposeView composeHost,
      LinearLayout container, RecyclerView resultList, EditText searchInput, ThemedToolbar toolbar) {
    // The local field count tells the base how many observable inputs the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.clearButton = clearButton;
    this.composeHost = composeHost;
    this.container = container;
    this.resultList = resultList;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }

  public abstract void setLoading(LiveData<Boolean> loading);

  public abstract void setDocuments(LiveData<ThemeColors> documents);

    /**
     * Returns whatever LiveData is currently stored, possibly null; no lookup or observation
     * happens here.
     */
    public LiveData<Boolean> getLoading() {
        return mLoading;
    }

    public LiveData<ThemeColors> getDocuments() {
        return mDocuments;
    }
}
