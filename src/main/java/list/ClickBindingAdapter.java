/*
 * Adapter that, on each bind, makes the row's root view report clicks with its item and then lets
 * an optional Binder2 fill the binding.
 */
package list;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ClickBindingAdapter<T, B extends ViewDataBinding> extends BindingAdapter2<T, B> {

  private final Binder2<T, B> binder;
  protected ItemConsumer<T> clickListener;

  public ClickBindingAdapter(int layoutId, Binder2<T, B> binder) {
    super(layoutId);
    this.binder = binder;
  }

  private void onClick(Object item, View view) {
    if (clickListener != null) clickListener.accept((T) item);
  }

  @Override
  protected void bindItem(T item, B binding) {
    // The listener is replaced on every bind, so a recycled row reports the item it now shows.
    binding.getRoot().setOnClickListener(v -> onClick(item, v));
    if (binder != null) binder.bind(item, binding);
  }

  /**
   * Returns this as a raw type for chaining. Passing null turns click reporting off.
   */
  public ClickBindingAdapter setClickListener(ItemConsumer<T> clickListener) {
    this.clickListener = clickListener;
    return this;
  }


  public interface Binder2<T, B extends ViewDataBinding> {

    void bind(T item, B binding);
  }
}
