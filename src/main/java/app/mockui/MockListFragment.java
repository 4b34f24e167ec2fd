/*
 * Lists every mock from the injected loader and lets the user toggle between plain rows and cards,
 * open a mock on tap, or see its name on long press. applyDisplayMode rebuilds the adapter, layout
 * manager and divider for the chosen mode, and onViewCreated keeps feeding loader updates into
 * whichever adapter is current. The fragment is its own menu provider, registered per view
 * lifecycle from onAttach, with a single Switch Mode action. Opening a mock goes through the
 * dynamic menu's screen stack found from this fragment.
 */
package app.mockui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding2.RecyclerItemBinding;
import app.navigation3.FragmentExtensionsKt;
import app.DrawableRes;
import app.res.ResourceIds2;
import app.state.ContextThemeColors;

import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.mock.MockSgvLoader;
import com.zennetec.sdk.mock.MockSgvModel;

import dagger.android.support.DaggerFragment;

import javax.inject.Provider;

import java.util.List;

public class MockListFragment extends DaggerFragment implements MenuProvider {
    private RecyclerItemBinding binding;
    MockSgvLoader repository;
    TabMenuController navigator;
    Provider<AppseeAnalytics> analyticsProvider;
    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // The item is added with Menu.NONE as its id, which is the id onMenuItemSelected checks to
        // toggle the mode.
        MenuItem switchMode = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, "Switch Mode");
        switchMode.setIcon(DrawableRes.ic_switch_mode);
        switchMode.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    public enum DisplayMode {LIST, CARDS}
    private void setupToolbar(){
        if(getActivity() instanceof AppCompatActivity){
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(binding.includedItem.appbar);
            binding.includedItem.header.setText("SGV Mocks");
            // The title takes the header colours of the built-in theme, as the mocks do.
            binding.includedItem.setItem(new ContextThemeColors(activity));

        }
    }
    private MockListAdapter adapter;
    private DisplayMode displayMode;
    /**
     * Builds a new adapter on each call, filled with the loader's current mocks. The analytics
     * provider is set before setAdapter, so the holders, which are created once the adapter is
     * attached, receive it.
     */
    private void applyDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        if (displayMode == DisplayMode.LIST) {
            adapter = new MockListAdapter();
        } else {
            adapter = new CardMockAdapter();
        }
        adapter.submitList(repository.getMocks());
        adapter.setClickListener(this::navigateToDetail);
        adapter.setAnalyticsProvider(analyticsProvider);
        adapter.setLongClickListener(this::showToast);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(llm);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), llm.getOrientation());
        decoration.setDrawable(getResources().getDrawable(DrawableRes.list_divider));
        // Earlier dividers are removed first, so each mode switch leaves a single divider.
        while (binding.recyclerView.getItemDecorationCount() > 0) {
            binding.recyclerView.removeItemDecorationAt(0);
        }
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
    }

    private void navigateToDetail(MockSgvModel mockSgvModel)
    {
         Bundle bundle = MockDetailFragment.createArguments(mockSgvModel.getName());
         // The mock's name becomes the detail screen's jsonName argument, so MockDetailFragment
         // loads the same mock by that name.
         navigateTo(DestinationScreenFactory.createStaticScreen(DestinationScreen.StaticDestinationScreen.StaticScreenType.SGV_MOCK,bundle));
    }

    private void navigateTo(DestinationScreen destinationScreen) {
        // When no dynamic menu stack is found for this fragment, the tap does nothing.
        ScreenStack stack = FragmentExtensionsKt.findDynamicMenu(this);
        if (stack != null) {
            stack.push(destinationScreen);
        }
    }
    private void showToast(MockSgvModel mockSgvModel){
        Toast.makeText(getContext(), mockSgvModel.getName(), Toast.LENGTH_SHORT).show();
    }
    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        if(item.getItemId() == Menu.NONE){
            // Flips between the two modes; onCreateView sets LIST first, so the first press moves
            // to CARDS and the next back to LIST.
            applyDisplayMode(displayMode == DisplayMode.LIST ? DisplayMode.CARDS : DisplayMode.LIST);

            return true;
        }
        return false;
    }

    /**
     * Registers only while a view lifecycle exists, and tying the provider to it removes the
     * Switch Mode item again when the view is destroyed.
     */
    private void registerMenuProvider(Context context, LifecycleOwner lifecycleOwner){
        if(lifecycleOwner!=null){
            if(context instanceof ComponentActivity){
                ComponentActivity activity = (ComponentActivity)context;
                activity.addMenuProvider(this, lifecycleOwner);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getViewLifecycleOwnerLiveData().observe(this, lifecycleOwner-> registerMenuProvider(context, lifecycleOwner));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds2.fragment_mock_list, container, false);
        // applyDisplayMode writes into the binding, so it runs only after inflation, and every new
        // view starts in LIST mode.
        applyDisplayMode(DisplayMode.LIST);
        setupToolbar();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Observed with the view lifecycle, so updates stop with the view; updateItems reads the
        // adapter field, so after a mode switch updates reach the new adapter.
        repository.getMocksLiveData().observe(getViewLifecycleOwner(), this::updateItems);
    }

    private void updateItems(List<MockSgvModel> items) {
        adapter.submitList(items);
    }
}
