/*
 * Wraps a layout whose root is itself a RecyclerView, so rootView and list refer to the same view.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import res.Layouts;

public final class RecyclerListBinding6 implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private RecyclerListBinding6(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
      this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without auto-attach; attachToParent true requires a non-null parent, since addView
    // is called on it.
    View root = inflater.inflate(Layouts.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding6 bind(@NonNull View rootView) {
    // Checked explicitly despite the NonNull annotation, so a null from a caller fails with the
    // message rootView; a root that is not a RecyclerView fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView list = (RecyclerView) rootView;
    return new RecyclerListBinding6((RecyclerView) rootView, list);
  }

}
