/*
 * Holds the views of the card_item layout as final fields, plus two bindable variables: a
 * selection flag and a LiveData of ThemeColors. A concrete subclass implements the abstract
 * setters and does the binding. The static inflate methods inflate that layout through
 * ViewDataBinding and cast the result to this type, so callers get the views straight away.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.res.ResourceIds2;
import app.state.ThemeColors;

import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class CardItemBinding3 extends ViewDataBinding {
  // views
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final NowImageView icon;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final TextView label;
  // variables
  @Nullable
  @Bindable
  protected Boolean selected;
  @Nullable
  @Bindable
  protected LiveData<ThemeColors> metrics;

  /**
   * The View parameter goes to ViewDataBinding as the binding root, while root1 fills the public
   * root field. The int is passed on as ViewDataBinding's local field count.
   */
  protected CardItemBinding3(@Nullable final Object component, @NonNull final View root,
      final int index, @NonNull final ConstraintLayout root1, @NonNull final MaterialCardView card,
      @NonNull final NowImageView icon, @NonNull final AppCompatImageView badge,
      @NonNull final TextView label) {
    super(component, root, index);
    this.root = root1;
    this.card = card;
    this.icon = icon;
    this.badge = badge;
    this.label = label;
  }

  public abstract void setSelected(@Nullable final Boolean selected);

  @Nullable
  public Boolean getSelected() {
    // Returns whatever the subclass setter last stored, and null until that setter has been
    // called.
    return selected;
  }

  public abstract void setMetrics(@Nullable final LiveData<ThemeColors> metrics);

  @NonNull
  public static CardItemBinding3 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardItemBinding3 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // The cast holds only if the card_item layout's binding class extends this one. With
    // attachToRoot true and a non-null root, the inflated view is added to root, as with
    // LayoutInflater.
    return (CardItemBinding3) ViewDataBinding.inflateInternal(inflater, ResourceIds2.card_item, root, attachToRoot, component);
  }

}
