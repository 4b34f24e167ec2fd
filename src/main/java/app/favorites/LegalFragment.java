/*
 * Shows a legal settings screen with three tappable entries for open-source licences, privacy
 * policy and terms of service. Each tap passes the context and this fragment, as an
 * AgreementViewer, to one AgreementLinkOpener. The viewer methods either route a link to
 * DeepLinkViewModel with the host activity's ScreenStack, or copy a bundled asset into FileVault2
 * storage on the io scheduler and then push a PDF screen on the main thread. A menu provider is
 * attached per view lifecycle so the toolbar's up arrow acts as back.
 */
package app.favorites;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding2.NavigationBinding;
import app.res.ResourceIds2;
import app.res.ResourceIds3;
import app.state.ThemeColors;
import app.storage.FileVault2;
import app.ui2.MenuSource;

import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory;
import com.zennetec.sdk.rest.models.general.UrlModel;

import dagger.android.support.DaggerFragment;

import injection3.PdfViewFragment;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.OutputStream;

import logging.Logger2;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import app.upload2.AccessibilityHelper;

import viewmodel.ProviderMapViewModelFactory;

public class LegalFragment extends DaggerFragment implements AgreementViewer, MenuProvider {

  /**
   * Set from outside this class and used as the ViewModelProvider factory in onCreateView, so it
   * must be in place before the view is created.
   */
  ProviderMapViewModelFactory menuTheme;
  LiveData<ThemeColors> enabledLiveData;
  private NavigationBinding binding;
  private DeepLinkViewModel viewModel;
  /**
   * Set from outside this class; copyAssetToFile writes PDF assets through it, so it must be set
   * before showPdf is called.
   */
  FileVault2 repository;

  public static DestinationScreen legalDestination() {
    return DestinationScreenFactory.createStaticScreen(
        DestinationScreen.StaticDestinationScreen.StaticScreenType.SETTINGS_LEGAL, null);
  }

  public static LegalFragment newInstance() {
    return new LegalFragment();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Observed with the fragment as owner, so it fires for every new view lifecycle, including
    // after the view is recreated, and registers the menu once per view. The null owner emitted
    // after view destruction is skipped in registerMenuProvider.
    getViewLifecycleOwnerLiveData()
        .observe(this, lifecycleOwner -> registerMenuProvider(context, lifecycleOwner));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    binding =
        DataBindingUtil.inflate(
            inflater, ResourceIds2.layoutNavigation, container, false);

    setupToolbar();

    binding.setItems(enabledLiveData);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    setupButtonListeners();
    setupButtonLabels();

    // Uses the fragment's own ViewModelStore, so the same DeepLinkViewModel is returned while the
    // fragment lives. viewModel is only assigned here, so showUrl needs the view to have been
    // created first.
    viewModel =
        new ViewModelProvider(getViewModelStore(), menuTheme).get(DeepLinkViewModel.class);

    return binding.getRoot();
  }

  private void setupToolbar() {
    // When the host is not an AppCompatActivity the toolbar is not installed as the action bar,
    // and only the title text below is set.
    if (getActivity() instanceof AppCompatActivity) {
      AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
      appCompatActivity.setSupportActionBar(binding.navBar.toolbar);
      ActionBar actionBar = appCompatActivity.getSupportActionBar();
      if (actionBar != null) {
        actionBar.setDisplayHomeAsUpEnabled(true);
      }
    }
    binding.navBar.titleView.setText(getString(ResourceIds3.legalTitle));
  }

  @Override
  public void showUrl(UrlModel urlModel) {
    Context context = getContext();

    if (context == null) {
      return;
    }

    // Same lookup as getFragmentStackManager. A host that is not a MenuSource, or a MenuSource
    // whose provider gives null, makes showUrl return without opening the link.
    ScreenStack fragmentStackManager =
        getActivity() instanceof MenuSource
            ? ((MenuSource) getActivity()).getMenuProvider().get()
            : null;
    if (fragmentStackManager == null) {
      return;
    }

    viewModel.openUrl(urlModel, fragmentStackManager, context);
  }

  /**
   * Trace: showPdf("Terms", "p") copies asset "Terms", then calls openPdfAsync("p", "Terms"). That
   * calls openPdf with path "Terms" and label "p", so createDestination receives "p" first and the
   * asset file name second.
   */
  @Override
  public void showPdf(String title, String path) {
    // The asset copy runs on the io scheduler, and the error path only logs. The result is
    // observed on the main thread, so openPdfAsync runs on the main thread.
    loadPdfFromAssets(title)
        .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
        .subscribe(
            assetFileName -> openPdfAsync(path, assetFileName),
            LegalFragment::logError);
  }

  @Override
  public boolean onMenuItemSelected(@NonNull MenuItem item) {
    // Only the up arrow is handled; returning false for anything else lets other menu providers
    // see the item.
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
   * Adds no items; the provider is registered only to receive the up-arrow selection.
   */
  @Override
  public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
    // do nothing
  }

  private void setupButtonListeners() {
    setupBindingLayout();
    // One AgreementLinkOpener instance is shared by all three click handlers.
    AgreementActions helper = new AgreementLinkOpener();
    // Views map to actions as headerTitle to licences, headerSubtitle to privacy and title to
    // terms; setupButtonLabels uses the same mapping for the spoken labels.
    binding.headerTitle.setOnClickListener(v -> onLicenseClicked(helper, v));
    binding.headerSubtitle.setOnClickListener(v -> onPrivacyClicked(helper, v));
    binding.title.setOnClickListener(v -> onTermsClicked(helper, v));
  }

  private void setupBindingLayout()  {
    // Plain ViewGroup.LayoutParams carry no margins, so any margins set on the navigation view in
    // the layout are dropped when these replace them.
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    binding.navigation.setLayoutParams(layoutParams);
  }

  private void setupButtonLabels() {
    AccessibilityHelper.setRoleAndContentDescription(
        binding.headerSubtitle, Button.class.getSimpleName(), getString(ResourceIds3.privacyLabel));
    AccessibilityHelper.setRoleAndContentDescription(
        binding.headerTitle, Button.class.getSimpleName(), getString(ResourceIds3.licenseLabel));
    AccessibilityHelper.setRoleAndContentDescription(
        binding.title, Button.class.getSimpleName(), getString(ResourceIds3.termsLabel));
  }

  private void onLicenseClicked(AgreementActions helper, View v) {
    helper.showOpenSourceLicenses(getContext(), this);
  }

  private void onPrivacyClicked(AgreementActions helper, View v) {
    helper.showPrivacyPolicy(getContext(), this);
  }

  private void onTermsClicked(AgreementActions helper, View v) {
    helper.showTermsOfService(getContext(), this);
  }

  private void openPdfAsync(String path, String assetFileName) throws Throwable {
    openPdf(assetFileName, path);
  }

  private static void logError(Throwable throwable) throws Throwable {
    Logger2.logError(throwable);
  }

  private void openPdf(String path, String label) {
    ScreenStack stackManager = getFragmentStackManager();
    if (stackManager != null) {
      stackManager.push(PdfViewFragment.createDestination(label, path, 0));
    } else {
      Logger2.log("fragment stack manager not available in openPdf 'path'=%s", path);
    }
  }

  private ScreenStack getFragmentStackManager() {
    return getActivity() instanceof MenuSource
        ? ((MenuSource) getActivity()).getMenuProvider().get()
        : null;
  }

  /**
   * Copies the asset into app storage on the io scheduler and emits its name.
   */
  private Single<String> loadPdfFromAssets(String assetName) {
    // The context is taken on the calling thread before switching to io, and a detached fragment
    // fails at once with an error the subscriber logs.
    Context context = getContext();
    if (context == null) {
      return Single.error(new Throwable("No Context"));
    }

    return Single.fromCallable(() -> copyAssetToFile(assetName, context))
            .subscribeOn(Schedulers.io());
  }

  private String copyAssetToFile(String assetName, Context context) throws Exception {
    // The destination in FileVault2 uses the asset name unchanged, so copying the same asset again
    // writes to the same path.
    String filePath = assetName;

    try (OutputStream outputStream = repository.openOutputStream(filePath)) {
      BufferedSink bufferedSink = Okio.buffer(Okio.sink(outputStream));
      Source source = Okio.source(context.getAssets().open(assetName));
      bufferedSink.writeAll(source);

      source.close();
      // Closing the buffered sink flushes bytes still held in its buffer to the output stream;
      // without it the end of the PDF could be missing when the path is returned.
      bufferedSink.close();
    }

    return filePath;
  }
}
