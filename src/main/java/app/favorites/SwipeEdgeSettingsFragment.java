/*
 * Settings screen with a single switch that turns swipe-from-edge on or off in AppPreferences. The
 * switch is set from the stored flag when the view is built, and every toggle is written straight
 * back, so the preference follows each change. A menu provider is attached per view lifecycle so
 * the toolbar's up arrow acts as back. The DynamicMenuListener callbacks refocus the toolbar's
 * navigation button or observe layout.
 */
package app.favorites;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.databinding2.NavDrawerBinding;
import app.navigation3.FragmentExtensionsKt;
import app.navigation3.ThemedToolbarFocusKt;
import app.res.ResourceIds2;
import app.res.ResourceIds3;
import app.res.ViewIds;
import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuListener;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory;
import com.zennetec.mobilesky.utils.AppPreferences;

import dagger.android.support.DaggerFragment;

public class SwipeEdgeSettingsFragment extends DaggerFragment implements MenuProvider, DynamicMenuListener {

  /**
   * These three fields are set from outside the class and are all read in onCreateView, so they
   * must be filled before the view is created.
   */
  LiveData<ThemeColors> uiState;
  LiveData<Boolean> enabledLiveData;
  AppPreferences preferences;

  private NavDrawerBinding binding;
  private SwitchCompat swipeSwitch;

  public static DestinationScreen swipeFromEdgeDestination() {
    return DestinationScreenFactory.createStaticScreen(
        DestinationScreen.StaticDestinationScreen.StaticScreenType.SETTINGS_SWIPE_FROM_EDGE, null);
  }

  public static SwipeEdgeSettingsFragment newInstance() {
    return new SwipeEdgeSettingsFragment();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Fires for each new view lifecycle and registers the menu against that view's owner, so it is
    // removed when the view is destroyed; the null emitted after destruction is ignored.
    getViewLifecycleOwnerLiveData().observe(this, lifecycleOwner ->
        registerMenuProvider(context,lifecycleOwner) );
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    binding = DataBindingUtil.inflate(inflater, ResourceIds2.swipeEdgeSettings,container, false);

    setupToolbar();

    binding.setState(uiState);

    binding.setVisibility(enabledLiveData);
    // Lets the state and visibility LiveData bindings update the layout while the view is alive.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    setupSwipeSwitch();

    return binding.getRoot();
  }

  private void setupToolbar() {
    if (getActivity() instanceof AppCompatActivity) {
      AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
      appCompatActivity.setSupportActionBar(binding.toolbarBinding.toolbar);
      ActionBar actionBar = appCompatActivity.getSupportActionBar();
      if (actionBar != null) {
        actionBar.setDisplayHomeAsUpEnabled(true);
      }
    }
    binding.toolbarBinding.primaryText.setText(getString(ResourceIds3.swipeFromEdgeTitle));
  }

  private void setupSwipeSwitch() {

    // The switch is found by id inside the navigation view rather than through a binding field, so
    // the layout must keep a view with ViewIds.swipeSwitch there.
    swipeSwitch = binding.navigation.findViewById(ViewIds.swipeSwitch);
    // The stored value is applied before the listener is attached, so this initial setChecked does
    // not write the same value back to preferences.
    swipeSwitch.setChecked(preferences.isSwipeFromEdgeEnabled());
    swipeSwitch.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Each toggle is saved at once; there is no confirm step.
        preferences.setSwipeFromEdgeEnabled(b);
      }
    });
  }

  @Override
  public boolean onMenuItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() == android.R.id.home && getActivity() != null) {
      getActivity().getOnBackPressedDispatcher().onBackPressed();
      return true;
    }
    return false;
  }

  private void registerMenuProvider(Context context, @Nullable LifecycleOwner lifecycleOwner) {
    if (lifecycleOwner != null && context instanceof ComponentActivity) {
      ((ComponentActivity) context).addMenuProvider(this, lifecycleOwner);
    }
  }

  /**
   * Adds no items; the provider exists to receive the up-arrow selection.
   */
  @Override
  public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {

  }

  @Override
  public void onDismiss2() {
    // Reads binding, so it relies on the view having been created.
    ThemedToolbarFocusKt.focusNavigationButton(binding.toolbarBinding.toolbar, getContext());
  }

  @Override
  public void onRefresh() {
    FragmentExtensionsKt.observeViewForLayout(this);
  }
}
