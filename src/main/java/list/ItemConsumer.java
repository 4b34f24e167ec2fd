/*
 * Callback taking a single item, used by ClickBindingAdapter to report the clicked row's item.
 */
package list;

public interface ItemConsumer<T> {

  void accept(T item);
}
