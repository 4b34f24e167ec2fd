/*
 * Holds typed references to a section row: a title, an offline cloud marker, an icon, a container,
 * a list and an included header that has its own binding. It declares the section model, an
 * expanded flag and theme colors as bindable variables, with abstract setters and no getters.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;

public abstract class SectionItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CornerOfflineCloudView cloudView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The included header layout is exposed as its own binding object rather than as a plain view.
   */
  @NonNull
  public final AlpItemSectionBinding header;

  @Bindable
  protected AlpItemSectionModel mSection;

  /**
   * This is a boxed Boolean, so null is a possible value alongside true and false.
   */
  @Bindable
  protected Boolean mExpanded;

  @Bindable
  protected ThemeColors mItem;

  protected SectionItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, CornerOfflineCloudView cloudView, TextView titleText,
      FrameLayout container, RecyclerView list, AppCompatImageView icon,
      AlpItemSectionBinding header) {
    // The base class stores the binding component, root view and local field count before the
    // views and the header are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.cloudView = cloudView;
    this.titleText = titleText;
    this.container = container;
    this.list = list;
    this.icon = icon;
    this.header = header;
  }

  public abstract void setSection(@Nullable AlpItemSectionModel section);

  public abstract void setExpanded(@Nullable Boolean expanded);

  public abstract void setItem(@Nullable ThemeColors item);
}
