/*
 * Holds the view references and bindable values for a section layout: a title, body, icon, list
 * and footer, plus a visibility flag, the section model and theme colors. The three setters are
 * abstract, so a concrete subclass decides how each value reaches the views. This class only
 * stores the fields and returns two of them through getters.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;

import app.state.ThemeColors;

public abstract class AlpSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView footer;

  @Bindable
  protected Boolean mVisible;

  @Bindable
  protected AlpSectionModel mSection;

  @Bindable
  protected ThemeColors mItem;

  /**
   * The five views arrive already resolved and are kept as final references. _localFieldCount goes
   * straight to ViewDataBinding, which sizes its table of observed sources from it.
   */
  protected AlpSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView title, @NonNull ConstraintLayout body, @NonNull AppCompatImageView icon,
      @NonNull RecyclerView list, @NonNull TextView footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.body = body;
    this.icon = icon;
    this.list = list;
    this.footer = footer;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setSection(@Nullable AlpSectionModel section);

  public abstract void setItem(@Nullable ThemeColors item);

    /**
     * Returns whatever mSection last held, which is null until it is assigned. mVisible has no
     * getter here.
     */
    @Nullable
    public AlpSectionModel getSection() {
        return mSection;
    }

    @Nullable
    public ThemeColors getItem() {
        return mItem;
    }
}
