/*
 * Adapter for rows of a checkable layout that runs in one of two modes fixed at construction. When
 * selectable, tapping a row flips its checkbox and reports the new state to the check listener.
 * Otherwise a tap reports the item to the click listener.
 */
package list;

import android.view.View;

import app.databinding2.CheckableItemBinding;
import app.res.ResourceIds2;

/**
 * a list that is able to check items
 *
 * @param <T> type
 */
public class SelectableAdapter<T> extends BindingAdapter2<T, CheckableItemBinding> {

  private final boolean selectable;
  private OnItemClickListener<T> clickListener;
  private OnCheckListener<T> checkListener;

  public SelectableAdapter(boolean selectable) {
    super(ResourceIds2.A6);
    this.selectable = selectable;
  }

  private void toggle(CheckableItemBinding binding, Object item, View view) {
    // The new state is derived from the view, so check state lives only in the row's CheckBox and
    // the adapter keeps no per-item record of it.
    boolean checked = !binding.checkBox.isChecked();
    binding.checkBox.setChecked(checked);
    if (checkListener != null) checkListener.onCheck((T) item, checked);
  }

  private void onItemClick(Object item, View view) {
    if (clickListener != null) clickListener.onClick((T) item);
  }

  @Override
  protected void bindItem(T item, CheckableItemBinding binding) {
    // Passes the same adapter-wide selectable flag to every row's binding.
    binding.setChecked(selectable);
    if (selectable) {
      binding.getRoot().setOnClickListener(v -> toggle(binding, item, v));
    } else {
      binding.getRoot().setOnClickListener(v -> onItemClick(item, v));
    }
  }

  public void setOnItemClickListener(OnItemClickListener<T> listener) {
    this.clickListener = listener;
  }

  public void setOnCheckListener(OnCheckListener<T> listener) {
    this.checkListener = listener;
  }

  public interface OnItemClickListener<T> {

    void onClick(T item);
  }

  public interface OnCheckListener<T> {

    void onCheck(T item, boolean checked);
  }
}
