/*
 * Declares the views of a search results screen, from a chip row in a horizontal scroller to the
 * results list and several text views, plus two bindable inputs: a GlobalSearchViewModel and a
 * LiveData<ThemeColors>. A subclass implements the two setters. The constructor passes the local
 * field count to ViewDataBinding and assigns each view to its public final field in argument
 * order. Nothing in this class reads the bindable fields; they are protected for a subclass to
 * assign.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.zennetec.mobilesky.ui.search.GlobalSearchViewModel;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;
import app.state.ThemeColors;

public abstract class SearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final View overlayView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView noResultsText;

  @NonNull
  public final ProgressView loadingView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * No getter is declared, so reading the view model back goes through the subclass or package
   * code.
   */
  @Bindable
  protected GlobalSearchViewModel searchState;

  @Bindable
  protected LiveData<ThemeColors> themeData;

  /**
   * Twelve views are taken positionally and stored unchanged. Passing two TextViews in swapped
   * order would compile but bind the wrong views, since several parameters share that type.
   */
  protected SearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup chipGroup, HorizontalScrollView horizontalScroll, View overlayView,
      FrameLayout frameContainer, TextView noResultsText, ProgressView loadingView,
      TextView errorText, TextView countText, RecyclerView resultsList, TextView headerText,
      TextView footerText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.horizontalScroll = horizontalScroll;
    this.overlayView = overlayView;
    this.frameContainer = frameContainer;
    this.noResultsText = noResultsText;
    this.loadingView = loadingView;
    this.errorText = errorText;
    this.countText = countText;
    this.resultsList = resultsList;
    this.headerText = headerText;
    this.footerText = footerText;
    this.rootLayout = rootLayout;
  }

  public abstract void setSearchState(@Nullable GlobalSearchViewModel searchState);

  /**
   * Like the other setter, this is abstract here; the class declares it but never calls it.
   */
  public abstract void setThemeData(@Nullable LiveData<ThemeColors> themeData);
}
