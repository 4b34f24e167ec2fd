package com.google.android.material.internal;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tracks which child ids are checked and keeps the child views in step. In single-selection mode
 * at most one id is in checkedIds.
 */
public class CheckableGroup<T extends Checkable<T>> {
  /**
   * A listener to be called when the set of checked ids in a group have changed.
   */
  public interface OnCheckedIdsChangeListener {
    /**
     * Called when the checked ids in this group have changed.
     */
    void onCheckedIdsChanged(Set<Integer> checkedIds);
  }

  private final Map<Integer, T> childrenById = new HashMap<>();
  private final Set<Integer> checkedIds = new HashSet<>();
  private boolean singleSelection = false;
  private boolean selectionRequired = false;
  private OnCheckedIdsChangeListener listener;

  public CheckableGroup() {}

  public void addChild(T child) {
    int id = child.getId();
    childrenById.put(id, child);
    // A child added while already checked is recorded, and in single-selection mode the previous
    // one is unchecked. The listener is not notified here.
    if (child.isChecked()) {
      checkChild(child);
    }
    child.setInternalOnCheckedChangeListener(
        new Checkable.OnCheckedChangeListener<T>() {
          @Override
          public void onCheckedChanged(T child, boolean checked) {
            boolean wasChanged;
            if (checked) {
              wasChanged = checkChild(child);
            } else {
              // With selection required, unchecking the only checked child is refused and the
              // child is set checked again.
              wasChanged = uncheckChild(child, selectionRequired);
            }
            if (wasChanged) {
              notifyListener();
            }
          }
        });
  }

  public void checkById(int id) {
    T child = childrenById.get(id);
    if (child == null) {
      return;
    }
    if (checkChild(child)) {
      notifyListener();
    }
  }

  public void clearCheckedIds() {
    boolean wasChanged = !checkedIds.isEmpty();
    for (T child : childrenById.values()) {
      // Passes false, so even a required last selection is cleared.
      uncheckChild(child, false);
    }
    if (wasChanged) {
      notifyListener();
    }
  }

  public Set<Integer> getCheckedIds() {
    // Copy the checkedIds so no one outside this class is able to alter the internal data.
    return new HashSet<>(checkedIds);
  }

  public List<Integer> getCheckedChildIds(ViewGroup group) {
    Set<Integer> checkedIds = getCheckedIds();
    List<Integer> checkedChildIds = new ArrayList<>();
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      // The result follows the ViewGroup's child order, and views that are not Checkable are
      // skipped.
      if (child instanceof Checkable && checkedIds.contains(child.getId())) {
        checkedChildIds.add(child.getId());
      }
    }
    return checkedChildIds;
  }

  public int getFirstCheckedId() {
    // Returns -1 in multi-selection mode even when ids are checked.
    if (!singleSelection || checkedIds.isEmpty()) {
      return -1;
    }

    // The first element is meaningful because single selection keeps at most one id in the set.
    return checkedIds.iterator().next();
  }

  public boolean isSingleSelection() {
    return singleSelection;
  }

  /**
   * Removing a checked child changes checkedIds without notifying the listener.
   */
  public void removeChild(T child) {
    child.setInternalOnCheckedChangeListener(null);
    childrenById.remove(Integer.valueOf(child.getId()));
    checkedIds.remove(child.getId());
  }

  public void setOnCheckedIdsChangeListener(OnCheckedIdsChangeListener listener) {
    this.listener = listener;
  }

  public void setSelectionRequired(boolean selectionRequired) {
    this.selectionRequired = selectionRequired;
  }

  public void setSingleSelection(boolean singleSelection) {
    if (this.singleSelection != singleSelection) {
      this.singleSelection = singleSelection;
      // Switching mode clears every check, since multi-selection may have left several ids
      // checked.
      clearCheckedIds();
    }
  }

  private boolean uncheckChild(Checkable<T> child, boolean forceUncheckIfOnlyChecked) {
    int id = child.getId();
    if (!checkedIds.contains(id)) {
      // Noop. This view wasn't checked.
      return false;
    }
    if (forceUncheckIfOnlyChecked && checkedIds.size() == 1 && checkedIds.contains(id)) {
      // There needs to be one selection, don't uncheck.
      child.setChecked(true);
      return false;
    }
    boolean removed = checkedIds.remove(id);
    // Ensure that we update the view in case we're not already unchecked.
    if (child.isChecked()) {
      child.setChecked(false);
    }
    return removed;
  }

  private boolean checkChild(Checkable<T> child) {
    int id = child.getId();
    if (checkedIds.contains(id)) {
      // Noop. This view was already checked
      return false;
    }
    // In multi-selection mode the id is -1, so the lookup gives null and nothing else is
    // unchecked.
    T oldCheckedView = childrenById.get(getFirstCheckedId());
    if (oldCheckedView != null) {
      // If there was a previous selection uncheck it
      uncheckChild(oldCheckedView, false);
    }
    boolean added = checkedIds.add(id);
    // Ensure that we update the view in case we're not already checked.
    if (!child.isChecked()) {
      child.setChecked(true);
    }
    return added;
  }

  /**
   * The listener receives a copy, so it cannot alter checkedIds.
   */
  private void notifyListener() {
    OnCheckedIdsChangeListener listener = this.listener;
    if (listener != null) {
      listener.onCheckedIdsChanged(getCheckedIds());
    }
  }
}
