/*
 * Concrete map card adapter. Each row is inflated from the item_sgv layout and gets a view tree
 * that SGVViewFactory builds from the ItemView whose id matches the item's view id.
 * populateItemViews builds the id-to-index table that getItemViewType reads, and
 * onCreateViewHolder uses that index to pick the layout, so a row's view type is the position of
 * its ItemView in itemViews. Full binds go through ItemViewHolder.bindItem; payload binds from
 * setSelectedPosition only show or hide the divider. Clicks on the card and on SGV elements are
 * forwarded to the adapter's Listener.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zennetec.mobilesky.utils.ActionButtonDispatcher;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer;
import com.zennetec.sdk.ui.sgv.views.SGVItemViewBinder;
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory;

import app.state.ThemeColors;
import app.theme4.ThemeColorKey;
import app.databinding2.ItemSgvBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import base.R;

import app.settings2.SettingsFlags;

public class MapItemAdapter extends BaseMapAdapter {
    final javax.inject.Provider<ThemeColors> sgvProvider;
    final SettingsFlags deviceConfig;
    /**
     * Keyed by ItemView id; if two views share an id, the later index wins because put overwrites.
     */
    private final Map<String, Integer> viewIdToIndex = new HashMap<>();
    private final javax.inject.Provider<AppseeAnalytics> analyticsProvider;

    public MapItemAdapter(javax.inject.Provider<ThemeColors> sgvProvider, SettingsFlags deviceConfig, javax.inject.Provider<AppseeAnalytics> analyticsProvider) {
        this.sgvProvider = sgvProvider;
        this.deviceConfig = deviceConfig;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public BaseMapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSgvBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_sgv,
                parent,
                false
        );



        // Defaults to 24-hour time; the system format is read only when the device config asks to
        // honour the device setting.
        boolean is24Hour = true;
        if (deviceConfig.shouldHonorDeviceTimeFormat()) {
            is24Hour = DateFormat.is24HourFormat(parent.getContext());
        }
        // viewType is an index from getItemViewType, so itemViews must already hold that entry
        // before rows are created.
        ItemView view = itemViews.get(viewType);

        RootSGViewContainer view1 = SGVViewFactory.createWithLayoutType(parent.getContext(), view.getRootView(),
                sgvProvider,
                deviceConfig.isColorPaletteMappingEnabled(),
                deviceConfig.isAdvancedEnabled(),
                is24Hour,
                SGVViewFactory.LayoutParamType.MATCH_BOTH,
                analyticsProvider
        );

        binding.frame.addView(view1);

        ItemViewHolder vh = new ItemViewHolder(binding);
        vh.setContainer(view1);
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        ListTemplateItem item = items.get(position);
        String viewId = item.getViewId();
        Integer result = viewIdToIndex.get(viewId);
        // An item whose view id is unknown falls back to type 0, the first ItemView.
        return result != null ? result : 0;
    }

    @Override
    protected void populateItemViews(List<ItemView> itemViews1) {
        // A null or empty list leaves the previous views and index table untouched.
        if (itemViews1 != null && !itemViews1.isEmpty()) {
            itemViews.clear();
            viewIdToIndex.clear();
            for (int i = 0; i < itemViews1.size(); i++) {
                ItemView v = itemViews1.get(i);
                // A new list replaces the previous views, so itemViews and the map stay in step.
                itemViews.add(v);
                viewIdToIndex.put(v.getId(), i);
            }
        }
    }

    @Override
    protected void applyViewMappings(MapTemplateModel.ViewMappings mapping) {

    }

    @Override
    public void onBindViewHolder(BaseMapViewHolder holder, int position) {
        ListTemplateItem item = items.get(position);
        // A null item is skipped, so the holder keeps whatever it showed before.
        if (item != null) {
            holder.bindItem(item);
        }
    }

    @Override
    public void onBindViewHolder(BaseMapViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, and it must be the Boolean sent by
            // setSelectedPosition; true shows the divider, false hides it.
            boolean select = (boolean) payloads.get(0);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.binding.divider.setVisibility(select ? View.VISIBLE : View.GONE);
            itemViewHolder.binding.card.invalidate();
        }
    }



    /**
     * Inner class, so it reads the adapter's itemWidth, selectedPosition and listener directly.
     */
    class ItemViewHolder extends BaseMapViewHolder<ItemSgvBinding> {

        private RootSGViewContainer container;

        ItemViewHolder(ItemSgvBinding binding) {
            super(binding);
            // The width is fixed when the holder is built, so a later setItemWidthFromDimen call
            // only affects new holders.
            if (itemWidth > 0) {
                binding.card.getLayoutParams().width = itemWidth;
            }
        }

        void setContainer(RootSGViewContainer container) {
            this.container = container;
        }

        @Override
        protected void bindItem(ListTemplateItem item) {

            binding.setItem(item);
            binding.setState(sgvProvider.get());

            container.decorate(item, ThemeColorKey.Companion.toHexStrings(sgvProvider));

            // Uses the same rule as the payload path, so a fully rebound row shows the divider
            // only if it is the selected one.
            boolean isSelected = getAdapterPosition() == selectedPosition;

            binding.divider.setVisibility(isSelected ? View.VISIBLE : View.GONE);


            // Listeners are set again on each bind so the lambdas capture the current item, not
            // one from an earlier binding of this holder.
            container.setOnSGVIewClickListener((binder, actions) ->
                    onSgvClicked(item, (SGVItemViewBinder) binder, actions)
            );

            binding.card.setOnClickListener(v -> onItemClicked(item, v));

        }

        private void onItemClicked(ListTemplateItem item, View v) {
            if (listener != null) {
                listener.onItemClicked(item);
            }
        }


        private void onSgvClicked(ListTemplateItem item, SGVItemViewBinder binder, List actions1) {

            // A new dispatcher is made for each click; it gets the item's actions, a callback for
            // a single action and listener::onButtonsChanged for button updates.
            ActionButtonDispatcher dispatcher = new ActionButtonDispatcher();

            dispatcher.dispatchItemAction(
                    item,
                    actions1,
                    (action, vi) -> onActionClicked(item, action, vi),
                    listener::onButtonsChanged);

        }


        private Unit onActionClicked(ListTemplateItem item, ActionModel action, SGVItem vi) {
            listener.onActionClicked(item, action); // send both item & action
            // Returns Unit.INSTANCE because the dispatcher's callback is a Kotlin function
            // returning Unit.
            return Unit.INSTANCE;
        }
    }
}
