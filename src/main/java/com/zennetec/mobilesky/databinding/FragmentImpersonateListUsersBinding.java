/*
 * Builds a search-over-list screen in code: a vertical LinearLayout with a search view above a
 * RecyclerView, each tagged so the constructor can find it again. searchData is a plain holder
 * that nothing here reads. The generic variable and binding hooks do nothing, so the fragment
 * wires search input and list content itself.
 */
package com.zennetec.mobilesky.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the FragmentImpersonateListUsers layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class FragmentImpersonateListUsersBinding extends ViewDataBinding {

  @NonNull public final com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView searchView;
  @NonNull public final RecyclerView recyclerView;

  /**
   * Stored by setSearchData and returned by getSearchData only; setting it has no effect on either
   * view.
   */
  @Nullable private Object searchData;

  public FragmentImpersonateListUsersBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    searchView = root.findViewWithTag("searchView");
    recyclerView = root.findViewWithTag("recyclerView");
  }

  @NonNull
  public static FragmentImpersonateListUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static FragmentImpersonateListUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    // Created with a null attribute set, so only its defaults apply. The tag set next is what the
    // constructor searches for.
    com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView searchViewView = new com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView(context, null);
    searchViewView.setTag("searchView");
    root.addView(searchViewView);
    RecyclerView recyclerViewView = new RecyclerView(context);
    recyclerViewView.setTag("recyclerView");
    root.addView(recyclerViewView);
    // The root is attached only when a parent exists and attaching was asked for. Otherwise the
    // caller must add getRoot to a container itself.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new FragmentImpersonateListUsersBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public Object getSearchData() {
    return searchData;
  }

  public void setSearchData(@Nullable Object searchData) {
    this.searchData = searchData;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Always false: no variable id is accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
