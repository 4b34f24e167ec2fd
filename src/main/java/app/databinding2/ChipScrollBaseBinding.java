/*
 * Holds the chip group and scroll view of a chip scroller layout as public final fields, which
 * concrete bindings fill through the protected constructor. No binding variables are declared
 * here.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.zennetec.mobilesky.ui.core.views.CustomScrollView;

public abstract class ChipScrollBaseBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ChipGroup chipGroup;
  @NonNull
  public final CustomScrollView scrollView;

  protected ChipScrollBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup chipGroup, CustomScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.scrollView = scrollView;
  }

}
