/*
 * Shows a title bar and a progress view bound to a LiveData of ThemeColors, laid out according to
 * whether the app is offline. newInstance puts the optional title into the safe arguments, and
 * onCreateView reads it back. ProgressFragmentInjector fills the package fields progressState and
 * downloadState, and both must be set before the view is created.
 */
package offline2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.databinding2.AbstractBannerBinding;
import app.navigation3.ToolbarStyles;
import app.res.OfflineModeManager;
import app.res.ResourceIds2;
import app.safeargs.SafeArgsDaggerSupportFragment;
import app.state.ThemeColors;

public class ProgressFragment extends SafeArgsDaggerSupportFragment {

    private AbstractBannerBinding binding;

    LiveData<ThemeColors> progressState;

    OfflineModeManager downloadState;


    public ProgressFragment () {}

    public static Fragment newInstance(String title) {
        Bundle bundle = new Bundle();
        // A null title is not stored, so getTitleArgument returns null and the title TextView
        // shows empty text.
        if (title != null) {
            bundle.putString("key_title", title);
        }

        SafeArgsDaggerSupportFragment fragment = new ProgressFragment();
        fragment.setSafeArguments(bundle);

        return fragment;
    }

    private String getTitleArgument() {
        return getSafeArguments() == null ? null : getSafeArguments().getString("key_title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds2.fragment_progress, container, false);

        ToolbarStyles.setTextViewStartPadding(binding.includedBinding.primaryText);

        // When not offline, show the progress bar in place of the icon and text
        if (!downloadState.isOffline()) {
            binding.progressView.setProgress(0);
            binding.progressView.setVisibility(View.VISIBLE);
            binding.icon.setVisibility(View.GONE);
            binding.text.setVisibility(View.GONE);
        }

        binding.includedBinding.primaryText.setText(getTitleArgument());

        // Using the view lifecycle owner ties binding updates to the view, so LiveData stops
        // delivering after the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setLiveData(progressState);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is null if onCreateView never ran. Clearing the reference stops the fragment
        // from holding on to the old view.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }
}
