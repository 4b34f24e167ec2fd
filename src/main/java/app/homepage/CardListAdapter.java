/*
 * RecyclerView adapter that shows AlpCardModel cards, each drawn by an SGV view container built
 * from the root view of the current ItemView. setItems chooses between two paths. A new layout
 * bumps the view type so no old holder is reused, and the rows are refreshed. An unchanged layout
 * gets a DiffUtil update of the card list. Each emission of the offline-state LiveData rebinds
 * every row, so a holder can switch between its SGV view and a fallback image. Holders are only
 * created while cards exist, and setItems only keeps cards together with a non-empty ItemView, so
 * onCreateViewHolder always finds a layout.
 */
package app.homepage;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.clp.AlpCardModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer;
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory;

import app.databinding2.ImageCardBinding3;
import app.settings2.SettingsFlags;
import app.state.ThemeColors;
import app.theme4.ThemeColorKey;

import javax.inject.Provider;

import app.res.OfflineModeManager;
import app.res.ResourceIds2;

import diff.ListDiffCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Adapter for presenting AlpCardModel using the SGV view factory
 */
public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardViewHolder> {
    /**
     * Kept as one list that is changed in place, so the diff in updateCards can compare its old
     * contents with the new list before it is overwritten.
     */
    private final List<AlpCardModel> cards = new ArrayList<>();
    private final OfflineModeManager viewModel;
    private ActionListener actionListener;
    private ItemView currentItemView;
    /**
     * Returned as the view type of every row and incremented on each layout change, so holders
     * built for the previous layout never match; for example, layout A runs at generation 1, and
     * after switching to layout B the new rows ask for type 2.
     */
    private int layoutGeneration;
    private final Provider<ThemeColors> settingsProvider;
    private final SettingsFlags deviceConfig;
    private final Provider<AppseeAnalytics> analyticsProvider;

    public CardListAdapter(@NonNull OfflineModeManager model,
                           @NonNull LifecycleOwner owner, @NonNull Provider<ThemeColors> settingsProvider,
                           @NonNull SettingsFlags deviceConfig,
            @NonNull Provider<AppseeAnalytics> analyticsProvider) {
        this.viewModel = model;
        // Bound to the owner's lifecycle; the Boolean value is ignored and every emission simply
        // rebinds all rows.
        model.offlineStateLiveData().observe(owner, this::onDataChanged);
        this.settingsProvider = settingsProvider;
        this.deviceConfig = deviceConfig;
        this.analyticsProvider = analyticsProvider;
    }

    private void onDataChanged(@NonNull Boolean offlineState) {
        notifyDataSetChanged();
    }

    private void updateCards(@NonNull List<AlpCardModel> cards) {
        // The diff is computed here, synchronously, while this.cards still holds the old contents;
        // clearing first would compare against an empty list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(this.cards, cards));
        this.cards.clear();
        this.cards.addAll(cards);
        // Dispatched only after the list holds the new cards, so any bind it triggers reads the
        // new data.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        holder.bind(cards.get(position), actionListener, settingsProvider.get());
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SGVModel rootView = currentItemView.getRootView();
        ImageCardBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                ResourceIds2.image_card, parent, false);
        // The device's 12/24-hour setting is used only when the flag asks for it; otherwise
        // 24-hour format is forced.
        boolean is24HourFormat;
        if (deviceConfig.shouldHonorDeviceTimeFormat()) {
            is24HourFormat = DateFormat.is24HourFormat(parent.getContext());
        } else {
            is24HourFormat = true;
        }
        // The container is built once per holder for the current layout; later binds only decorate
        // it with card data.
        RootSGViewContainer cardContainer = SGVViewFactory.createWithLayoutType(parent.getContext(),
                rootView,
                settingsProvider,
                deviceConfig.isColorPaletteMappingEnabled(),
                deviceConfig.isAdvancedEnabled(),
                is24HourFormat, SGVViewFactory.LayoutParamType.MATCH_BOTH, analyticsProvider);
        binding.card.addView(cardContainer);
        // The theme background is read once at creation, so a recycled holder keeps the color it
        // was created with.
        binding.card.setBackgroundColor(settingsProvider.get().getBackgroundColor());
        return new CardViewHolder(binding, cardContainer, viewModel);
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    public void setItems(ItemView itemView, @NonNull List<AlpCardModel> cards) {
        // A null or empty ItemView clears both the layout and the cards, leaving an empty list
        // with no holders to create.
        if (itemView == null || itemView.isEmpty()) {
            this.currentItemView = null;
            this.cards.clear();
            notifyDataSetChanged();
            return;
        }
        // ItemView equality decides the path: a different layout needs new containers, while the
        // same layout can reuse holders and animate a diff.
        if (! Objects.equals(this.currentItemView, itemView)) {
            this.currentItemView = itemView;
            this.layoutGeneration++;
            this.cards.clear();
            this.cards.addAll(cards);
            notifyDataSetChanged();
        } else {
            updateCards(cards);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return layoutGeneration;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {

        private final ImageCardBinding3 binding;
        private final RootSGViewContainer container;
        private final OfflineModeManager viewModel;

        CardViewHolder(ImageCardBinding3 binding,
                       RootSGViewContainer container, OfflineModeManager viewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.container = container;
            this.viewModel = viewModel;
        }

        /**
         * The fallback image replaces the SGV view only while offline, and only when the card has
         * no action or has one that is neither available offline nor of TEMPLATE type. For
         * example, offline with a TEMPLATE action that is not available offline shows the SGV
         * view, while offline with no action shows the fallback.
         */
        public void bind(
                @NonNull AlpCardModel card, @Nullable ActionListener actionListener,
                ThemeColors themeColors) {
            boolean showFallback = false;
            if (viewModel.isOffline()) {
                if (card.getActionModel() == null
                        || (! card.getActionModel().isAvailableOffline())) {
                    if (card.getActionModel() == null
                            || card.getActionModel().getType() != ActionType.TEMPLATE) {
                        showFallback = true;
                    }
                }
            }
            // INVISIBLE rather than GONE, so both views keep their space and the card size does
            // not change when the offline state flips.
            binding.image.setVisibility(showFallback ? View.VISIBLE : View.INVISIBLE);
            container.getRootSGView().getView().setVisibility(showFallback ? View.INVISIBLE : View.VISIBLE);
            // Decorating is skipped for the fallback, so the hidden container keeps whatever
            // content an earlier bind gave it.
            if (! showFallback) {
                container.decorate(card, ThemeColorKey.Companion.toHexStrings(themeColors));
            }
            // Reassigned on every bind so the click reports this card's action; the event name and
            // key are always null here, and a card without an action passes a null model.
            binding.getRoot().setOnClickListener((v) -> {
                if (actionListener != null) {
                    actionListener.onAction(card.getActionModel(), null, null);
                }
            });
        }
    }
}
