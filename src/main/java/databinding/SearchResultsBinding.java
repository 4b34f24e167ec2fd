/*
 * Lays out a recycler, a sort-type text, a swipe-refresh layout, an empty-state view and a footer
 * in one vertical LinearLayout, tagging each so the constructor can find it again. The footer is
 * itself a LinearLayout holding a Toolbar, and FooterViews looks that toolbar up only inside the
 * footer, so its tag stays unambiguous even if another view elsewhere used the same one. The
 * search state and view model are stored for the screen to read back; nothing here observes them
 * or writes them into the views.
 */
package databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.state.ThemeColors;

/**
 * Binding of the SearchResults layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class SearchResultsBinding extends ViewDataBinding {

  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView tvSortType;
  /**
   * The swipe-refresh layout is a sibling of the recycler here, not its parent, so it wraps no
   * content of its own.
   */
  @NonNull public final SwipeRefreshLayout swipeRefresh;
  @NonNull public final View emptyState;
  /**
   * Grouped views of the footer, reached as footer.root and footer.toolbar.
   */
  @NonNull public final FooterViews footer;

  @Nullable private LiveData<ThemeColors> searchState;
  @Nullable private Object viewModel;

  public SearchResultsBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    recyclerView = root.findViewWithTag("recyclerView");
    tvSortType = root.findViewWithTag("tvSortType");
    swipeRefresh = root.findViewWithTag("swipeRefresh");
    emptyState = root.findViewWithTag("emptyState");
    // If no view carries the footer_include tag, FooterViews receives null and its own lookup
    // throws a NullPointerException.
    footer = new FooterViews(root.findViewWithTag("footer_include"));
  }

  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    RecyclerView recyclerViewView = new RecyclerView(context);
    recyclerViewView.setTag("recyclerView");
    root.addView(recyclerViewView);
    TextView tvSortTypeView = new TextView(context);
    tvSortTypeView.setTag("tvSortType");
    root.addView(tvSortTypeView);
    SwipeRefreshLayout swipeRefreshView = new SwipeRefreshLayout(context);
    swipeRefreshView.setTag("swipeRefresh");
    root.addView(swipeRefreshView);
    View emptyStateView = new View(context);
    emptyStateView.setTag("emptyState");
    root.addView(emptyStateView);
    // The footer's orientation is set before its toolbar is added, so the toolbar gets full width.
    LinearLayout footerView = new LinearLayout(context);
    footerView.setOrientation(LinearLayout.VERTICAL);
    footerView.setTag("footer_include");
    root.addView(footerView);
    Toolbar footer_toolbar = new Toolbar(context);
    footer_toolbar.setTag("toolbar");
    footerView.addView(footer_toolbar);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new SearchResultsBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public LiveData<ThemeColors> getSearchState() {
    return searchState;
  }

  public void setSearchState(@Nullable LiveData<ThemeColors> searchState) {
    this.searchState = searchState;
  }

  @Nullable
  public Object getViewModel() {
    return viewModel;
  }

  public void setViewModel(@Nullable Object viewModel) {
    this.viewModel = viewModel;
  }

  /**
   * Returns false for every id, so search state and view model can only be set through their typed
   * setters.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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

  /**
   * Views of the included footer layout.
   */
  public static final class FooterViews {
    @NonNull public final View root;
    @NonNull public final Toolbar toolbar;

    /**
     * Package-private, so code outside this package cannot build it; root must be the footer view,
     * not the whole screen.
     */
    FooterViews(@NonNull View root) {
      this.root = root;
      toolbar = root.findViewWithTag("toolbar");
    }
  }
}
