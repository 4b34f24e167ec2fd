/*
 * Base RecyclerView adapter that inflates one data-binding layout for every row and keeps its own
 * copy of the item list. Subclasses implement only bindItem, which onBindViewHolder calls with the
 * item at the row's position and that row's binding.
 */
package list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingAdapter2<T, B extends ViewDataBinding>
    extends RecyclerView.Adapter<BindingAdapter2.BindingViewHolder<B>> {

  private final int layoutId;
  protected final List<T> items = new ArrayList<>();

  /**
   * Package-private, so only classes in the list package can extend it.
   */
  BindingAdapter2(int layoutId) {
    this.layoutId = layoutId;
  }

  protected abstract void bindItem(T item, B binding);

  @Override
  public void onBindViewHolder(@NonNull BindingViewHolder<B> holder, int position) {
    bindItem(items.get(position), holder.binding);
  }

  @NonNull
  @Override
  public BindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
    B binding = DataBindingUtil.inflate(inflater, layoutId, parent, /* attachToRoot= */ false);
    return new BindingViewHolder<>(binding);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Copies the given elements into the adapter's own list, so later changes to the caller's list
   * don't show. A null argument empties the adapter.
   */
  public void setItems(List<T> items) {
    this.items.clear();
    if (items != null) {
      this.items.addAll(items);
    }
    // Redraws every row, since no per-item change is worked out.
    notifyDataSetChanged();
  }

  public static class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final B binding;

    BindingViewHolder(B binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
