/*
 * Adapter for one item section. Each AlpItemModel row is drawn by an SGV container built from the
 * section's ItemView whose id matches the item's view id, wrapped in a card layout chosen by
 * orientation and the compact flag. bindSection is the entry point. When the item views,
 * orientation and card size are unchanged, it applies a DiffUtil update; otherwise it rebuilds the
 * view-type table and refreshes every row. setSettingsProvider must be called before rows are
 * created or bound, because both read it. When an accessibility service is on, each row gets a
 * delegate that announces its position, orders traversal after the previous row, and scrolls to
 * the row when it sends an event.
 */
package app.homepage;

import static androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.utils.ActionButtonDispatcher;
import com.zennetec.mobilesky.utils.PickerThemeHelper;
import com.zennetec.mobilesky.utils.ThemeBackgroundUtil;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.TemplateActionModel;
import com.zennetec.sdk.rest.models.clp.AlpItemModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.CardSize;
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.CellType;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextCell;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer;
import com.zennetec.sdk.ui.sgv.views.SGVItemViewBinder;
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory;
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory.LayoutParamType;

import app.di.factories3.PerformanceTraceRouter;
import app.settings2.SettingsFlags;
import app.state.ThemeColors;
import app.theme4.ThemeColorKey;
import app.trace.metadata.OpenItemSectionsScreenTrace;
import app.trace.metadata.Trace2;
import app.core3.DocumentActionResolver;
import app.databinding2.CloudCardBinding;
import app.util.ColorUtils2;

import javax.inject.Provider;

import app.res.OfflineModeManager;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.res.ResourceIdsExtra;
import base.StringIds;
import app.res.ViewIds;

import diff.ListDiffCallback;

import app.upload2.AccessibilityHelper;
import app.upload2.UiExtensionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SectionItemAdapter extends RecyclerView.Adapter<SectionItemAdapter.SectionItemViewHolder> {
    private final List<AlpItemModel> items = new ArrayList<>();
    /**
     * The index of each ItemView in this list is the view type used for rows drawn with it.
     */
    private final List<ItemView> itemViews = new ArrayList<>();
    /**
     * Maps an ItemView id to its index in itemViews; rebuilt together with that list in
     * bindSection.
     */
    private final Map<String,Integer> itemIndexById = new HashMap<>();
    /**
     * Filled only while an accessibility service is enabled; entries are overwritten but never
     * removed.
     */
    private final HashMap<Integer, View> viewsByPosition = new HashMap<>();
    /**
     * Null until the first bindSection; compared by the rebuild check and read when rows are
     * created.
     */
    private SectionOrientation orientation;
    private CardSize cardSize;
    private ActionListener listener;
    private ActionButtonDialog.OnButtonsChangedListener headerListener;
    private Provider<ThemeColors> settingsProvider;
    private String sectionTitle;
    private String sectionSubtitle;
    private boolean compact = false;
    /**
     * Set on attach and used only by the accessibility delegate; null before the adapter is
     * attached.
     */
    private RecyclerView recyclerView = null;
    private final PerformanceTraceRouter eventBus;
    private final SettingsFlags deviceConfig;
    /**
     * Passed to ThemeBackgroundUtil when each card's background is applied.
     */
    private final boolean animated;
    private final Provider<AppseeAnalytics> analyticsProvider;
    private final DocumentActionResolver linkBuilder;

    public SectionItemAdapter(@NonNull OfflineModeManager viewModel,
                              @NonNull PerformanceTraceRouter eventBus,
                              @NonNull LifecycleOwner owner, @NonNull SettingsFlags deviceConfig,
            boolean animated, @NonNull Provider<AppseeAnalytics> analyticsProvider,
                              @NonNull DocumentActionResolver linkBuilder) {
        this.eventBus = eventBus;
        this.deviceConfig = deviceConfig;
        this.animated = animated;
        this.analyticsProvider = analyticsProvider;
        this.linkBuilder = linkBuilder;
        viewModel.offlineStateLiveData().observe(owner, this::onDataChanged);
    }

    @NonNull
    private String itemCountLabel(@NonNull Context context, int position, int count) {
        // Below 50 items the label states the 1-based position and the total; from 50 up it states
        // only the position. For example, position 4 of 12 passes 5 and 12, and position 4 of 80
        // passes only 5.
        if (count < 50) {
            return context.getString(
                    StringIds.item_count_of_message,
                    position + 1,
                    count
            );
        } else {
            return context.getString(
                    StringIds.item_count_message,
                    position + 1
            );
        }
    }

    @LayoutRes
    private int layoutResId() {
        // Uses the same condition as the layout-param choice in onCreateViewHolder: vertical and
        // not compact gives the full-width cloud card, and any other combination gives the
        // horizontal card.
        return (orientation == SectionOrientation.VERTICAL && ! compact) ? ResourceIds2.cloud_card : ResourceIds2.horizontal_cloud_card;
    }

    private void onDataChanged(@NonNull Boolean offlineState) {
        notifyDataSetChanged();
    }

    private void setupAccessibility(@NonNull SectionItemViewHolder holder, int position, boolean hasAction) {
        Context context = holder.itemView.getContext();
        // The check runs on every bind, and the delegate is rebuilt each time so it captures this
        // bind's hasAction value.
        if (AccessibilityHelper.isAccessibilityServiceEnabled(context)) {
            // Keyed by adapter position; entries are refreshed when a node is built and checked
            // against the list before they are used.
            viewsByPosition.put(position, holder.itemView);
            ViewCompat.setAccessibilityDelegate(holder.itemView, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setRoleDescription(holder.itemView.getContext().getString(StringIds.item_role_description));
                    // A row with an action relabels the click action as "double tap to open"; a
                    // row without one drops click entirely, so it is not announced as clickable.
                    if (hasAction) {
                        AccessibilityActionCompat actionCompat = new AccessibilityActionCompat(ACTION_CLICK.getId(),
                                host.getContext().getString(StringIds.double_tap_to_open));
                        info.addAction(actionCompat);
                    } else {
                        info.removeAction(ACTION_CLICK);
                        info.setClickable(false);
                    }
                    // Reads the live adapter position when the node is built, because a diff can
                    // move a row without rebinding it.
                    int current = holder.getAdapterPosition();
                    // Position 0 has no previous entry.
                    View previous = current > 0 ? viewsByPosition.get(current - 1) : null;
                    // The cached previous view is used only if the RecyclerView still places it at
                    // current - 1, since a recycled view may now show another row.
                    if (previous != null && recyclerView != null
                            && recyclerView.getChildAdapterPosition(previous) == current - 1) {
                        info.setTraversalAfter(previous);
                    }
                    // Clears any collection item info; the row's place is spoken through the text
                    // set below instead.
                    info.setCollectionItemInfo(null);
                    if (current != RecyclerView.NO_POSITION) {
                        // Refreshes the map with the host, so the next row's traversal link points
                        // at the view now showing this position.
                        viewsByPosition.put(current, host);
                        info.setText(itemCountLabel(host.getContext(), current, getItemCount()));
                    }
                }

                @Override
                public void onPopulateAccessibilityEvent(@NonNull View host, @NonNull AccessibilityEvent event) {
                    super.onPopulateAccessibilityEvent(host, event);
                    int current = holder.getAdapterPosition();
                    // Any accessibility event from a row scrolls the list to that row's live
                    // position.
                    if (recyclerView != null && current != RecyclerView.NO_POSITION) {
                        recyclerView.scrollToPosition(current);
                    }
                }
            });
        }
    }

    @NonNull
    public List<ItemView> getItemViews() {
        return itemViews;
    }

    @Override
    public int getItemCount() {
        // With no item views the list shows nothing even if items exist, because
        // onCreateViewHolder needs itemViews.get(viewType).
        if (itemViews.isEmpty()) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the index of the item's view id in itemViews; an unknown id falls back
        // to 0, the first ItemView. For example, with item views [A, B], an item whose view id is
        // B gets type 1.
        String viewId = items.get(position).getViewId();
        Integer viewIndex = itemIndexById.get(viewId);
        return viewIndex != null ? viewIndex : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull SectionItemViewHolder holder, int position) {
        // settingsProvider is dereferenced on every bind, so it must already be set.
        holder.bind(items.get(position), listener, headerListener, settingsProvider.get(), sectionTitle,
                sectionSubtitle, linkBuilder);
        // Accessibility setup follows the bind and depends only on whether the item carries an
        // action.
        setupAccessibility(holder, position, items.get(position).getActionModel() != null);
    }

    @NonNull
    @Override
    public SectionItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType was produced by getItemViewType, so it indexes itemViews directly.
        SGVModel rootView = itemViews.get(viewType).getRootView();
        ViewDataBinding cardBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                layoutResId(), parent, false);
        ThemeColors themeColors = settingsProvider.get();
        // Only the cloud card binding takes the theme state; the horizontal layout's binding is
        // left as inflated.
        if (cardBinding instanceof CloudCardBinding) {
            CloudCardBinding cardBinding1 = (CloudCardBinding) cardBinding;
            cardBinding1.setState(themeColors);
        }
        View cardView = cardBinding.getRoot();
        LayoutParamType layoutType;
        if (orientation == SectionOrientation.VERTICAL && ! compact) {
            layoutType = LayoutParamType.MATCH_WIDTH;
        } else {
            layoutType = LayoutParamType.MATCH_BOTH;
        }
        boolean is24HourFormat;
        if (deviceConfig.shouldHonorDeviceTimeFormat()) {
            is24HourFormat = DateFormat.is24HourFormat(parent.getContext());
        } else {
            is24HourFormat = true;
        }
        RootSGViewContainer cardContainer = SGVViewFactory.createWithLayoutType(parent.getContext(),
                rootView,
                settingsProvider,
                deviceConfig.isColorPaletteMappingEnabled(),
                deviceConfig.isAdvancedEnabled(),
                is24HourFormat, layoutType, analyticsProvider);
        FrameLayout cardLayout = (FrameLayout) cardView;
        // Horizontal sections with both dimensions get a fixed size converted from dp, e.g. height
        // 120 and width 200 become dpToPx(120) and dpToPx(200). Compact sections take the given
        // height, or wrap content, at full width. Vertical full-size cards keep the layout's own
        // params. cardSize must be non-null on the horizontal and compact paths.
        if (orientation == SectionOrientation.HORIZONTAL && cardSize.getHeight() != null && cardSize.getWidth() != null) {
            cardLayout.getLayoutParams().height = (int) UiExtensionsKt.dpToPx(cardSize.getHeight());
            cardLayout.getLayoutParams().width = (int) UiExtensionsKt.dpToPx(cardSize.getWidth());
        } else if (compact) {
            cardLayout.getLayoutParams().height = cardSize.getHeight() != null ? (int) UiExtensionsKt.dpToPx((int)cardSize.getHeight()) : ViewGroup.LayoutParams.WRAP_CONTENT;
            cardLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        ThemeBackgroundUtil.applyBackgroundColor(themeColors, cardContainer, animated,
                orientation == SectionOrientation.HORIZONTAL);

        // Inserted at index 0, so the container sits behind any children the card layout already
        // defines.
        cardLayout.addView(cardContainer, 0);
        return new SectionItemViewHolder(cardView, cardContainer, eventBus);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void bindSection(@NonNull AlpItemSectionModel section) {
        List<ItemView> itemViews = section.getItemViews();
        List<AlpItemModel> items = section.getItems();
        SectionOrientation orientation = section.getOrientation();
        CardSize cardSize = section.getCardSize();
        // CardSize is compared by reference, so an equal but different CardSize object takes the
        // rebuild path.
        if (Objects.equals(this.itemViews, itemViews)
                && orientation == this.orientation
                && cardSize == this.cardSize) {
            DiffUtil.DiffResult diffResult =
                    DiffUtil.calculateDiff(new ListDiffCallback(this.items, items));
            this.items.clear();
            this.items.addAll(items);
            diffResult.dispatchUpdatesTo(this);
        } else {
            this.itemViews.clear();
            itemIndexById.clear();
            // Index and id map are rebuilt together; if two ItemViews share an id, the later index
            // wins in the map.
            for (int i = 0; i < itemViews.size(); i++) {
                ItemView itemView = itemViews.get(i);
                this.itemViews.add(itemView);
                itemIndexById.put(itemView.getId(), i);
            }
            this.orientation = orientation;
            this.cardSize = cardSize;
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
        // Recorded after both paths, so every bindSection call ends the screen-open trace.
        eventBus.recordPerformanceTrace(OpenItemSectionsScreenTrace.INSTANCE);
    }

    public void setSubtitle(
            @NonNull String sectionSubtitle) {
        this.sectionSubtitle = sectionSubtitle;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView parent) {
        super.onAttachedToRecyclerView(parent);
        recyclerView = parent;
    }

    public void setHeaderListener(ActionButtonDialog.OnButtonsChangedListener listener) {
        this.headerListener = listener;
    }

    public void setTitle(@Nullable String title) {
        this.sectionTitle = title;
    }

    public void setSettingsProvider(Provider<ThemeColors> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public static class SectionItemViewHolder extends RecyclerView.ViewHolder {

        private final RootSGViewContainer cardContainer;
        private final Drawable defaultBackground;
        private final CornerOfflineCloudView offlineBadge;
        private final int strokeWidth;
        private final PerformanceTraceRouter eventBus;

        SectionItemViewHolder(@NonNull View itemView, @NonNull RootSGViewContainer cardContainer,
                              PerformanceTraceRouter eventBus) {
            super(itemView);
            this.cardContainer = cardContainer;
            // Saved at creation so applyOfflineState can restore it when a recycled row is no
            // longer zombified.
            this.defaultBackground = cardContainer.getBackground();
            this.offlineBadge = itemView.findViewById(ViewIds.offline_cloud);
            this.strokeWidth = itemView.getContext().getResources().getDimensionPixelSize(ResourceIds.offline_stroke_width);
            this.eventBus = eventBus;
        }

        /**
         * Creates a new dispatcher per click and hands it the clicked cells' buttons, the
         * listener, the header listener and the section subtitle.
         */
        private static void dispatchClick(ActionListener listener,
                                          ActionButtonDialog.OnButtonsChangedListener headerListener, String sectionSubtitle,
                                          Object itemView, List<com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel> cells) {
            ActionButtonDispatcher buttonDispatcher = new ActionButtonDispatcher();
            buttonDispatcher.dispatchWithCacheKey(cells, listener,
                    headerListener, sectionSubtitle);
        }

        private void onItemClick(@Nullable ActionListener listener,
                                 @NonNull AlpItemModel item, String sectionTitle,
                                 DocumentActionResolver actionResolver, String sectionSubtitle,
                                 View view) {
            // Nothing happens without a listener. A TEMPLATE action gets the section title as its
            // redirected document id, which changes the item's own action model before dispatch.
            // The action may be null and is then passed on as null, both to the resolver and to
            // the listener.
            if (listener != null) {
                ActionModel action = item.getActionModel();
                if (action != null) {
                    ActionType type = action.getType();
                    if (ActionType.TEMPLATE.equals(type)) {
                        ((TemplateActionModel) action).setRedirectedDocumentId(sectionTitle);
                    }

                }
                String cacheKey = actionResolver.resolveCacheKey(action, sectionSubtitle);
                // The event name passed to the listener is the value of the item's first text
                // cell, or null when it has none.
                listener.onAction(action, findTextValue(item.getCells()), cacheKey);
            }
        }

        private void applyOfflineState(@NonNull AlpItemModel item, ThemeColors themeColors) {
            if (itemView instanceof MaterialCardView) {
                MaterialCardView cardView = (MaterialCardView) itemView;
                // The stroke and the badge both follow isModifiedOffline; a width of 0 hides the
                // stroke on recycled cards.
                cardView.setStrokeWidth(item.isModifiedOffline() ? strokeWidth : 0);
            }
            if (offlineBadge != null) {
                offlineBadge.setVisibility(item.isModifiedOffline() ? View.VISIBLE : View.GONE);
            }
            // Items that are not zombified get the background the card was created with, so a
            // recycled holder does not keep the tinted one.
            if (item.isZombifiedOffline()) {
                Drawable background = ColorUtils2.getTintedDrawable(cardContainer.getContext(),
                        ResourceIdsExtra.zombified_background,
                        themeColors.getSurfaceColor());
                cardContainer.setBackground(background);
            } else {
                cardContainer.setBackground(defaultBackground);
            }
        }


        public void bind(@NonNull AlpItemModel item,
                         @Nullable ActionListener listener,
                         @Nullable ActionButtonDialog.OnButtonsChangedListener buttonsChangedListener, ThemeColors themeColors,
                         @Nullable String sectionTitle, @Nullable String subtitle,
                         DocumentActionResolver actionResolver) {
            boolean hasVideo = false;
            // Stops at the first media cell holding a video; null cells are skipped.
            for (Cell cell : item.getCells()) {
                if (cell != null && cell.getType() == CellType.MEDIA) {
                    MediaCell mediaCell = (MediaCell) cell;
                    if (mediaCell.getMedia().getType() == MediaModel.Type.VIDEO) {
                        hasVideo = true;
                        break;
                    }
                }
            }
            if (hasVideo) {
                // The video trace is started here and recorded after decorating and click wiring,
                // so it spans that work.
                eventBus.startPerformanceTrace(Trace2.VideoMediaCellTrace.INSTANCE);
            }
            PickerThemeHelper.RippleHelper.applyForegroundRipple(cardContainer, themeColors);

            cardContainer.decorate(item, ThemeColorKey.Companion.toHexStrings(themeColors));
            // Taps on individual SGV cells go to the button dispatcher, separately from the
            // whole-card click set below.
            cardContainer.setOnSGVIewClickListener((itemView, cells) -> dispatchClick(listener,
                    buttonsChangedListener, subtitle, itemView, cells));

            applyOfflineState(item, themeColors);
            // A tap on the whole card goes to onItemClick with the title, subtitle and resolver
            // from this bind.
            itemView.setOnClickListener((v) -> {
                onItemClick(listener, item, sectionTitle, actionResolver, subtitle, v);
            });
            if (hasVideo) {
                eventBus.recordPerformanceTrace(Trace2.VideoMediaCellTrace.INSTANCE);
            }
        }

        public String findTextValue(@NonNull List<Cell> cells) {
            // Returns the value of the first TextCell in list order, or null if the list has no
            // text cell.
            for (Cell cell : cells) {
                if (cell instanceof TextCell) {
                    return ((TextCell) cell).getValue();
                }
            }
            return null;
        }
    }
}
