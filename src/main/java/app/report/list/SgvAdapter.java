/*
 * Feeds a RecyclerView with a mixed list of header, loader, pagination-lock and SGV rows.
 * updateItems replaces the row list, computes a DiffUtil diff through ItemDiffCallback and reports
 * when the row marked default has moved. getItemViewType maps each row to a view type that
 * onCreateViewHolder and onBindViewHolder switch on: negative for the fixed rows,
 * registry-provided for SGV rows. The listeners, flags and providers given through the setters are
 * handed to view holders when they are created or bound, so they should be set before rows are
 * shown. highlightItem marks one SGV row so that its next bind plays a background color animation
 * once.
 */
package app.report.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.databinding2.BaseLayoutBinding;
import app.databinding2.ImageBinding;
import app.databinding2.SingleTextBinding;
import app.di.factories3.PerformanceTraceRouter;
import app.homepage.ActionButtonDialog;
import app.homepage.ActionListener;
import app.navigation3.SwipeLayoutManager;
import app.report.list.SgvAdapter.ListItem.ItemKind;
import app.res.ResourceIds2;
import app.res.ResourceIds3;
import app.search3.SourcesCallback;
import app.settings2.SettingsFlags;
import app.state.ThemeColors;

import javax.inject.Provider;

import com.zennetec.mobilesky.utils.ColorAnimations;
import com.zennetec.mobilesky.utils.ThemeBackgroundUtil;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SgvAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Current rows in display order. updateItems replaces them wholesale, and getItems returns
     * this same live list.
     */
    protected final List<ListItem> items = new ArrayList<>();
    /**
     * One instance shared by every SGV view holder this adapter creates.
     */
    private final SwipeLayoutManager layoutCache = new SwipeLayoutManager();
    /**
     * Registry of item views: it maps an SGV row's view id to a view type, and a view type back to
     * its root view.
     */
    private final ItemViewRegistry diffHelper = new ItemViewRegistry();
    private final SettingsFlags sgvConfig;
    private final boolean showHeaders;
    private final Provider<ThemeColors> sessionProvider;
    private final Provider<AppseeAnalytics> settingsProvider;
    /**
     * Id of the SGV row to animate on its next bind; the empty string means no row is highlighted.
     */
    private String highlightedId = "";
    private SgvListener itemListener;
    private PerformanceTraceRouter actionHandler;
    private ActionButtonDialog.OnButtonsChangedListener callbacks;
    private ActionListener cellBinder;
    private ServerPropertiesPreferences options;
    /**
     * While true, new SGV holders get the themed background at creation, and a highlighted row
     * animates from that background to the highlight color.
     */
    private boolean loading = false;
    private boolean animateEnabled = true;
    private DefaultItemListener positionListener;
    /**
     * Index of the last default row reported to positionListener; starts at 0.
     */
    private int defaultPosition;
    private SourcesCallback selectionListener;
    /**
     * Holds the showSettingsButton constructor flag, which is only passed on to
     * ThemeBackgroundUtil.
     */
    private final boolean mobile;
    /**
     * Read when a pagination-lock holder is created, so changing it later doesn't reach holders
     * that already exist.
     */
    private Runnable footerAction;

    /**
     * Same as the full constructor with showHeaders set to true.
     */
    public SgvAdapter(Provider<ThemeColors> sessionProvider, SettingsFlags sgvConfig, boolean showTu, Provider<AppseeAnalytics> settingsProvider) {
        this(sessionProvider, true, sgvConfig, showTu, settingsProvider);
    }

    public SgvAdapter(Provider<ThemeColors> sessionProvider,
                      boolean showHeaders,
                      SettingsFlags sgvConfig,
                      boolean showSettingsButton,
                      Provider<AppseeAnalytics> settingsProvider) {
        this.showHeaders = showHeaders;
        this.sessionProvider = sessionProvider;
        this.sgvConfig = sgvConfig;
        this.mobile = showSettingsButton;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Highlight an item.
     * Setting this value will cause the RecyclerView.Adapter to call notifyItemChanged on highlightId.
     *
     * @param highlightId The item to highlight
     * @param refreshItem whether to refresh the item with given highlightId
     */
    public void highlightItem(final String highlightId, boolean refreshItem) {
        // The id is stored even when refreshItem is false, so the highlight still plays the next
        // time that row is bound for any other reason. An empty id is stored but skips the scan.
        highlightedId = highlightId;

        if (!highlightId.isEmpty() && refreshItem) {
            // Every SGV row with a matching id is refreshed, so duplicate ids each get their own
            // notifyItemChanged.
            for (int i = 0; i < items.size(); i++) {
                final ListItem listItem = items.get(i);
                if (listItem.getKind() == ItemKind.SGV && ((SgvRow) listItem).getItem().getId().equals(highlightId)) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    public void setCellBinder(ActionListener cellBinder) {
        this.cellBinder = cellBinder;
    }

    public boolean updateItems(List<ListItem> newItems, List<ItemView> itemViews) {
        // The diff must be computed before items is cleared. The callback holds the live items
        // list, so clearing first would diff the new rows against themselves.
        final ItemDiffCallback diffCallback = new ItemDiffCallback(items, newItems);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        items.clear();
        items.addAll(newItems);

        // New view ids are registered here, so that view-type lookups for the new rows find them.
        diffHelper.updateItemViews(itemViews);

        diffResult.dispatchUpdatesTo(this);

        // Returns true at the first default SGV row whose index differs from defaultPosition,
        // after storing that index and telling positionListener. Example: with 0 stored and the
        // default row at index 3, the listener gets 3 and the result is true; the same list passed
        // again returns false. Without a listener nothing is stored and false is returned.
        for (int i = 0; i < newItems.size(); i++) {
            ListItem item = newItems.get(i);

            if (item.getKind() == ItemKind.SGV) {
                if (((SgvRow) item).getItem().isDefault() && positionListener != null && defaultPosition != i) {
                    positionListener.onDefaultChanged(defaultPosition = i);
                    return true;
                }
            }
        }

        return false;
    }

    public void setPositionListener(DefaultItemListener listener) {
        this.positionListener = listener;
    }

    public void setItemListener(SgvListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setFooterAction(Runnable footerAction) {
        this.footerAction = footerAction;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = items.get(position);

        // Negative types are the fixed rows; SGV rows use the type of their registered item view
        switch (item.getKind()) {
            case HEADER:
                return -1;
            case LOADER:
                return -2;
            case PAGINATION_LOCK:
                return -3;
            default:
                final String viewId = ((SgvRow) item).getItem().getViewId();

                // Rows with no view id, or with an id that isn't registered, fall back to type 0.
                if (viewId != null && diffHelper.hasItemView(viewId)) {
                    return diffHelper.getViewType(viewId);
                } else {
                    return 0;
                }
        }
    }

    public List<ListItem> getItems() {
        return items;
    }

    public void setActionHandler(PerformanceTraceRouter actionHandler) {
        this.actionHandler = actionHandler;
    }

    public void setCallbacks(ActionButtonDialog.OnButtonsChangedListener callbacks) {
        this.callbacks = callbacks;
    }

    public void setOptions(ServerPropertiesPreferences options) {
        this.options = options;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setAnimateEnabled(boolean animateEnabled) {
        this.animateEnabled = animateEnabled;
    }

    public void setSelectionListener(SourcesCallback selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // These cases must match the constants of getItemViewType and onCreateViewHolder, since
        // the recomputed type decides which holder cast is made.
        switch (getItemViewType(position)) {
            case -1:
                final HeaderRow headerItem = (HeaderRow) items.get(position);

                ((HeaderHolder) holder).bindTitle(headerItem.getTitle());

                break;
            case -2:
                // Do nothing

                break;
            case -3:
                // Do nothing

                break;
            default:
                final MasterDetailsViewHolder sgvHolder = (MasterDetailsViewHolder) holder;

                // Position is zero-based and the count includes every row kind. For example, the
                // row at position 4 of 10 rows is formatted with 5 and 10.
                final String paginationInfo = holder
                        .itemView
                        .getContext()
                        .getString(ResourceIds3.screen_search_pagination_info, position + 1, getItemCount());

                final SGVItem sgvItem = ((SgvRow) items.get(position)).item;

                sgvHolder.bindSgvItem(
                        position,
                        sgvItem,
                        itemListener,
                        cellBinder,
                        callbacks,
                        showHeaders,
                        paginationInfo,
                        animateEnabled);

                // A matching id plays the animation and then clears highlightedId, so it runs on
                // this bind only and a later rebind won't replay it.
                if (highlightedId.equals(sgvItem.getId())) {
                    if (loading) {
                        // While loading, the row animates from the themed background set at
                        // creation to the highlight color; otherwise animateToTheme takes it to
                        // the theme colors.
                        int backgroundColor = ThemeBackgroundUtil.pickBackgroundColor(
                                sessionProvider.get(), mobile, false);
                        ColorAnimations.animateBackgroundColor(sgvHolder
                                .getSgvContainer(), backgroundColor,
                                sessionProvider.get().getHighlightColor());
                    } else {
                        ColorAnimations.animateToTheme(sgvHolder.getSgvContainer(), sessionProvider.get());
                    }

                    highlightedId = "";
                }

                break;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Type values come from getItemViewType: -1 is a header, -2 a loader, -3 a pagination
        // lock, and anything else an SGV row whose root view is looked up by that type.
        switch (type) {
            case -1:
                return new HeaderHolder(
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds2.component_single_text_ui_b, parent, false));
            case -2:
                return new LoaderHolder(
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds2.component_base_layout, parent, false));
            case -3:
                return new PaginationHolder(
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds2.component_image_ui_b, parent, false), footerAction);
            default:
                // Each SGV holder receives the adapter's current options, handlers and the shared
                // layoutCache. Fields set after this point are not passed to holders already made.
                final MasterDetailsViewHolder sgvHolder = (MasterDetailsViewHolder) SgvViewHolderFactory.createViewHolder(
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds2.component_master_details, parent, false),
                        diffHelper.getRootViewByType(type),
                        sgvConfig,
                        options,
                        sessionProvider,
                        actionHandler,
                        SGVViewFactory.LayoutParamType.MATCH_WIDTH,
                        layoutCache,
                        settingsProvider,
                        selectionListener
                );

                // The themed background is applied once at creation; binding only animates it when
                // the row is highlighted.
                if (loading) {
                    ThemeBackgroundUtil.applyBackgroundColor(
                            sessionProvider.get(), sgvHolder.getSgvContainer(), mobile, false);
                }

                return sgvHolder;
        }
    }

    /**
     * Base row type. The subclass constructor fixes its kind, and the package-private constructors
     * leave the static factory methods as the way to build rows outside the package.
     */
    public static class ListItem {
        private final ItemKind kind;

        ListItem(ItemKind kind) {
            this.kind = kind;
        }

        public static HeaderRow headerRow(String title) {
            return new HeaderRow(title);
        }

        public static LoaderRow loaderRow() {
            return new LoaderRow();
        }

        public static PaginationLockRow paginationLockRow() {
            return new PaginationLockRow();
        }

        public static SgvRow sgvRow(SGVItem item) {
            return new SgvRow(item);
        }

        public ItemKind getKind() {
            return kind;
        }

        public enum ItemKind {
            HEADER,
            SGV,
            LOADER,
            PAGINATION_LOCK
        }
    }

    /**
     * SGV row wrapping one SGVItem. Its id drives diffing and highlighting, and its view id picks
     * the view type.
     */
    public static class SgvRow extends ListItem {
        private final SGVItem item;

        SgvRow(SGVItem item) {
            super(ItemKind.SGV);

            this.item = item;
        }

        public SGVItem getItem() {
            return item;
        }
    }

    public static class LoaderRow extends ListItem {
        LoaderRow() {
            super(ItemKind.LOADER);
        }
    }

    public static class PaginationLockRow extends ListItem {
        PaginationLockRow() {
            super(ItemKind.PAGINATION_LOCK);
        }
    }

    /**
     * Gives DiffUtil row identity and content equality for updateItems.
     */
    public class ItemDiffCallback extends DiffUtil.Callback {
        private final List<ListItem> oldItems;
        private final List<ListItem> newItems;

        ItemDiffCallback(List<ListItem> oldItems, List<ListItem> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            ListItem oldItem = oldItems.get(oldItemPosition);
            ListItem newItem = newItems.get(newItemPosition);

            // Rows of different kinds never match. Headers match by title and SGV rows by id.
            // Loader and pagination-lock rows never match, even each other, so each update removes
            // and reinserts them.
            if (oldItem.kind != newItem.kind) {
                return false;
            } else {
                if (oldItem.kind == ItemKind.HEADER) {
                    return TextUtils.equals(
                            ((HeaderRow) oldItem).getTitle(), ((HeaderRow) newItem).getTitle());
                } else if (oldItem.kind == ItemKind.SGV) {
                    final CellsItem oldSgvItem = ((SgvRow) oldItem).item;
                    final CellsItem newSgvItem = ((SgvRow) newItem).item;

                    return TextUtils.equals(oldSgvItem.getId(), newSgvItem.getId());
                } else {
                    return false;
                }
            }
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            ListItem oldItem = oldItems.get(oldItemPosition);
            ListItem newItem = newItems.get(newItemPosition);

            if (oldItem.kind != newItem.kind) {
                return false;
            } else {
                // Headers use the same title test for identity and content, so a header with a new
                // title counts as a different row rather than a changed one.
                if (oldItem.kind == ItemKind.HEADER) {
                    return TextUtils.equals(
                            ((HeaderRow) oldItem).getTitle(), ((HeaderRow) newItem).getTitle());
                } else if (oldItem.kind == ItemKind.SGV) {
                    // Content equality relies on SGVItem's equals; any difference makes DiffUtil
                    // report that row as changed.
                    return Objects.equals(((SgvRow) oldItem).item, ((SgvRow) newItem).item);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }
    }

    /**
     * Binds header rows: the title string goes into the single text view.
     */
    public static class HeaderHolder extends ViewHolder {
        private final SingleTextBinding binding;

        HeaderHolder(final SingleTextBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public void bindTitle(final String title) {
            binding.text.setText(title);
        }
    }

    public static class LoaderHolder extends ViewHolder {
        private final BaseLayoutBinding binding;

        public LoaderHolder(BaseLayoutBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    public static class PaginationHolder extends ViewHolder {
        private final ImageBinding binding;

        /**
         * footerAction is captured here; a null action makes the click do nothing.
         */
        PaginationHolder(final ImageBinding binding, Runnable footerAction) {
            super(binding.getRoot());

            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> onRowClicked(footerAction, view));
        }

        private static void onRowClicked(Runnable footerAction, View view) {
            if (footerAction != null) {
                footerAction.run();
            }
        }
    }

    public static class HeaderRow extends ListItem {
        private final String title;

        HeaderRow(String title) {
            super(ItemKind.HEADER);

            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Receives user interaction with SGV rows; the adapter passes it to each holder at bind.
     */
    public interface SgvListener<I extends SGVItem> {

        /**
         * Callback used to notify client that an item was clicked
         */
        void onItemClicked(I item);

        /**
         * Callback used to notify client that the item was long pressed
         *
         * @param item the long-pressed item
         * @return true if item long press is consumed, false otherwise
         */
        boolean onItemLongPressed(I item);

        void onButtonsChanged(I item, List<ActionButtonModel> newItemActionButtons);

        void onActionSelected(I item, ActionModel action, boolean allowDialogs);

    }

    /**
     * Told the new index whenever updateItems finds the default SGV row at a different position.
     */
    public interface DefaultItemListener {
        void onDefaultChanged(int defaultPosition);
    }
}
