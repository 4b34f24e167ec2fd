/*
 * Shows filter values as checkboxes in a RecyclerView, with a select-all row at position 0
 * followed by one row per Pair in items. setItems copies the input lists, moves the first Pair
 * with an empty second value to the front, and swaps both lists in on the main thread before
 * posting a full refresh. At bind time, the backendFilter and backendSort flags pick a
 * FilterBehavior, which decides the select-all label and the checked state of both row kinds.
 * Checkbox changes go to the ItemCheckListener. The select-all row reports the key "Default" or
 * "All" with a null item.
 */
package app.itemstream;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.CheckBoxBinding;
import app.res.ResourceIds2;
import app.res.ResourceIds3;
import app.state.ThemeColors;
import app.upload2.AccessibilityHelper;

import com.zennetec.sdk.utils.parcelable.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Display an Item in a RecyclerView
 */
public class FilterItemAdapter extends RecyclerView.Adapter<FilterItemAdapter.FilterItemViewHolder> {

   /**
    * Value rows only. Adapter position p shows items.get(p - 1), because position 0 is the
    * select-all row.
    */
   private final List<Pair> items = new ArrayList<>();
   /**
    * Rows are matched with contains, so which rows show as checked depends on how Pair implements
    * equals. The size of this list also feeds the backend limit check.
    */
   private final List<Pair> selectedItems = new ArrayList<>();
   private final LiveData<ThemeColors> filterState;
   private final boolean backendFilter;
   private final boolean backendSort;
   private boolean selectAll = false;
   private ItemCheckListener selectAll2;
   /**
    * In backend modes, a selected row shows as checked only while the number of selected items is
    * at most this value. The same value is the total spoken in each value row's position
    * description.
    */
   private final int limit;
   private final String filterKey;
   /**
    * When false, the select-all row is hidden and collapsed, and announceItemCount leaves it out
    * of the count.
    */
   private boolean showCount = true;

   public FilterItemAdapter(LiveData<ThemeColors> filterState, String filterKey,
                            boolean backendFilter, boolean backendSort, int limit) {
      this.filterState = filterState;
      this.filterKey = filterKey;
      this.backendFilter = backendFilter;
      this.backendSort = backendSort;
      this.limit = limit;
   }

   /**
    * TextUtils.isEmpty treats null as empty, so a Pair with a null second value matches too.
    * Returns null when no Pair matches.
    */
   private Pair findEmptyPair(List<Pair> items) {
      for (Pair item : items) {
         if (TextUtils.isEmpty(item.getSecond())) {
            return item;
         }
      }
      return null;
   }

   /**
    * getItemCount includes the select-all row. With 3 items it returns 4, and the row is
    * subtracted only when showCount is false, giving 3.
    */
   public void announceItemCount(Context context) {
      AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
      if (accessibilityManager.isEnabled()) {
         String message;
         int count = showCount ? getItemCount() : getItemCount() - 1;
         // A count of zero or less is announced with the no-items message instead.
         if (count > 0) {
            message = String.format(context.getString(ResourceIds3.itemCountAnnouncement, count), count);
         } else {
            message = context.getString(ResourceIds3.noItemsAnnouncement);
         }
         AccessibilityHelper.announce(context, message);
      }
   }

   private enum FilterBehavior {
      BACKEND_FILTER_BEHAVIOR,
      BACKEND_SORT_BEHAVIOR,
      LOCAL_FILTER_BEHAVIOR;

      /**
       * backendSort matters only when backendFilter is true. (true, true) gives BACKEND_SORT,
       * (true, false) gives BACKEND_FILTER, and backendFilter false gives LOCAL_FILTER whatever
       * backendSort is.
       */
      private static FilterBehavior fromFlags(boolean backendFilter, boolean backendSort) {
         return backendFilter ? backendSort ? BACKEND_SORT_BEHAVIOR : BACKEND_FILTER_BEHAVIOR : LOCAL_FILTER_BEHAVIOR;
      }

      public int getLabelResId() {
         switch (this) {
            case BACKEND_FILTER_BEHAVIOR:
               return ResourceIds3.backendFilterLabel;
            case BACKEND_SORT_BEHAVIOR:
               return ResourceIds3.backendSortLabel;
            case LOCAL_FILTER_BEHAVIOR:
            default:
               return ResourceIds3.localFilterLabel;
         }
      }

      /**
       * Checked state of a value row. In backend modes the selection must also fit the limit: with
       * limit 5, a selected row shows checked while 5 items are selected and unchecked once 6 are.
       * Local mode uses isChecked alone.
       */
      public boolean isEnabledFor(boolean isChecked, int limit, int selectedItemsSize) {
         switch (this) {
            case BACKEND_FILTER_BEHAVIOR:
            case BACKEND_SORT_BEHAVIOR:
               return isChecked && selectedItemsSize <= limit;
            case LOCAL_FILTER_BEHAVIOR:
            default:
               return isChecked;
         }
      }

      /**
       * Checked state of the select-all row. Backend modes check it when nothing is selected.
       * Local mode checks it when every item is selected, for example 4 of 4.
       */
      public boolean isCheckedFor(boolean isChecked, boolean backendFilter, int listSize, int selectedItemsSize) {
         switch (this) {
            case BACKEND_FILTER_BEHAVIOR:
            case BACKEND_SORT_BEHAVIOR:
               return selectedItemsSize == 0;
            case LOCAL_FILTER_BEHAVIOR:
            default:
               return listSize == selectedItemsSize;
         }
      }
   }

   @Override
   public FilterItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      CheckBoxBinding binding = DataBindingUtil.inflate(inflater, ResourceIds2.filterItemLayout, parent, false);
      return new FilterItemViewHolder(binding, filterState);
   }

   @Override
   public void onBindViewHolder(FilterItemViewHolder holder, int position) {
      // Both flags are final, so every row bound by this adapter gets the same behavior.
      FilterBehavior behavior = FilterBehavior.fromFlags(backendFilter, backendSort);

      switch (getItemViewType(position)) {
         case 0:
            // The select-all row receives the full item count and the selected count.
            holder.bindSelectAll(showCount, backendFilter, items.size(), selectedItems.size(), behavior, selectAll2, backendSort);
            break;
         case 1:
            // Offset by one because the select-all row sits at position 0.
            Pair item = items.get(position - 1);
            // selectedItems.size() is passed as the size used for the limit check. The isChecked
            // argument is whether this exact Pair is in the selection.
            holder.bindItem(filterKey, item, backendFilter, limit, selectedItems.size(), selectedItems.contains(item), behavior,
                    selectAll2, backendSort, position, showCount);
            break;
      }
   }

   public void setSelectAll(boolean selectAll) {
      this.selectAll = selectAll;
   }

   public void setItemListener(ItemCheckListener itemListener) {
      this.selectAll2 = itemListener;
   }

   @Override
   public int getItemCount() {
      // One more than the value count, so an empty or null list still shows the select-all row.
      return items.size() + 1;
   }

   @Override
   public int getItemViewType(int position) {
      // Type 0 is the select-all row at position 0; type 1 is every value row.
      int type;
      if (position == 0) {
         type = 0;
      } else {
         type = 1;
      }
      return type;
   }

   public void setShowCount(boolean showCount){
      this.showCount = showCount;
   }

   /**
    * Both lists are copied, not kept. The list argument itself is changed in place: with an
    * empty-valued Pair e, [a, e, b] becomes [e, a, b]. A null list or null selection leaves the
    * matching adapter list empty.
    */
   public void setItems(List<Pair> list, List<Pair> selectedItems) {
      List<Pair> newItems = new ArrayList<>();
      List<Pair> newSelectedItems = new ArrayList<>();
      if (list != null) {
         Pair pair = findEmptyPair(list);
         if (pair != null) {
            list.remove(pair);
            list.add(0, pair);
         }
         newItems.addAll(list);
      }
      if (selectedItems != null) {
         newSelectedItems.addAll(selectedItems);
      }
      // Items and selection are replaced in one step on the main thread, where binding also runs,
      // so a bind never sees new items with an old selection.
      Runnable apply = () -> {
         this.items.clear();
         this.items.addAll(newItems);
         this.selectedItems.clear();
         this.selectedItems.addAll(newSelectedItems);
      };
      // The lists change on the main thread so setItems may be called from any thread; the
      // refresh happens later.
      Handler mainHandler = new Handler(Looper.getMainLooper());
      if (Looper.myLooper() == Looper.getMainLooper()) {
         apply.run();
      } else {
         mainHandler.post(apply);
      }
      // Posted after apply on the same main looper, so the queue always runs apply before this
      // refresh, including when apply was itself posted.
      mainHandler.post(FilterItemAdapter.this::notifyDataSetChanged);
   }

   /**
    * The key is the adapter's filterKey for value rows. For the select-all row it is "Default" or
    * "All", with a null item.
    */
   public interface ItemCheckListener {
      void onItemChecked(String key, Pair item, boolean isChecked, boolean backendFilter);
   }

   public static class FilterItemViewHolder extends RecyclerView.ViewHolder {

      private final CheckBoxBinding binding;
      private final LiveData<ThemeColors> filterState;

      public FilterItemViewHolder(CheckBoxBinding binding, LiveData<ThemeColors> filterState) {
         super(binding.getRoot());
         this.binding = binding;
         this.filterState = filterState;
      }

      private void bindItem(String filterKey, Pair item, boolean backendFilter, int filterFilterKeysLimit, int listSize,
                            boolean isChecked, FilterBehavior behavior, ItemCheckListener listener, boolean backendSort, int position, boolean showCount) {

         // The Pair's first value may end in '^' followed by a flag. Here -1 means there is no
         // marker, and then substring(0) below takes the whole text. For example, "Name^true"
         // gives index 4 and a parsed flag of true, while "Name" gives -1 and false.
         int sortOrderStartIndex = item.getFirst().lastIndexOf("^");
         // The binding's enabled and checked variables come from the sort marker. The checkbox's
         // own checked state is set separately further down.
         binding.setEnabled(backendSort);
         binding.setChecked(Boolean.parseBoolean(item.getFirst().substring( sortOrderStartIndex + 1 ) ) );
         // The listener is removed before setChecked, so rebinding a recycled view does not report
         // a change the user did not make.
         binding.checkBox.setOnCheckedChangeListener(null);
         binding.setLiveData(filterState);
         if (TextUtils.isEmpty(item.getFirst())) {
            binding.checkBox.setText(ResourceIds3.emptyValueLabel);
         } else {
            // The '^' suffix is cut off only in backend sort mode: "Name^true" shows as "Name"
            // there and unchanged otherwise.
            binding.checkBox.setText(backendSort && sortOrderStartIndex >= 0 ? item.getFirst().substring(0,sortOrderStartIndex) : item.getFirst());

         }
         binding.checkBox.setChecked(behavior.isEnabledFor(isChecked, filterFilterKeysLimit, listSize));
         binding.checkBox.setOnCheckedChangeListener((box, checkValue) -> dispatchItemCheck(listener, filterKey, item, backendFilter, box, checkValue));

         // The total spoken includes one extra when the select-all row is shown. ++position makes
         // positions one-based, so the first value row, at adapter position 1, is spoken as 2,
         // after select-all at 1.
         int countInDescription = showCount ? filterFilterKeysLimit + 1 : filterFilterKeysLimit;
         String contentDescription =  item.getFirst() + binding.getRoot().getContext().getString(ResourceIds3.positionDescription, ++position, countInDescription);
         binding.checkBox.setContentDescription(contentDescription);
      }

      /**
       * Events without a box or without a listener are dropped.
       */
      private static void dispatchItemCheck(ItemCheckListener listener, String filterKey, Pair item, boolean backendFilter, CompoundButton box, boolean isChecked) {
         if (box != null && listener != null) {
            listener.onItemChecked(filterKey, item, isChecked, backendFilter);
         }
      }

      private void bindSelectAll(boolean showCount, boolean backendFilter, int countInBackend, int selectedItemsInBackend, FilterBehavior behavior, ItemCheckListener listener, boolean backendSort) {
         binding.setLiveData(filterState);
         // When the count is hidden, the row also gets a 0 by 0 size, so it takes no space in the
         // list.
         binding.getRoot().setVisibility( showCount ? View.VISIBLE : View.GONE);
         binding.getRoot().setLayoutParams(  showCount ? new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT) : new LinearLayout.LayoutParams(0,0));
         binding.checkBox.setText(behavior.getLabelResId());
         Context appContext = binding.getRoot().getContext();
         // Cleared before setChecked, so the state set during binding does not reach
         // dispatchSelectAllCheck.
         binding.checkBox.setOnCheckedChangeListener(null);
         binding.checkBox.setChecked(behavior.isCheckedFor(showCount, backendFilter, countInBackend, selectedItemsInBackend));
         // A checked select-all box cannot be unchecked by tapping it
         binding.checkBox.setClickable(!binding.checkBox.isChecked());
         binding.checkBox.setOnCheckedChangeListener((box, check) -> dispatchSelectAllCheck(appContext, listener, backendSort, backendFilter, box, check));

         // Spoken as item 1 of countInBackend + 1, which is the value count plus this row.
         String selectAllDescription = binding.checkBox.getText().toString()+appContext.getResources().getString(ResourceIds3.positionDescription, 1, countInBackend + 1);
         binding.checkBox.setContentDescription(selectAllDescription);
      }

      private static void dispatchSelectAllCheck(Context appContext, ItemCheckListener listener, boolean backendSort, boolean backendFilter, CompoundButton box,
                                                 boolean isChecked) {
         // With an accessibility service running, a checked box also counts as a user action
         boolean isCheckedWhenFocused = !AccessibilityHelper.isNoAccessibilityServiceEnabled(appContext) && box.isChecked();
         // A programmatic change on an unpressed box reaches the listener only through the
         // accessibility case above.
         if ((box.isPressed() || isCheckedWhenFocused) && listener != null) {
            // The key depends on the sort mode. The item is null because this row stands for every
            // value.
            String key = backendSort ? "Default" : "All";
            listener.onItemChecked(key, null, isChecked, backendFilter);
         }
      }
   }
}
