/*
 * Shows a single SGV mock screen, chosen by the JSON name carried in the fragment arguments.
 * createArguments writes that name and getJsonName reads it back. onCreateView uses the name as
 * the toolbar title and to load the model from the injected loader, then builds and decorates the
 * root view. The fragment is its own menu provider, registered per view lifecycle from onAttach,
 * and reacts only to the Up button. The binding exists from onCreateView until onDestroyView
 * clears it.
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

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.databinding2.FrameContainerBinding3;
import app.res.ResourceIds2;
import app.safeargs.SafeArgsDaggerSupportFragment;
import app.state.ContextThemeColors;
import app.state.ThemeColors;

import javax.inject.Provider;

import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.mock.MockSgvLoader;
import com.zennetec.sdk.mock.MockSgvModel;
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer;
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory;

public class MockDetailFragment extends SafeArgsDaggerSupportFragment implements MenuProvider {
    FrameContainerBinding3 binding;
    MockSgvLoader repository;

    Provider<AppseeAnalytics> analyticsProvider;


    public static Bundle createArguments(String jsonName) {
        Bundle args = new Bundle();
        args.putString("jsonName", jsonName);
        return args;
    }

    /**
     * Returns null when the fragment has no arguments, and loadMock is then called with null.
     */
    private String getJsonName() {
        if (getSafeArguments() == null) {
            return null;
        }
        return getSafeArguments().getString("jsonName");
    }

    /**
     * Needs the binding to be inflated already; when the host is not an AppCompatActivity the
     * toolbar is left untouched, with no title and no Up arrow.
     */
    private void setupToolbar(){
        if(getActivity() instanceof AppCompatActivity){
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(binding.toolbar.toolbar);
            binding.toolbar.primaryText.setText(getJsonName());
            // The title takes the header colours of the theme the mock is drawn in.
            binding.toolbar.setData(new MutableLiveData<>(createLoader()));
            ActionBar ab = activity.getSupportActionBar();
            if(ab!=null) ab.setDisplayHomeAsUpEnabled(true);
        }
    }
    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {

    }
    /**
     * The view lifecycle owner is null when no view exists, so registration happens only for a
     * live view, and tying the provider to that owner removes it again with the view.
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
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // Only the Up arrow is handled, by forwarding to the activity's back dispatcher; other
        // items return false so other menu providers can handle them.
        if(menuItem.getItemId() == android.R.id.home){
            if(getActivity()!=null){
                getActivity().getOnBackPressedDispatcher().onBackPressed();
                return true;
            }
        }
        return false;
    }

    private ThemeColors createLoader() {
        return new ContextThemeColors(requireContext());
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getViewLifecycleOwnerLiveData().observe(this, lifecycleOwner-> registerMenuProvider(context, lifecycleOwner));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds2.fragment_mock_detail, container, false);
        setupToolbar();
        MockSgvModel model = repository.loadMock(getJsonName());
        // createLoader is passed as a supplier, so each request for theme colours builds a fresh
        // ContextThemeColors from the current context.
        RootSGViewContainer view = SGVViewFactory.create(getContext(), model.getRootView(), this::createLoader, analyticsProvider);
        view.decorate(model, null);
        binding.container.removeAllViews();
        binding.container.addView(view);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(binding!=null){
            binding.unbind();
            binding = null;
        }
    }
}
