/*
 * Abstract base for a data binding over the item_detail layout. It holds four view references and
 * a bindable theme-colors variable, and leaves setViewModel to a concrete subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds2;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ItemDetailBinding3 extends ViewDataBinding {
  public static ItemDetailBinding3 inflate(@NonNull() final LayoutInflater inflater,
          @Nullable() final ViewGroup root, final boolean attachToRoot) {
    // Forwards to the four-argument overload with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated()
  public static ItemDetailBinding3 inflate(@NonNull() final LayoutInflater inflater,
          @Nullable() final ViewGroup root, final boolean attachToRoot,
          @Nullable() final Object bindingComponent) {
    // Inflates the layout resource through the data-binding runtime and attaches it to root only
    // when attachToRoot is true. The returned type comes from the generic argument.
    return ViewDataBinding.<ItemDetailBinding3>inflateInternal(inflater, ResourceIds2.item_detail, root,
            attachToRoot, bindingComponent);
  }

  @NonNull()
  public final ImageView imageView;

  @NonNull()
  public final ConstraintLayout rootLayout;

  @NonNull()
  public final ConstraintLayout contentLayout;

  @NonNull()
  public final TextView titleView;

  /**
   * Protected and Bindable, so subclass binding code can read it and property-change notifications
   * can name it.
   */
  @Bindable()
  protected ThemeColors mViewModel;

  /**
   * localFieldCount is forwarded as the number of observable slots the subclass uses. Each view
   * argument is kept in a final public field.
   */
  protected ItemDetailBinding3(@NonNull() final Object bindingComponent, @NonNull() final View root,
          final int localFieldCount, final ImageView imageView,
          final ConstraintLayout rootLayout, final ConstraintLayout contentLayout,
          final TextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable() final ThemeColors ViewModel);

}
