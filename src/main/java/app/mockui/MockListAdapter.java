/*
 * Renders a list of SGV mock models in a RecyclerView, with a freshly built root view for each
 * bound row. submitList replaces the adapter's own copy of the models and redraws everything, and
 * onBindViewHolder hands the model to the holder and wires click and long-click to the optional
 * listeners. onCreateViewHolder gives the analytics provider to each new holder, so it must be set
 * before the adapter starts creating rows.
 */
package app.mockui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds2;
import app.state.ContextThemeColors;
import app.state.ThemeColors;

import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.mock.MockSgvModel;
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer;
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.List;

public class MockListAdapter extends RecyclerView.Adapter<MockListAdapter.CardViewHolder> {
    /**
     * Owned by the adapter; submitList copies into it, so later changes to the caller's list do
     * not reach it.
     */
    private final List<MockSgvModel> items = new ArrayList<>();
    private Provider<AppseeAnalytics> analyticsProvider;

    public interface ClickListener {
        void onClick(MockSgvModel mockSgvModel);
    }

    public interface LongClickListener {
        void onLongClick(MockSgvModel mockSgvModel);
    }


    private LongClickListener longClickListener;
    private ClickListener clickListener;

    private void dispatchClick(MockSgvModel sgvModel, View v) {
        if (clickListener != null) {
            clickListener.onClick(sgvModel);
        }
    }

    /**
     * Returns true only when a listener received the press; without one the long press is reported
     * as not handled.
     */
    private boolean dispatchLongClick(MockSgvModel sgvModel, View v) {
        if (longClickListener != null) {
            longClickListener.onLongClick(sgvModel);
            return true;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        MockSgvModel sgvModel = items.get(position);
        holder.bind(sgvModel);
        // The lambdas capture this position's model and are replaced on every bind, so a recycled
        // row never reports the model it showed before.
        holder.itemView.setOnClickListener(v -> dispatchClick(sgvModel,v));
        holder.itemView.setOnLongClickListener(v -> dispatchLongClick(sgvModel, v));
    }


    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated frame serves both as the row view and as the container the mock is drawn
        // into.
        FrameLayout frameLayout = (FrameLayout)LayoutInflater.from(parent.getContext()).inflate(ResourceIds2.item_mock_frame, parent, false);
        return new CardViewHolder(frameLayout, frameLayout, SGVViewFactory.LayoutParamType.MATCH_WIDTH, analyticsProvider);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setAnalyticsProvider(Provider<AppseeAnalytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        private final Provider<ThemeColors> loaderFactory;
        private final FrameLayout frame;
        private final Provider<AppseeAnalytics> analyticsProvider;

        private final SGVViewFactory.LayoutParamType style;

        private static ThemeColors createLoader(View itemView) {
            return new ContextThemeColors(itemView.getContext());
        }

        public CardViewHolder(View itemView, FrameLayout container, SGVViewFactory.LayoutParamType style, Provider<AppseeAnalytics> analyticsProvider) {
            super(itemView);
            this.frame = container;
            this.style = style;
            // Each get() builds new theme colours from the row's current context.
            this.loaderFactory = () -> createLoader(itemView);
            this.analyticsProvider = analyticsProvider;
        }

        private void bind(MockSgvModel sgvModel) {
            // A new root view is built on every bind, and removeAllViews before addView keeps a
            // recycled frame from holding the previous row's view as well.
            RootSGViewContainer rootView = SGVViewFactory.createWithLayoutType(frame.getContext(), sgvModel.getRootView(), loaderFactory, false, true, false, style, analyticsProvider);
            rootView.decorate(sgvModel, null);
            frame.removeAllViews();
            frame.addView(rootView);
        }

    }
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(LongClickListener clickListener) {
        this.longClickListener = clickListener;
    }
    public void submitList(List<MockSgvModel> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
