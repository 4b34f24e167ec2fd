/*
 * Builds SectionListAdapter instances for dependency injection from ten providers. The constructor
 * and create() only store the providers. get() resolves six of them into instances and hands the
 * other four to the adapter as providers, so creating those four is left to the adapter.
 * newInstance() is the shared construction path, and callers can also use it directly without a
 * factory.
 */
package app.di.factories;

import android.os.Handler;

import androidx.lifecycle.LiveData;

import app.barcode.multigroupscan.BarcodeScanBinder;
import app.barcode.multigroupscan.BottomSheetController;
import app.barcode.multigroupscan.InputListAdapter;
import app.barcode.multigroupscan.ParameterAdapter;
import app.parameter.dialog.ParameterDialogHelper;
import app.state.ThemeColors;
import dagger.internal.Factory;
import viewmodel.ProviderMapViewModelFactory;
import javax.inject.Provider;

/**
 * Builds a new SectionListAdapter on every get() call, with no caching inside this factory.
 */
public final class ControllerFactory implements Factory<SectionListAdapter> {
    /**
     * get() never calls get() on this provider; it is handed to the adapter as is, as are
     * userProvider, eventProvider and sessionProvider.
     */
    private final Provider<ParameterTemplateAdapter> presenterProvider;

    private final Provider<InputListAdapter> userProvider;

    private final Provider<ParameterAdapter> eventProvider;

    private final Provider<BarcodeScanBinder> viewProvider;

    private final Provider<ProviderMapViewModelFactory> sessionProvider;

    private final Provider<BottomSheetController> configProvider;

    /**
     * Resolved in get() to the LiveData holder, not to a Boolean value; themeState works the same
     * way for ThemeColors.
     */
    private final Provider<LiveData<Boolean>> offlineState;

    private final Provider<LiveData<ThemeColors>> themeState;

    private final Provider<Handler> handler;

    private final Provider<ParameterDialogHelper> navigationProvider;

    /**
     * Stores the providers only; since nothing calls get() here, building the factory creates no
     * dependency.
     */
    public ControllerFactory(Provider<ParameterTemplateAdapter> provider, Provider<InputListAdapter> provider2, Provider<ParameterAdapter> provider3, Provider<BarcodeScanBinder> provider4, Provider<ProviderMapViewModelFactory> provider5, Provider<BottomSheetController> provider6, Provider<LiveData<Boolean>> provider7, Provider<LiveData<ThemeColors>> provider8, Provider<Handler> provider9, Provider<ParameterDialogHelper> provider10) {
        this.presenterProvider = provider;
        this.userProvider = provider2;
        this.eventProvider = provider3;
        this.viewProvider = provider4;
        this.sessionProvider = provider5;
        this.configProvider = provider6;
        this.offlineState = provider7;
        this.themeState = provider8;
        this.handler = provider9;
        this.navigationProvider = provider10;
    }

    public static ControllerFactory create(Provider<ParameterTemplateAdapter> provider, Provider<InputListAdapter> provider2, Provider<ParameterAdapter> provider3, Provider<BarcodeScanBinder> provider4, Provider<ProviderMapViewModelFactory> provider5, Provider<BottomSheetController> provider6, Provider<LiveData<Boolean>> provider7, Provider<LiveData<ThemeColors>> provider8, Provider<Handler> provider9, Provider<ParameterDialogHelper> provider10) {
        return new ControllerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }

    /**
     * Parameters mix providers and resolved instances by position, matching the SectionListAdapter
     * constructor; a direct caller must pass providers where the signature asks for them, which
     * keeps those dependencies deferred.
     */
    public static SectionListAdapter newInstance(Provider<ParameterTemplateAdapter> provider, Provider<InputListAdapter> provider2, Provider<ParameterAdapter> provider3, BarcodeScanBinder barcodeScanBinder, Provider<ProviderMapViewModelFactory> provider4, BottomSheetController bottomSheetController, LiveData<Boolean> liveData, LiveData<ThemeColors> liveData2, Handler handler, ParameterDialogHelper parameterDialogHelper) {
        return new SectionListAdapter(provider, provider2, provider3, barcodeScanBinder, provider4, bottomSheetController, liveData, liveData2, handler, parameterDialogHelper);
    }

    @Override // javax.inject.Provider
    public SectionListAdapter get() {
        // Java evaluates arguments left to right, so the six get() calls run in the order
        // viewProvider, configProvider, offlineState, themeState, handler, navigationProvider; an
        // exception from any of them stops construction before the adapter exists.
        return newInstance(this.presenterProvider, this.userProvider, this.eventProvider, this.viewProvider.get(), this.sessionProvider, this.configProvider.get(), this.offlineState.get(), this.themeState.get(), this.handler.get(), this.navigationProvider.get());
    }
}
