/*
 * Base binding for a download row layout. The subclass constructor hands in the container, icon,
 * progress bar and three text views, which stay fixed afterwards. The bindable item and theme
 * colors change later through the abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;

import app.state.ThemeColors;

public abstract class DownloadItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView name;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView size;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView date;

  @Bindable
  protected DownloadFileView.DownloadViewState item;

  @Bindable
  protected ThemeColors state;

  /**
   * The superclass constructor runs first with the binding component, root view and local field
   * count, and only then are the six views stored.
   */
  protected DownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout container, ImageView icon, ProgressBar progress, com.zennetec.sdk.mam.ui.views.TextView name, com.zennetec.sdk.mam.ui.views.TextView size, com.zennetec.sdk.mam.ui.views.TextView date) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.progress = progress;
    this.name = name;
    this.size = size;
    this.date = date;
  }

  public abstract void setItem(@Nullable DownloadFileView.DownloadViewState item);

  @Nullable
  public ThemeColors getData() {
    return this.state;
  }

  public abstract void setState(@Nullable ThemeColors state);
}
