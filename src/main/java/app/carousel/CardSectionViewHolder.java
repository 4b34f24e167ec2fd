/*
 * Renders a card section as a horizontally scrolling list. The constructor wires a horizontal
 * LinearLayoutManager and a CardListAdapter into the binding's list once. Each bind() then pushes
 * one section model's cards, title data and offline flag into that same adapter and binding. As a
 * RecyclerSection, the holder exposes its inner list and the id of the section it last bound.
 * SectionAdapter uses these with its shared state holder to restore the inner list's state after
 * every bind.
 */
package app.carousel;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.rest.models.clp.sections.AlpCardSectionModel;

import javax.inject.Provider;
import app.databinding2.AlpSectionBinding;
import app.homepage.ActionListener;
import app.homepage.CardListAdapter;
import app.homepage.RecyclerSection;
import app.res.OfflineModeManager;
import app.settings2.SettingsFlags;
import app.state.ThemeColors;
import com.zennetec.sdk.analytics.AppseeAnalytics;

public class CardSectionViewHolder extends OfflineAwareViewHolder<AlpSectionBinding> implements RecyclerSection {

    /**
     * One adapter per holder, reused across recycles; bind() replaces its items instead of
     * creating a new adapter.
     */
    private final CardListAdapter cardAdapter;
    /**
     * Null until the first bind(), then the id of the section currently shown by this recycled
     * holder, as reported by getSectionId().
     */
    private String sectionId;

    CardSectionViewHolder(AlpSectionBinding binding,
                          ActionListener listener,
                          OfflineModeManager settings,
                          LifecycleOwner lifecycleOwner,
                          Provider<ThemeColors> themeProvider,
                          SettingsFlags sectionEvents,
                          Provider<AppseeAnalytics> analytics) {
        super(binding, themeProvider);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext6(), LinearLayoutManager.HORIZONTAL, false);
        binding.list.setLayoutManager(layoutManager);
        // Fixed size tells RecyclerView that changes to the card items do not change the list's
        // own size, so item updates skip re-measuring the list.
        binding.list.setHasFixedSize(true);

        cardAdapter = new CardListAdapter(settings, lifecycleOwner, themeProvider, sectionEvents, analytics);
        cardAdapter.setActionListener(listener);
        binding.list.setAdapter(cardAdapter);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.list;
    }

    @Override
    public String getSectionId() {
        return sectionId;
    }

    @Override
    public void onRestored() {

    }

    /**
     * SectionAdapter passes isOffline already combined as offline and not loading. sectionId is
     * set first because SectionAdapter restores section state right after this call, and that
     * lookup reads getSectionId().
     */
    public void bind(AlpCardSectionModel itemModel, boolean isOffline) {
        sectionId = itemModel.getId();

        binding.setSection(itemModel);
        // The title and footer take the theme's text colours, as the other sections' do.
        binding.setItem(getThemeColors().get());
        // The same flag feeds both the layout's visibility variable and the base class's offline
        // click handling.
        binding.setVisible(isOffline);
        setOfflineClickEnabled(isOffline);

        cardAdapter.setItems(itemModel.getItemView(), itemModel.getCards());
    }
}
