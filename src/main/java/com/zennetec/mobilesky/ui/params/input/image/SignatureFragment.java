/*
 * Lets the user draw a signature and stores it as an ImageParamValue in the activity-scoped
 * ParamsViewModel2. onCreateView binds the layout, gets both view models, wires the pad to
 * FileVault2 and, on a fresh start, reloads the current param's stored image into the pad.
 * Empty-state changes from the pad update SignaturePadState and the clear menu item. Tapping the
 * fab stores either an empty value or, after the pad writes a PNG on a background thread, a value
 * that holds its file name. applyParamValue then refreshes the activity or navigates back. The
 * theme LiveData tints the toolbar and the container border.
 */
package com.zennetec.mobilesky.ui.params.input.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.res.DimenIds;
import res.LayoutIds;
import res.StringIds;
import app.res.ViewIds;
import app.state.ThemeColors;
import app.storage.FileVault2;
import app.ui.DrawableIds;
import app.util.ColorUtils2;
import app.util.DpConverter;

import app.photo.picker.SignaturePadState;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.params.ParamRefreshListener;
import com.zennetec.mobilesky.ui.params.ParamsViewModel2;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import viewmodel.ProviderMapViewModelFactory;

import app.databinding2.SignatureBinding;

public class SignatureFragment extends DaggerFragment implements MenuProvider {

    public static final String TAG = "c";

    /**
     * Filled in by SignatureFragmentMembersInjector during super.onAttach, so these fields are
     * usable from onCreateView on.
     */
    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject LiveData<ThemeColors> themeLiveData;
    @Inject ProviderMapViewModelFactory activityViewModelFactory;

	@Inject FileVault2 fileVault;

    /**
     * Taken from requireActivity(), so it is the same instance every other screen in the activity
     * gets for ParamsViewModel2.
     */
    private ParamsViewModel2 paramViewModel;
    /**
     * Scoped to this fragment; the layout binds to it, and onEmptyStateChanged keeps its empty
     * flag in step with the pad.
     */
    private SignaturePadState signatureViewModel;
    private SignatureBinding binding;
    /**
     * Null until onCreateMenu runs, which is why onEmptyStateChanged checks it first.
     */
    private MenuItem clearMenuItem;

    public static SignatureFragment newInstance() {
        return new SignatureFragment();
    }

    /**
     * Runs on every theme emission. invalidateOptionsMenu makes onCreateMenu run again, so the
     * clear icon picks up the new header color.
     */
    private void applyTheme(ThemeColors themeColors) {
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            ActionBar actionBar = activity.getSupportActionBar();

            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(ColorUtils2.getTintedDrawable(getContext(),
                        DrawableIds.homeAsUpIndicator, themeColors.getScreenHeaderTextColor()));
            }
        }
        getActivity().invalidateOptionsMenu();

        //border stroke with theme color applied
        Drawable background = binding.signatureContainer.getBackground();
        if(background instanceof GradientDrawable) {
            // mutate() gives this view its own drawable state, so changing the stroke does not
            // reach other views that share the same background resource.
            GradientDrawable shapeDrawable = (GradientDrawable) background.mutate();
            float radius = DpConverter.dpToPx(12, getContext());
            // The four-argument GradientDrawable.setStroke takes dash width and dash gap, so the
            // border is dashed: 12dp dashes with 12dp gaps and a 1dp line.
            shapeDrawable.setStroke(Math.round(DpConverter.dpToPx(1, getContext())), themeColors.getBorderColor(), radius, radius);
        }
    }

    /**
     * Called by SignatureView on the main thread once the PNG is written; imageName is the vault
     * file name it used.
     */
    private void onSignatureReady(String imageName) {
        ImageParamValue paramValue = createParamValue(imageName);
        applyParamValue(paramValue);
    }

    private ImageParamValue createParamValue(String imageName) {
        ImageParamValue paramValue = createEmptyValue();
        ArrayList<ImageParamValue.ImageData> imagesData = new ArrayList<>();
        // Holds exactly one entry: the vault key of the new PNG, with a PNG mime type.
        imagesData.add(new ImageParamValue.ImageData(imageName, "image/png"));
        paramValue.setImagesData(imagesData);
        return paramValue;
    }

    @SuppressLint("CheckResult")
    private void saveSignature() {
        // An empty pad writes no file. It stores a value with an empty image list, which is how a
        // cleared signature gets saved.
        if (signatureViewModel.isEmpty()) {
            ImageParamValue emptyParam = createEmptyValue();
            emptyParam.setImagesData(new ArrayList<>());
            applyParamValue(emptyParam);
        } else {
            binding.signaturePad.saveSignature(this::onSignatureReady);
        }
    }

    /**
     * For the signature param type the screen stays open and only the activity refreshes. If the
     * activity is not a ParamRefreshListener, nothing happens beyond the value update. Any other
     * type closes the screen.
     */
    private void applyParamValue(ImageParamValue paramValue) {
        paramViewModel.setValueUpdate(paramValue);
        //instantly refresh if signature type
        if (paramViewModel.isSignatureType()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof ParamRefreshListener) {
                ((ParamRefreshListener) activity).onRefresh();
            }
        } else {
            paramViewModel.navigateBack();
        }
    }

    private ImageParamValue createEmptyValue() {
        ParamFieldModel paramField = getParamField3();
        // With no current param, the value is built with a null id.
        String paramVarName = paramField != null ? paramField.getId() : null;
        return new ImageParamValue(paramVarName);
    }

    @Nullable
    private Param getCurrentParam() {
        // Falls back to the first param when none is selected; returns null only when both are
        // null.
        Param selected = paramViewModel.getSelectedParam();
        return selected != null ? selected : paramViewModel.getFirstParam();
    }

    @Nullable
    private ParamFieldModel getParamField3() {
        return getCurrentParam() != null ? getCurrentParam().getParamField() : null;
    }

    @Nullable
    private ImageParamValue getStoredParamValue() {
        Param currentParam = getCurrentParam();
        // Values of another type are treated as absent, so nothing is reloaded into the pad.
        if (currentParam != null && currentParam.getParamValue() instanceof ImageParamValue) {
            return (ImageParamValue) currentParam.getParamValue();
        }
        return null;
    }

    /**
     * Makes the binding's toolbar the support action bar. This reads themeLiveData.getValue()
     * directly, so the theme must already hold a value when the view is created.
     */
    private void setupToolbar() {
        FragmentActivity activity = getActivity();

        if (activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;

            binding.toolbar.primaryText.setText(getString(StringIds.signatureTitle));
            appCompatActivity.setSupportActionBar(binding.toolbar.toolbar);
            ActionBar actionBar = appCompatActivity.getSupportActionBar();

            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(ColorUtils2.getTintedDrawable(getContext(),
                        DrawableIds.homeAsUpIndicator, themeLiveData.getValue().getScreenHeaderTextColor()));
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Each time a view is created, the provider is registered against that view's lifecycle
        // and is removed when the view is destroyed. The null owner emitted on destroy is ignored
        // in registerMenuProvider.
        getViewLifecycleOwnerLiveData().observe(this, lifecycleOwner -> registerMenuProvider(context, lifecycleOwner));
    }

    private void registerMenuProvider(Context context, LifecycleOwner lifecycleOwner) {
        if ((lifecycleOwner != null) && context instanceof ComponentActivity) {
            ComponentActivity activity = ((ComponentActivity) context);
            activity.addMenuProvider(this, lifecycleOwner);
        }
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(DimenIds.signatureMenu, menu);

        // The menu can be rebuilt after drawing has started (for example after
        // invalidateOptionsMenu), so the initial visibility is read from the pad's current state.
        clearMenuItem = menu.findItem(ViewIds.clearSignature);
        clearMenuItem.setVisible(!binding.signaturePad.isEmpty());
        clearMenuItem.setIconTintList(ColorStateList.valueOf(themeLiveData.getValue().getScreenHeaderTextColor()));
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == android.R.id.home) {
            // Leaves without storing anything; only the fab writes a value.
            paramViewModel.navigateBack();
            return true;
        }

        if (id == ViewIds.clearSignature) {
            // Only wipes the pad. The pad then reports empty, which hides this item; the empty
            // value is not stored until the fab is tapped.
            binding.signaturePad.clear();
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The order below matters. The vault and the empty listener are set before setSignature,
        // because loading needs the vault and a loaded image reports non-empty through that
        // listener.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentSignature, container, false);
        binding.setPendingData(themeLiveData);

        paramViewModel = new ViewModelProvider(requireActivity(), activityViewModelFactory).get(ParamsViewModel2.class);
        signatureViewModel = new ViewModelProvider(this, viewModelFactory).get(SignaturePadState.class);

        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setSignature(signatureViewModel);
        binding.setPendingData(themeLiveData);
        binding.signaturePad.setSignatureColor(themeLiveData.getValue().getSignatureColor());
        binding.iconView.setColorFilter(themeLiveData.getValue().getSignatureColor());
        binding.signaturePad.setFileVault(fileVault);
        binding.signaturePad.setSignatureViewListener(this::onEmptyStateChanged);

        setupToolbar();

        // Only on first creation. After recreation the pad restores its own pixels from its saved
        // state, and only the first stored image is loaded.
        if (savedInstanceState == null) {
            ImageParamValue storedValue = getStoredParamValue();
            if (storedValue != null && !storedValue.isEmpty() && binding.signaturePad.isEmpty()) {
                ImageParamValue.ImageData imageData = storedValue.getImageData().get(0);
                binding.signaturePad.setSignature(imageData.getFileKey());
            }
        }

        // The fab commits whatever the pad currently shows through saveSignature, including an
        // empty pad.
        binding.fab.setOnClickListener(this::onClearClicked);

        // LiveData delivers its current value once the view lifecycle starts, so applyTheme also
        // runs for the initial theme.
        themeLiveData.observe(getViewLifecycleOwner(), this::applyTheme);
        return binding.getRoot();
    }

    private void onEmptyStateChanged(boolean isEmpty) {
        signatureViewModel.setEmpty(isEmpty);
        if (clearMenuItem != null) {
            clearMenuItem.setVisible(!isEmpty);
        }
    }

    private void onClearClicked(View v) {
        saveSignature();
    }
}
